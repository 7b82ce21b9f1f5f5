/*
 * Shows the add-on gifts of one promotion and lets the user pick at most one, then submits that
 * pick. initData reads the intent extras; the From extra picks either the father list
 * (GiftProductListBean) or the child list (AppHitBaseDescListBean), and a RepurchaseAdapter is
 * built in that mode. The adapter calls choseProduct when a checkbox changes, and choseProduct
 * rewrites the isSelected flags on the list objects. onClick scans the same list for the flagged
 * entry and passes it to CartLogic.selectGift. A SelectGiftEvent with error code 0 closes the
 * screen; any other error is shown as a toast.
 */
package com.ixrodor.qianxian.features.cart;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.cart.model.CartResponse;
import com.ixrodor.qianxian.features.order.model.SelectGiftEvent;
import com.ixrodor.qianxian.ui.activity.TitleBarActivityNew;
import com.ixrodor.qianxian.util.Toaster;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RepurchaseActivity extends TitleBarActivityNew {
    @Bind(R.id.tv_prompot)
    TextView tvPrompot;
    @Bind(R.id.rv_repurchase)
    RecyclerView rvRepurchase;
    @Bind(R.id.tv_chose_num)
    TextView tvChoseNum;
    @Bind(R.id.tv_select_balance)
    TextView tvSelectBalance;
    private String from;//"father" 或 "child"，决定使用哪组赠品列表
    /**
     * The adapter keeps these same list references, so the flags written by choseProduct are what
     * the adapter draws and what onClick reads.
     */
    private List<CartResponse.AppHitBaseListBean.AppHitBaseDescListBean> mChildGiftBean;
    private List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean> mGiftBean;
    private String promotionSysNo;
    private RepurchaseAdapter mAdapter;
    private String type;
    /**
     * SysNo of the gift that is already chosen, as a string; the adapter checks the row whose
     * SysNo matches it.
     */
    private String selectgift;
    private String ceng;
    private CartLogic mLogic;
    public static final String FATHER = "father";
    public static final String CHILD = "child";

    private String productSysNo;//商品id
    private String AddPriceBuyDesc;//加价购头部提示
    @Override
    public int getLayoutResID() {
        return R.layout.activity_repurchase;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("换购商品");
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new CartLogic(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Callers must pass FATHER or CHILD. A missing value makes the switch below throw
        // NullPointerException, and any other value leaves mAdapter null before setSelectgift is
        // called.
        from = getIntent().getStringExtra("From");
        mChildGiftBean = (List<CartResponse.AppHitBaseListBean.AppHitBaseDescListBean>) getIntent().getSerializableExtra("AppGiftChild");
        mGiftBean = (List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean>) getIntent().getSerializableExtra("AppGift");
        promotionSysNo = getIntent().getStringExtra("PromotionSysNo");
        type = getIntent().getStringExtra("type");
        ceng = getIntent().getStringExtra("Ceng");
        productSysNo = getIntent().getStringExtra("ProductSysNo");
        AddPriceBuyDesc = getIntent().getStringExtra("AddPriceBuyDesc");
        switch (from) {
            case FATHER:
                // Both branches pass both lists. Only the mode string differs, and it decides
                // which list the adapter shows and counts.
                mAdapter = new RepurchaseAdapter(this, mGiftBean, mChildGiftBean, FATHER);
                break;
            case CHILD:
                mAdapter = new RepurchaseAdapter(this, mGiftBean, mChildGiftBean, CHILD);
                break;
        }
        selectgift = getIntent().getStringExtra("SelectGift");
        mAdapter.setSelectgift(selectgift);
    }

    @Override
    protected void initViews() {

        super.initViews();
        // String.valueOf turns a missing AddPriceBuyDesc into the text "null" instead of throwing.
        tvPrompot.setText(String.valueOf(AddPriceBuyDesc));
        rvRepurchase.setLayoutManager(new LinearLayoutManager(this));
        rvRepurchase.setAdapter(mAdapter);
    }

    /**
     * When isCb is true, the row at position is flagged and every other row is cleared; when it is
     * false, all rows are cleared, not only the one at position. For example, with three gifts,
     * position 1 and isCb true give the flags 0,1,0. With isCb false they give 0,0,0.
     */
    public void choseProduct(int position, boolean isCb, boolean isNotice) {
        switch (from) {
            case FATHER:
                for (int i = 0; i < mGiftBean.size(); i++) {
                    if (isCb) {
                        if (i == position) {
                            mGiftBean.get(i).setIsSelected(1);

                        } else {
                            mGiftBean.get(i).setIsSelected(0);

                        }
                    } else {
                        mGiftBean.get(i).setIsSelected(0);

                    }
                }

                break;
            case CHILD:
                for (int i = 0; i < mChildGiftBean.size(); i++) {
                    if (isCb) {
                        if (i == position) {
                            mChildGiftBean.get(i).setIsSelected(1);

                        } else {
                            mChildGiftBean.get(i).setIsSelected(0);

                        }
                    } else {
                        mChildGiftBean.get(i).setIsSelected(0);

                    }
                }

                break;
        }
        // Only one gift can be flagged at a time, so the counter depends only on isCb.
        if (isCb) {
            tvChoseNum.setText("已选择1/1件");
        } else {
            tvChoseNum.setText("已选择0/1件");
        }
        // The adapter passes false while it is binding a row, so no refresh is started from inside
        // a bind.
        if (isNotice) {
            mAdapter.notifyDataSetChanged();
        }

    }


    @OnClick(R.id.tv_select_balance)
    public void onClick() {
        // Builds the payload "SysNo,quantity", for example "123,2". If nothing is flagged, xiao_id
        // becomes "" and num stays 0, so ",0" is sent. If more than one entry were flagged, the
        // last one in list order would win.
        String xiao_id = null;
        int num = 0;
        switch(from){
            case FATHER:
                for (CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean listBean : mGiftBean) {//遍历父类选中
                    if (listBean.getIsSelected() == 1) {
                        xiao_id = String.valueOf(listBean.getSysNo());
                        num = listBean.getQuantity();
                    }
                }
                if (xiao_id == null) {
                    xiao_id = "";
                }
                mLogic.selectGift(promotionSysNo+"", type, ceng, xiao_id + "," + num,productSysNo);
                break;
            case CHILD:
                for (CartResponse.AppHitBaseListBean.AppHitBaseDescListBean listBean : mChildGiftBean) {//遍历子类选中
                    if (listBean.getIsSelected() == 1) {
                        xiao_id = String.valueOf(listBean.getSysNo());
                        num = listBean.getQuantity();
                    }
                }
                if (xiao_id == null) {
                    xiao_id = "";
                }

                mLogic.selectGift(promotionSysNo+"", type, ceng, xiao_id + "," + num,productSysNo);
                break;
        }

    }

    /**
     * A successful event with error code 0 closes the screen. A successful event with another
     * code, or a failed event, toasts the error message. If there is no error info, nothing
     * happens.
     */
    @Subscribe
    public void onEventMainThread(SelectGiftEvent event) {
        if (event.isSuccess()) {
            // getErrorInfo() is checked for null before the code is read, and a non-numeric
            // code throws NumberFormatException.
            if (event.getErrorInfo() != null && Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                finish();
            }else if(event.getErrorInfo()!=null){
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            }
        } else if(event.getErrorInfo()!=null){
            Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
        }
    }
}
