package com.ixrodor.qianxian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.base.BaseExtra;
import com.ixrodor.qianxian.features.app.LoginChangeEvent;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.ui.widget.LoginButton;
import com.ixrodor.qianxian.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;

/**
 * Base of every screen. onCreate sets the content view from getLayoutResID, adds the floating
 * login button, binds the views, registers on EventBus and then runs
 * initData → initViews → initRequests, all before super.onCreate returns to the subclass.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The same object as this, usable from inner classes.
     */
    protected BaseActivity mActivity;

    private LoginButton mLoginButton;

    public abstract int getLayoutResID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The content view must exist before the login button is added and before ButterKnife
        // binds views in it.
        initContentView();
        addLoginButton();
        ButterKnife.bind(this);
        // Registered here and not in onStart, so screens in the back stack still receive events
        // (login changes, refreshes) posted while another screen is on top.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views are already bound, so every init hook can use them.
        initData();
        initViews();
        initRequests();
    }

    /**
     * Puts the layout of getLayoutResID on screen. TitleBarActivity wraps it under a title bar.
     */
    protected void initContentView() {
        setContentView(getLayoutResID());
    }

    /**
     * The button floats over the content. It is only attached on screens outside its white list;
     * there show/dismiss do nothing anyway.
     */
    private void addLoginButton() {
        mLoginButton = new LoginButton(this);
        // The button is still created above, so getLoginButton never returns null. On white-listed
        // screens it is simply never attached.
        if (LoginButton.isInWhileList(this)) {
            return;
        }
        // android.R.id.content is a FrameLayout, which matches the layout params used below.
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        if (content != null) {
            content.addView(mLoginButton, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void initRequests() {
    }

    /**
     * Hook for screens that must refresh the shopping cart.
     */
    protected void onCartRefresh() {
    }

    public LoginButton getLoginButton() {
        return mLoginButton;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginChangeEvent event) {
        if (event.getStatus() == LoginChangeEvent.Status.Login) {
            // This subscriber lives in the base class, so every registered screen updates its
            // button when login changes.
            getLoginButton().dismiss();
        } else {
            getLoginButton().show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button position is shared by all screens; pick up a move made on another screen.
        if (mLoginButton.getParent() != null) {
            mLoginButton.requestLayout();
        }
    }

    @Override
    protected void onDestroy() {
        // a screen that changed the cart has it refreshed as it goes
        onCartRefresh();
        // The check keeps unregister from failing when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Runs before super.onDestroy, while the activity is still intact.
        RequestManager.cancelRequest(this);
        super.onDestroy();
    }

    public void simpleStartActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public <T extends BaseExtra> void simpleStartActivity(Class<?> cls, T extra) {
        startActivity(createJumpIntent(cls, extra));
    }

    /**
     * @param singleTop true reuses the target when it is already on top of the task
     */
    public <T extends BaseExtra> void simpleStartActivity(Class<?> cls, T extra, boolean singleTop) {
        Intent intent = createJumpIntent(cls, extra);
        if (singleTop) {
            // With SINGLE_TOP, an instance already on top gets the intent in onNewIntent instead
            // of a new instance being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startActivity(intent);
    }

    /**
     * The extra goes under BaseExtra's shared name; a name set by the caller is kept, and only a
     * missing one is created.
     */
    private <T extends BaseExtra> Intent createJumpIntent(Class<?> cls, T extra) {
        Intent intent = new Intent(this, cls);
        if (extra != null) {
            // The name is shared by every jump. It is created once on first use and reused after
            // that.
            if (BaseExtra.getExtraName() == null) {
                BaseExtra.setExtraName(CommonUtils.autoCreateExtraName());
            }
            intent.putExtra(BaseExtra.getExtraName(), extra);
        }
        return intent;
    }

    /**
     * @return the extra stored under extraName, or null when the intent has none
     */
    public Serializable getExtraFromJumpIntent(String extraName) {
        // A null name or intent gives null instead of throwing.
        if (extraName == null || getIntent() == null) {
            return null;
        }
        return getIntent().getSerializableExtra(extraName);
    }
}
