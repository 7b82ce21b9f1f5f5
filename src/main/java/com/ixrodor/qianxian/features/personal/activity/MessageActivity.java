/*
 * Hosts a MessageFragment in the message container under the "消息中心" title, added in initViews.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.support.v4.app.FragmentTransaction;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.message.MessageFragment;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;

public class MessageActivity extends TitleBarActivity {
    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("消息中心");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_message;
    }

    @Override protected void initViews() {
        MessageFragment fragment = new MessageFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(R.id.message_container, fragment);

        // Shown without a pager: the hint a pager gives lets the fragment load (HomeBaseFragment.lazyload).
        fragment.setUserVisibleHint(true);
        // commitAllowingStateLoss lets the add go ahead even after state has been saved, where
        // commit would throw, though the add may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
