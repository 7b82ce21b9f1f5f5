/*
 * Defers a subclass's data request until the fragment's view exists and the fragment has been
 * shown. onCreateView sets isPrepared and setUserVisibleHint sets isVisible, and both paths call
 * lazyload, which runs execRequest only when both flags are true, so the request fires on
 * whichever event comes second. isFirst limits the visibility path to one load per view, and
 * onDestroyView resets the flags. It also inflates a retry panel once into a layout_no_network
 * container, and the panel's button hides it and calls onReload.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.fragment.BaseFragment;

public abstract class HomeBaseFragment extends BaseFragment {


    protected boolean isVisible;
    /**
     * Cleared on the first visible hint and reset in onDestroyView, so hiding and showing the
     * fragment again on the same view never reloads.
     */
    public boolean isFirst = true;
    protected boolean isPrepared;
    FrameLayout layoutNoNetWork;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        isPrepared = true;
        lazyload();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }

    }

    protected void onVisible() {
        if (isFirst) {
            isFirst = false;
            lazyload();
        }

    }

    // Only request once the view exists and the fragment is visible
    protected void lazyload() {
        if (!isPrepared || !isVisible) {
            return;
        }
        execRequest();
    }

    protected abstract void execRequest();

    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirst = true;
        isPrepared = false;
        layoutNoNetWork = null;
    }
    public void showNoNetwork() {
        // Needs a live view because getView() is dereferenced directly; the panel is inflated and
        // added once per view, and later calls only show it.
        if (layoutNoNetWork == null) {
            layoutNoNetWork = (FrameLayout) getView().findViewById(
                    R.id.layout_no_network);
            if (layoutNoNetWork == null) {
                return;
            }
            View noNetView = mActivity.getLayoutInflater().inflate(
                    R.layout.global_dialog, layoutNoNetWork, false);

            Button btnTryAgain = (Button) noNetView.findViewById(R.id.btn_try_again);
            btnTryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Hides the panel before onReload, so a reload that fails can call
                    // showNoNetwork again and reuse the same cached panel.
                    hideNoNetwork();
                    onReload();
                }
            });

            layoutNoNetWork.addView(noNetView);
        }
        layoutNoNetWork.setVisibility(View.VISIBLE);

    }

    public void hideNoNetwork() {
        if (layoutNoNetWork != null) {
            layoutNoNetWork.setVisibility(View.GONE);
        }
    }

    public void onReload() {

    }
}
