/*
 * Shows the order summary as a vertical list, with an empty-state panel and two buttons that lead
 * back to the home screen. initData starts the request through SOStatisticsLogic and builds the
 * adapter over an empty list, and initViews attaches that adapter to the RecyclerView. The result
 * comes back as an SOStatisticsEvent, whose rows are appended to the same list the adapter was
 * given, and then the adapter is refreshed. Each button posts a PositionEvent with a home tab
 * index and then opens HomeActivity.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.personal.SOStatisticsLogic;
import com.ixrodor.qianxian.features.personal.adapter.SOStatisticsAdapter;
import com.ixrodor.qianxian.features.personal.model.SOStatisticsEvent;
import com.ixrodor.qianxian.features.personal.model.SOStatisticsResponse;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.util.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SOStatisticsActivity extends TitleBarActivity {

    @Bind(R.id.rv_statistics)
    RecyclerView storeRvCommodity;
    @Bind(R.id.rl_unContent)
    RelativeLayout unCountent;
    @Bind(R.id.btn_cart_random)
    TextView btnCartRandom;
    @Bind(R.id.btn_cart_discount)
    TextView btnCartDiscount;
    private LinearLayoutManager mStoreLayoutManager;
    private SOStatisticsLogic mLogic;
    private SOStatisticsAdapter mStoreListAdapter;
    private List<SOStatisticsResponse.DataBean> mProductListBeen;


    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("订单汇总");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_sostatistics;
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new SOStatisticsLogic(this);
        mLogic.getSOStatisticsLogic();
        mProductListBeen = new ArrayList<>();
        mStoreListAdapter = new SOStatisticsAdapter(R.layout.item_sostatistics, mProductListBeen, this);

    }

    @Override
    protected void initViews() {
        super.initViews();
        mStoreLayoutManager = new LinearLayoutManager(mActivity);
        mStoreLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        storeRvCommodity.setAdapter(mStoreListAdapter);
        storeRvCommodity.setHasFixedSize(true);
        storeRvCommodity.setLayoutManager(mStoreLayoutManager);
    }


    @Subscribe
    public void onEventMainThread(SOStatisticsEvent event) {
        // A null event shows a fixed failure toast, while a failed event shows the message from
        // its own error info.
        if (event != null) {
            if (event.isSuccess()) {
                // Rows are appended, not replaced, so a second successful event adds to the rows
                // already shown.
                mProductListBeen.addAll(event.getResponse().getData());
                mStoreListAdapter.notifyDataSetChanged();

                // The empty panel follows the total count: 3 rows hides it, while a success
                // carrying 0 rows onto an empty list shows it; on failure its visibility is left
                // as it was.
                if (mProductListBeen.size() != 0) {
                    unCountent.setVisibility(View.GONE);
                } else {
                    unCountent.setVisibility(View.VISIBLE);
                }
            } else {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
            }
        } else {
            Toaster.showShortToast("获取订单失败");
        }

    }


    @OnClick({R.id.btn_cart_random, R.id.btn_cart_discount})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_cart_random:
                // The event is posted before the activity starts, carrying INDEX_TAB_STORE here
                // and INDEX_TAB_HOME for the discount button.
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.btn_cart_discount:
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_HOME));
                startActivity(new Intent(this, HomeActivity.class));
                break;
        }

    }


    /**
     * Does the same as the random button: posts the store tab index, then opens HomeActivity.
     */
    public void toStoreView() {
        EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
        startActivity(new Intent(this, HomeActivity.class));
    }

}
