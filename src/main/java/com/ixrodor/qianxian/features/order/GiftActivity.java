/*
 * Lets the user pick a gift for a cart promotion from a list passed in through the launching
 * Intent. initData reads the gift lists and promotion keys from the extras and builds a
 * GiftAdapter in FATHER or CHILD mode, and initViews attaches that adapter, so it needs initData
 * to have run. A row tap sends the chosen gift's sysNo and quantity through CartLogic.selectGift,
 * and the resulting SelectGiftEvent either closes the screen or shows the returned message.
 */
package com.ixrodor.qianxian.features.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.cart.CartLogic;
import com.ixrodor.qianxian.features.cart.model.CartResponse;
import com.ixrodor.qianxian.features.order.model.SelectGiftEvent;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.util.Toaster;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择赠品页面
 */
public class GiftActivity extends TitleBarActivity implements GiftAdapter.OnItemClickListener {

    @Bind(R.id.rv_gift)
    RecyclerView rvGift;
    private GiftAdapter mAdapter;
    /**
     * Values of the "From" extra; they pick which of the two gift lists the adapter shows and
     * which one onItemClick reads.
     */
    public static final String FATHER = "father";
    public static final String CHILD = "child";
    private String from;
    private List<CartResponse.AppHitBaseListBean.AppHitBaseDescListBean> mChildGiftBean;
    private List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean> mGiftBean;
    private String promotionSysNo;
    private String type;
    private String ceng;
    private String productSysNo;
    private CartLogic mLogic;
    private String selectgift;//其他赠品被选择的赠品Sysno
    @Override
    public int getLayoutResID() {
        return R.layout.activity_gift;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("选择赠品");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    protected void initData() {
        super.initData();
        from = getIntent().getStringExtra("From");
        mChildGiftBean = (List<CartResponse.AppHitBaseListBean.AppHitBaseDescListBean>) getIntent().getSerializableExtra("AppGiftChild");
        mGiftBean = (List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean>) getIntent().getSerializableExtra("AppGift");
        promotionSysNo = getIntent().getStringExtra("PromotionSysNo");
        type = getIntent().getStringExtra("type");
        ceng = getIntent().getStringExtra("Ceng");
        productSysNo = getIntent().getStringExtra("ProductSysNo");
        // Only these two values create an adapter, and from must not be null, since switching on a
        // null String throws.
        switch (from) {
            case FATHER:
                mAdapter = new GiftAdapter(this, mGiftBean, mChildGiftBean, FATHER);
                break;
            case CHILD:
                mAdapter = new GiftAdapter(this, mGiftBean, mChildGiftBean, CHILD);
                break;
        }
        selectgift=getIntent().getStringExtra("SelectGift");
        mAdapter.setOnItemClickListener(this);
        // Hands over the sysNo of the gift already chosen, so the matching row is marked as
        // selected.
        mAdapter.setSelectgift(selectgift);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new CartLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvGift.setLayoutManager(new LinearLayoutManager(this));
        rvGift.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (from) {
            case FATHER:
                // The position indexes the same list the adapter shows in this mode; the gift is
                // sent as "sysNo,quantity", e.g. sysNo 1024 and quantity 1 give "1024,1".
                mLogic.selectGift(promotionSysNo + "", type, ceng, mGiftBean.get(position).getSysNo() + "," + mGiftBean.get(position).getQuantity(), productSysNo );
                break;
            case CHILD:
                mLogic.selectGift(promotionSysNo + "", type, ceng, mChildGiftBean.get(position).getSysNo() + "," + mChildGiftBean.get(position).getQuantity(), productSysNo );

                break;
        }
    }

    @Subscribe
    public void onEventMainThread(SelectGiftEvent event) {
        if (event.isSuccess()) {
            // The screen closes only when the event succeeded and its error code parses to 0; the
            // code must be a numeric string or parseInt throws.
            if (event.getErrorInfo() != null && Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                finish();
            } else {
                // Any other outcome toasts the error message, and shows nothing when the event
                // carries no error info.
                if (event.getErrorInfo() != null)
                    Toaster.showShortToast(event.getErrorInfo().getErrorMsg() + "");
            }
        } else {
            if (event.getErrorInfo() != null)
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg() + "");
        }
    }
}
