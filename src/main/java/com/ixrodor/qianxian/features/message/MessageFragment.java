package com.ixrodor.qianxian.features.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.MemoryData;
import com.ixrodor.qianxian.features.app.LoginChangeEvent;
import com.ixrodor.qianxian.features.authentication.LoginActivity;
import com.ixrodor.qianxian.features.home.fragment.HomeBaseFragment;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends HomeBaseFragment {
    @Bind(R.id.rcv_message)
    RecyclerView rcvMessage;
    @Bind(R.id.ptr_message)
    PtrClassicFrameLayout ptrMessage;
    @Bind(R.id.btn_message_login)
    Button btnMessageLogin;
    @Bind(R.id.rl_message_unlogin)
    RelativeLayout rlMessageUnlogin;
    private static MessageFragment sFragmentMessage;
    private MessageLogic mLogic;
    private List<HomeMsg> mHomeMsgList;
    private MessageAdapter mAdapter;

    public MessageFragment() {
        Logger.d("devtrace", "MessageFragment");
    }

    public static MessageFragment getFragmentMessageInstance() {
        if (sFragmentMessage == null) {
            sFragmentMessage = new MessageFragment();
        }
        return sFragmentMessage;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        super.initData();
        mHomeMsgList = new ArrayList<>();

    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        mAdapter = new MessageAdapter(R.layout.item_message, mHomeMsgList);
        rcvMessage.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvMessage.setHasFixedSize(true);
        rcvMessage.setAdapter(mAdapter);
        rcvMessage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type = mAdapter.getItem(position).getType();
                String name = null;
                if (type == MessageAdapter.PUSH) {
                    name = "活动消息";
                } else if (type == MessageAdapter.ORDER) {
                    name = "订单消息";
                }
                mAdapter.getData().get(position).setCount(0);
                mAdapter.notifyItemChanged(position);
                MessageType messageType = new MessageType(String.valueOf(type), name);
                mActivity.simpleStartActivity(MessageListActivity.class, messageType);
            }
        });
        ptrMessage.setEnabledNextPtrAtOnce(true);
        ptrMessage.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mLogic.getMsgHome();
            }
        });
    }


    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new MessageLogic(mActivity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            execRequest();
        }
    }

    @Override
    protected void execRequest() {
        isFirst = true;
        if (!MemoryData.isLogin()) {
            ptrMessage.setVisibility(View.GONE);
            rlMessageUnlogin.setVisibility(View.VISIBLE);
            return;
        }
        mLogic.getMsgHome();
        mLogic.getMsgCount();
    }

    @Override
    public void onReload() {
        super.onReload();
        hideNoNetwork();
        mLogic.getMsgHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgHome(MsgHomeEvent event) {
        ptrMessage.refreshComplete();
        if (event.isSuccess()) {
            displayData(event.getTotalMessage().getData().getHomeMsg());
        } else if (event.getErrorInfo() == null) {
            showNoNetwork();
            Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 空数据的View
     */
    private View getEmptyDataLayout() {
        return LayoutInflater.from(mActivity).inflate(R.layout.item_message_no_data, null);
    }

    /**
     * 显示所有数据信息
     */
    private void displayData(List<HomeMsg> homeMsg) {
        if (ListUtils.isEmpty(homeMsg)) {
            mAdapter.setEmptyView(getEmptyDataLayout());
            mAdapter.notifyDataSetChanged();
            return;
        }
        mHomeMsgList.clear();
        mHomeMsgList.addAll(homeMsg);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginChangeEvent event) {
        Log.d("devtrace", event.getStatus().toString());
        if (event.getStatus() == LoginChangeEvent.Status.Login) {
            rlMessageUnlogin.setVisibility(View.GONE);
            ptrMessage.setVisibility(View.VISIBLE);
            mLogic.getMsgHome();

        } else {
            mHomeMsgList.clear();
            mAdapter.notifyDataSetChanged();
            rlMessageUnlogin.setVisibility(View.VISIBLE);
            ptrMessage.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.btn_message_login)
    public void onClick() {
        mActivity.simpleStartActivity(LoginActivity.class);
    }

    private int isResume = 0;

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("event", "onResume");
        isResume = 1;
        if (isVisible) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = 2;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isResume == 2) {
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isResume == 1) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("devtrace", "ondestroyView isFirst=" + isFirst);
        ButterKnife.unbind(this);
        sFragmentMessage = null;

    }
}
