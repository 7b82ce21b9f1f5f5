/*
 * Shows the user's addresses in a list, for both choosing an address at checkout and plain
 * management. initData reads the intent extras and builds the adapter over a list the activity
 * keeps. initViews adds a tap handler only in selection mode, and initRequests asks the logic
 * object for addresses. Results come back as EventBus events. An address-list event fills the list
 * and refreshes the adapter, and a successful selection event closes the screen.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.order.model.SelectAddressEvent;
import com.ixrodor.qianxian.features.personal.AddressManagerLogic;
import com.ixrodor.qianxian.features.personal.adapter.AddressAdapter;
import com.ixrodor.qianxian.features.personal.model.AddressManagerEvent;
import com.ixrodor.qianxian.features.personal.model.AddressManagerResponse;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p> 复用地址管理Activity
 * <p> 1、地址选择功能
 * <p> 2、地址管理功能
 */
public class AddressManagerActivity extends TitleBarActivity {

    private AddressManagerResponse mResponse;

    private AddressAdapter mAdapter;
    /**
     * The list handed to the adapter; rows are appended to this same instance before
     * notifyDataSetChanged.
     */
    private List<AddressManagerResponse.DataBean.AddressListBean> mAddressSet;

    private AddressManagerLogic mLogic;
    /**
     * The "1" value turns on tap-to-select. The value is also sent as the address request
     * parameter, with "0" when it is missing or empty.
     */
    private String isFromShopping;
    private String addressSysNo;

    @Bind(R.id.rv_address)
    RecyclerView rvAddress;

    @Bind(R.id.layout_no_data)
    FrameLayout layoutNoData;

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("地址选择");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initData() {
        super.initData();
        isFromShopping = getIntent().getStringExtra("isFromShopping");
        addressSysNo = getIntent().getStringExtra("addressSysNo");
        mAddressSet = new ArrayList<>();

        // Built here so it exists before initViews attaches it to rvAddress.
        mAdapter = new AddressAdapter(R.layout.item_address_manager, mAddressSet, addressSysNo);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvAddress.setLayoutManager(new LinearLayoutManager(this));

        if ("1".equals(isFromShopping)) {
            // mLogic is read at tap time, so initRequests only has to set it before the first tap.
            rvAddress.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    //选择点击的地址
                    mLogic.chooseAddress(mAdapter.getData().get(position).getAdressSysno());
                }
            });
        }

        rvAddress.setHasFixedSize(true);
        rvAddress.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        rvAddress.setAdapter(mAdapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new AddressManagerLogic(this);
        // For example, a null or empty flag sends "0", and "1" in selection mode is sent as is.
        if (StringUtils.isEmpty(isFromShopping)) {
            mLogic.getAddressInfo("0");
        } else {
            mLogic.getAddressInfo(isFromShopping);
        }
    }

    //选择地址后
    @Subscribe
    public void onEventMainThread(SelectAddressEvent event) {
        // Closes only when the event succeeded and its error code parses to 0.
        if (event.isSuccess() && Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(AddressManagerEvent event) {
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                mResponse = event.getResponse();
                // A hasAddress of 1 means the response carries a list; any other value shows the
                // no-data layout.
                if (Integer.parseInt(mResponse.getData().getHasAddress()) == 1) {
                    //有数据
                    for (AddressManagerResponse.DataBean.AddressListBean bean : mResponse.getData().getAddressList()) {
                        // Rows are appended, not replaced, so a second event adds to the rows
                        // already shown.
                        mAddressSet.add(bean);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    //没有数据，显示无数据图
                    layoutNoData.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // A failed request also shows the no-data layout; a success with a nonzero error code
            // changes nothing.
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }
}
