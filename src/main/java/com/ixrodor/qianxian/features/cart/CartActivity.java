/*
 * Hosts a FragmentCart in cart_container and passes it the argument from set to "1".
 */
package com.ixrodor.qianxian.features.cart;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.activity.BaseActivity;

public class CartActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initViews() {
        FragmentCart fragmentCart = new FragmentCart();
        Bundle bundle = new Bundle();
        // Stored as the String "1", not an int, so the fragment has to read it with getString.
        bundle.putString("from", "1");
        fragmentCart.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(R.id.cart_container, fragmentCart);
        // Hide followed by show in the same transaction leaves the fragment visible.
        transaction.hide(fragmentCart);
        transaction.show(fragmentCart);
        // Allows the commit even after the activity state is saved, at the cost of losing the
        // transaction if that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
