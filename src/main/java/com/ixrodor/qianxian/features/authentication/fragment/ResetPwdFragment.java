/*
 * Shows a page loading dialog when the fragment's data is set up, then dismisses it and finishes
 * the hosting activity about two seconds later. No password form is handled in this code. The
 * timer is created in initData and cancelled in onDestroyView, so initData has to run before the
 * view is destroyed.
 */
package com.ixrodor.qianxian.features.authentication.fragment;

import android.os.CountDownTimer;
import android.util.Log;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.authentication.LoginLogic;
import com.ixrodor.qianxian.ui.fragment.BaseFragment;

public class ResetPwdFragment extends BaseFragment {
    private static final String TAG = "ResetPwdFragment";
    CountDownTimer ct;
    private LoginLogic mLogic;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_reset_pwd;
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new LoginLogic(mActivity, 0);
        mLogic.showPageLoadingDialog();
        // The timer runs 2000 ms with 1000 ms ticks; onTick does nothing, so only onFinish has an
        // effect.
        ct = new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mLogic.dismissPageLoadingDialog();
                getActivity().finish();
            }
        };
        ct.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps onFinish from dismissing the dialog and finishing the activity
        // after the view is gone.
        ct.cancel();
        Log.d(TAG, "onDestroyView: ");
        super.onDestroyView();
    }
}
