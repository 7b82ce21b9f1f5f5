package com.ixrodor.qianxian.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrodor.qianxian.ui.widget.TitleBar;

/**
 * Screen with a TitleBar above the layout of getLayoutResID. The back button calls onBackPressed,
 * the right area calls onTitleBarRightClick while the title bar is enabled. initTitleBar runs
 * before initData, so subclasses only style the bar there.
 */
public abstract class TitleBarActivity extends BaseActivity {

    protected TitleBar mTitleBar;

    @Override
    protected void initContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bar is created in code, so subclass layouts hold no title bar of their own.
        mTitleBar = new TitleBar(this);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The content keeps the layout params of its own root and takes the space below the bar.
        getLayoutInflater().inflate(getLayoutResID(), root, true);
        setContentView(root);

        // Set before the listeners and initTitleBar, so the bar is fully wired when subclasses
        // style it.
        mTitleBar.setActivity(this);
        mTitleBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed means a subclass override handles the title bar's
                // back button too.
                onBackPressed();
            }
        });
        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Screens disable the whole bar to switch off the right action.
                if (mTitleBar.isEnabled()) {
                    onTitleBarRightClick();
                }
            }
        });
        // Runs inside initContentView, so it runs in BaseActivity.onCreate before ButterKnife
        // binds views and before initData.
        initTitleBar();
    }

    protected void initTitleBar() {
    }

    protected void onTitleBarRightClick() {
    }
}
