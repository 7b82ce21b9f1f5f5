package com.ixrodor.qianxian.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrodor.qianxian.ui.widget.TitleBarNew;

/**
 * Screen with a TitleBarNew above the layout of getLayoutResID; the back button calls
 * onBackPressed. initTitleBar runs before initData, so mTitleBar is ready in every init hook.
 */
public abstract class TitleBarActivityNew extends BaseActivity {

    /**
     * Unlike TitleBarActivity, this screen has no right-click hook.
     */
    protected TitleBarNew mTitleBar;

    @Override
    protected void initContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBarNew(this);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The content keeps the layout params of its own root and takes the space below the bar.
        getLayoutInflater().inflate(getLayoutResID(), root, true);
        setContentView(root);

        mTitleBar.setActivity(this);
        mTitleBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed means a subclass override handles the bar's back
                // button too.
                onBackPressed();
            }
        });
        // Runs inside initContentView, so it runs before ButterKnife binds views and before
        // initData.
        initTitleBar();
    }

    protected void initTitleBar() {
    }
}
