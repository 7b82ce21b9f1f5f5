/*
 * mActivity is set in onAttach only when the host is a BaseActivity, so in any other host it stays
 * null. Whether the fragment joins EventBus is decided by reflection over its class chain each
 * time onCreate runs. Registration is removed in onDestroy, not when the view goes, so events
 * still arrive while the fragment has no view.
 */
package com.ixrodor.qianxian.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of every fragment. onCreateView inflates getLayoutResID, binds the views and runs
 * initData → initViews → initRequests before it returns. Fragments with @Subscribe methods are
 * registered on EventBus from onCreate to onDestroy.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null in a non-BaseActivity host, and never cleared on detach.
     */
    protected BaseActivity mActivity;

    public abstract int getLayoutResID();

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity) {
            mActivity = (BaseActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws for a class without @Subscribe methods, so only subscribers register.
        if (hasSubscriberMethod(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves adding the view to the fragment manager; the container is still
        // used for the layout params.
        View view = inflater.inflate(getLayoutResID(), container, false);
        ButterKnife.bind(this, view);
        // These hooks run on every onCreateView, so a fragment whose view is rebuilt, for example
        // on return from the back stack, runs initRequests again on the same instance.
        initData();
        initViews(view);
        initRequests();
        return view;
    }

    protected void initData() {
    }

    protected void initViews(View parent) {
    }

    protected void initRequests() {
    }

    @Override
    public void onDestroy() {
        // Matches the conditional register: fragments without subscribers were never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private static boolean hasSubscriberMethod(Class<?> cls) {
        // Walks up to BaseFragment, which has no @Subscribe methods. A handler declared in an
        // intermediate base class still counts: for Child extends Middle extends BaseFragment with
        // @Subscribe in Middle, it is found on the second pass.
        for (Class<?> c = cls; c != null && c != BaseFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
