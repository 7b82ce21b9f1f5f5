/*
 * Shows store products in a RecyclerView, one row per ProductListBean, and lets the user add a
 * chosen quantity of a product to the cart from its row. onBindViewHolder fills a row through
 * StoreViewHolder.setData and then restores per-position UI state from three stores: mEditMap
 * holds the entered quantity, mBoolMap whether the add-to-cart success panel replaces the row, and
 * isVipShowArray whether the VIP rebate panel is open. A successful cart request switches the row
 * to its success panel and schedules a MyRunnable on delayHandler to switch it back after two
 * seconds. The delete, continue and go-to-cart buttons cancel that runnable and switch back at
 * once. All this state is keyed by adapter position, not by product, so it stays with a position
 * when the list behind it changes, until the clear methods reset it.
 */
package com.ixrodor.qianxian.features.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.features.cart.CartActivity;
import com.ixrodor.qianxian.features.cart.CartLogic;
import com.ixrodor.qianxian.features.cart.model.AddCartEvent;
import com.ixrodor.qianxian.features.cart.model.AddCartResponse;
import com.ixrodor.qianxian.features.cart.network.CartRequest;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.features.store.model.StoreBeanResponse;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.ResourcesUtils;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {
    /**
     * Holds the reset runnable scheduled most recently; each successful add overwrites it.
     * mRunnableMap keeps one runnable per position for cancelling.
     */
    public MyRunnable myRunnable;
    private Context mContext;
    /**
     * This Handler is created in the constructor with the constructing thread's Looper, so the
     * adapter must be built on a thread that has one. It runs the two-second resets of the success
     * panel.
     */
    Handler delayHandler;
    private List<StoreBeanResponse.DataBean.ProductListBean> mProductListBeen;

    /**
     * Maps a position to its entered quantity as a decimal string; each holder's
     * MyEditTextListener writes it. A position with no entry means the default quantity 1.
     */
    private HashMap<Integer, String> mEditMap;
    /**
     * Maps a position to true while the add-to-cart success panel replaces the row. False or no
     * entry shows the normal row.
     */
    private HashMap<Integer, Boolean> mBoolMap;
    /**
     * Maps a position to the reset runnable last scheduled for it, so a single row's pending reset
     * can be cancelled. The shown code never removes entries; a new one only replaces the old.
     */
    private HashMap<Integer, MyRunnable> mRunnableMap;
    private CartLogic mCartLogic;
    /**
     * Must be set before the first tap on a quantity field, because the tap handler calls it
     * without a null check.
     */
    public onStoreClickListener mOnStoreClickListener;
    private SparseBooleanArray isVipShowArray;//记录各位置VIP信息是否展开

    /**
     * Keeps the caller's list by reference, so later changes to it show once the adapter is
     * notified. The list must not be null, because getItemCount reads its size directly.
     */
    public StoreListAdapter(Context context, List<StoreBeanResponse.DataBean.ProductListBean> productListBeen) {
        this.mContext = context;
        this.mProductListBeen = productListBeen;
        this.mCartLogic = new CartLogic(mContext);
        this.mEditMap = new HashMap<>();
        this.mBoolMap = new HashMap<>();
        this.mRunnableMap = new HashMap<>();
        this.delayHandler = new Handler();
        this.isVipShowArray = new SparseBooleanArray();
    }

    /**
     * Returns the live map, not a copy, so callers see the quantities the watchers write and can
     * change them.
     */
    public HashMap<Integer, String> getmEditMap() {
        return mEditMap;
    }

    /**
     * The watchers write through the adapter's field, not a saved copy, so a replacement map takes
     * effect for them at once.
     */
    public void setmEditMap(HashMap<Integer, String> mEditMap) {
        this.mEditMap = mEditMap;
    }

    public void setOnStoreClickListener(onStoreClickListener onStoreClickListener) {
        this.mOnStoreClickListener = onStoreClickListener;
    }

    /**
     * Passes the call to CartLogic.getCartCount. It runs after each successful add.
     */
    public void updateCartCount() {
        mCartLogic.getCartCount();
    }

    /**
     * Cancels only the pending reset for one position. The map entry and the mBoolMap flag stay as
     * they are, so callers must set the panel state themselves.
     */
    public void clearSingleRunnable(int position) {
        MyRunnable myRunnable = mRunnableMap.get(position);
        delayHandler.removeCallbacks(myRunnable);
    }

    /**
     * Cancels every pending reset. mRunnableMap still holds the runnables afterwards, so a later
     * clearSingleRunnable finds a runnable that is no longer queued.
     */
    public void clearRunnable() {
        for (MyRunnable runnable : mRunnableMap.values()) {
            delayHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Forgets every entered quantity. Each row goes back to 1 the next time it is bound.
     */
    public void clearEditState() {
        mEditMap.clear();
    }

    /**
     * Forgets every success-panel flag, so each row shows its normal layout on its next bind.
     * Resets already scheduled still run unless clearRunnable is called too.
     */
    public void clearBoolState() {
        mBoolMap.clear();
    }

    /**
     * Marks every VIP panel as closed. A panel on screen only hides when its row is bound again.
     */
    public void clearVipShowState() {
        isVipShowArray.clear();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each holder gets its own MyEditTextListener, attached once in the holder's constructor.
        // onBindViewHolder points it at the bound position instead of adding another watcher.
        return new StoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false), viewType, parent.getContext(), new MyEditTextListener());
    }

    /**
     * Key of the Intent extra that carries the product number to ProductDetailsActivity.
     */
    private static final String PRODUCTSYSNO = "productSysNo";
    private static final int TYPEEND = 5;
    private static final int TYPEHOT = 3;
    private static final int TYPENEW = 2;
    private static final int TYPENORMAL = 1;
    private static final int TYPEPRE = 6;
    private static final int TYPESPECIAL = 4;
    private static final int TYPETREAT = 7;

    /**
     * The listeners below capture the position passed in and are replaced on every bind, so each
     * one acts on the position of the latest bind. Visibility is set in both branches throughout,
     * because holders are recycled still showing the previous row's state.
     */
    @Override
    public void onBindViewHolder(final StoreViewHolder holder, final int position) {
        holder.setData(mProductListBeen.get(position));

        // Restores the VIP panel without animation. SparseBooleanArray returns false for positions
        // that were never opened.
        if (isVipShowArray.get(position)) {
            holder.rlVipInfo.setVisibility(View.VISIBLE);
        } else {
            holder.rlVipInfo.setVisibility(View.GONE);
        }

        holder.rlStoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductListBeen == null || mProductListBeen.size() == 0) {
                    return;
                }
                int productId = mProductListBeen.get(position).getProductSysNo();
                // Failures in the statistics call are caught and printed, so they never stop the
                // navigation below. A getIsInventory() of 0 is reported as 是, and any other value
                // as 否.
                try {
                    GrowingIOStatistics.growingIOProduct("", mProductListBeen.get(position).getIsInventory() == 0 ? "是" : "否", mProductListBeen.get(position).getIC1Name(),
                            String.valueOf(mProductListBeen.get(position).getProductSysNo()), "商城列表");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra(PRODUCTSYSNO, productId);
                mContext.startActivity(intent);
            }
        });
        // This must run before the etWareNumber.setText calls below. setText fires the watcher,
        // which records the text in mEditMap under its current position. A recycled holder still
        // set to its previous position would write this row's quantity there. After this call, a
        // position with no entry gets "1" recorded by the default setText.
        holder.listener.updatePosition(position);
        // Only getIsSeletted() == 1 shows the business icon; every other value hides it.
        if (mProductListBeen.get(position).getIsSeletted() == 1) {
            holder.ivStoreBusiness.setVisibility(View.VISIBLE);
        } else {
            holder.ivStoreBusiness.setVisibility(View.GONE);
        }
        // Shows the stored quantity, or 1 if there is none. Either way the watcher then writes
        // that text back into mEditMap.
        if (mEditMap.containsKey(position)) {
            holder.etWareNumber.setText(mEditMap.get(position));
        } else {
            holder.etWareNumber.setText("1");
        }
        // A true flag hides the normal row and shows the success panel. False or no entry gives
        // the normal row.
        if (mBoolMap.containsKey(position)) {
            if (mBoolMap.get(position)) {
                //显示成功页面
                holder.rlStoreItem.setVisibility(View.GONE);
                holder.rlStoreSuccess.setVisibility(View.VISIBLE);
            } else {
                //显示默认页面
                holder.rlStoreItem.setVisibility(View.VISIBLE);
                holder.rlStoreSuccess.setVisibility(View.GONE);
            }
        } else {
            //显示默认页面
            holder.rlStoreItem.setVisibility(View.VISIBLE);
            holder.rlStoreSuccess.setVisibility(View.GONE);
        }
        holder.etWareNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored quantity and falls back to 1. parseInt can read it because the
                // watcher only stores integers written as number + "".
                int qt = Integer.parseInt(mEditMap.containsKey(position) ? mEditMap.get(position) : "1");
                mOnStoreClickListener.onWareClick(holder.etWareNumber, position, qt);
            }
        });

        holder.ivWareCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart icon only gets clicks when setData has enabled it (getIsCart() == 2).
                // An empty or 0 quantity stops here with a prompt. Text that is not an integer
                // makes parseInt throw.
                if (StringUtils.isEmpty(holder.etWareNumber.getText().toString().trim()) || Integer.parseInt(holder.etWareNumber.getText().toString().trim()) == 0) {
                    //提示选择数量
                    Toaster.showShortToast("请选择数量");
                    return;
                }
                try {
                    GrowingIOStatistics.growingIOAddCart(Integer.parseInt(holder.etWareNumber.getText().toString().trim()), "", mProductListBeen.get(position).getIC1Name(),
                            String.valueOf(mProductListBeen.get(position).getProductSysNo()), "商城列表");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loading dialog shown here is dismissed in both onRightResult and
                // onFinalFailure.
                mCartLogic.showPageLoadingDialog();
                //发起添加购物车请求
                CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
                request.setRequestMethod(RequestManager.RequestMethod.GET);
                // The parameters take the form "productSysNo,quantity". For example, product 1024
                // with "3" entered gives "1024,3".
                request.setAddParams(mProductListBeen.get(position).getProductSysNo() + "," + Integer.parseInt(holder.etWareNumber.getText().toString().trim()));
                request.request(new JsonHandler<AddCartResponse>() {
                    @Override
                    public Class<AddCartResponse> getResponseClass() {
                        return AddCartResponse.class;
                    }

                    // This override and onFailure only call the JsonHandler versions and add
                    // nothing.
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                        super.onSuccess(statusCode, headers, responseBytes);

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                        super.onFailure(statusCode, headers, responseBytes, error);

                    }

                    @Override
                    public void onRightResult(AddCartResponse response, String responseString, String uri) {
                        mCartLogic.dismissPageLoadingDialog();
                        // Marks the row as added and rebinds it to show the success panel. It then
                        // schedules a MyRunnable to switch it back after 2000 ms, storing the
                        // runnable per position so the panel's buttons can cancel it early.
                        mBoolMap.put(position, true);
                        notifyItemChanged(position);
                        myRunnable = new MyRunnable(position);
                        mRunnableMap.put(position, myRunnable);
                        delayHandler.postDelayed(myRunnable, 2000);
                        // The AddCartEvent carries the whole response and goes to every EventBus
                        // subscriber. The cart count is refreshed after it.
                        AddCartEvent addCartEvent = new AddCartEvent(true, response.getErrorInfo());
                        addCartEvent.setResponse(response);
                        EventBus.getDefault().post(addCartEvent);
                        updateCartCount();
                    }

                    @Override
                    public void onFinalFailure(FailureType failureType, String uri, BaseResponse errorResponse) {
                        mCartLogic.dismissPageLoadingDialog();
                        // A response with a message shows that message, and a response without one
                        // shows no dialog. No response at all shows the fixed text 无法购买.
                        if (errorResponse != null) {
                            if (errorResponse.getErrorMsg() != null) {
                                DialogWarning.getInstance().showOneButtonWarnDialog(mContext, errorResponse.getErrorMsg());
                            }
                        } else {
                            DialogWarning.getInstance().showOneButtonWarnDialog(mContext, "无法购买");
                        }

                    }
                });

            }
        });
        holder.ivStoreDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the pending two-second reset and switches back at once, so the runnable
                // cannot fire later on a row that is already back to normal.
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
            }
        });

        final List<StoreBeanResponse.DataBean.ProductListBean.WPTagsBean> wpTagsBeanList = mProductListBeen.get(position).getWPTags();

        if (wpTagsBeanList != null && wpTagsBeanList.size() > 0) {
            // The old icons are removed first, because a recycled holder still has the previous
            // row's tags.
            holder.ll_list_tag.removeAllViews();//先移除子视图
            holder.ll_list_tag.setVisibility(View.VISIBLE);

            // At most three icons are shown. For example, five tags give the first three. Each
            // icon is a 50×50 ImageView, and LinearLayout.LayoutParams measures in pixels.
            int tagSize = wpTagsBeanList.size() > 3 ? 3 : wpTagsBeanList.size();
            for (int i = 0; i < tagSize; i++) {
                ImageView img = new ImageView(mContext);
                setTagBackground(img, wpTagsBeanList.get(i).getTID());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
                holder.ll_list_tag.addView(img, layoutParams);
            }
        } else {
            // 没有标签，隐藏ll_list_tag
            holder.ll_list_tag.setVisibility(View.GONE);

        }

        //先隐藏所有促销标签
        holder.btnStoreGift.setVisibility(View.GONE);
        holder.btnStoreReduce.setVisibility(View.GONE);
        holder.btnStoreRepurchase.setVisibility(View.GONE);
        //在根据具体信息显示相应的促销标签
        //1(满赠赠品),2(换购赠品),3(优惠额满减数)
        //        4(优惠额满减幅度),6(店铺满赠赠品),8(家居满减金额),9(品牌优惠折扣率)，11(限时折扣)，12(推荐特价)
        if (ListUtils.isEmpty(mProductListBeen.get(position).getPromotionList())) {
            holder.btnStoreGift.setVisibility(View.GONE);
            holder.btnStoreReduce.setVisibility(View.GONE);
            holder.btnStoreRepurchase.setVisibility(View.GONE);
        } else {
            // The buttons were hidden above and are only turned on here. When several promotions
            // share a button, the text of the last one stays: types 3 then 9 give the reduce
            // button 折扣, and types 0 then 1 give the gift button 满赠. Types without a branch here,
            // such as 5 or 7, show no button.
            for (StoreBeanResponse.DataBean.ProductListBean.PromotionListBean listBean : mProductListBeen.get(position).getPromotionList()) {
                if (listBean.getPromotionType() == 0) {
                    holder.btnStoreGift.setVisibility(View.VISIBLE);
                    holder.btnStoreGift.setText("全赠");
                }
                if (listBean.getPromotionType() == 1 || listBean.getPromotionType() == 6) {
                    holder.btnStoreGift.setVisibility(View.VISIBLE);
                    holder.btnStoreGift.setText("满赠");
                }
                if (listBean.getPromotionType() == 4 || listBean.getPromotionType() == 3 || listBean.getPromotionType() == 8) {
                    holder.btnStoreReduce.setVisibility(View.VISIBLE);
                    holder.btnStoreReduce.setText("满减");
                }
                if (listBean.getPromotionType() == 9) {
                    holder.btnStoreReduce.setVisibility(View.VISIBLE);
                    holder.btnStoreReduce.setText("折扣");
                }
                if (listBean.getPromotionType() == 11 || listBean.getPromotionType() == 12) {
                    holder.btnStoreReduce.setVisibility(View.VISIBLE);
                    holder.btnStoreReduce.setText("限抢");
                }
                if(listBean.getPromotionType() == 2){
                    holder.btnStoreRepurchase.setVisibility(View.VISIBLE);
                    holder.btnStoreRepurchase.setText("换购");
                }

            }
        }


        // Works like the delete icon: cancels the pending reset and shows the normal row again.
        holder.btnToRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
            }
        });
        holder.btnToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the row back before opening CartActivity, so it is in its normal state
                // when the list is shown again.
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
                //跳转购物车界面
                Intent intentCart = new Intent(mContext, CartActivity.class);
                mContext.startActivity(intentCart);
            }
        });
        /*
        * Vip特权信息：点击后从右向左滑入展示，
        * 点击x从左向右滑出并隐藏，
        * SparseBooleanArray记录各位置的展示状态，供复用条目时恢复
        * */
        holder.ivVipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is made visible first so the slide-in is drawn. The animation moves it
                // from one panel width to the right (1f relative to itself) to its place over 1000
                // ms. The flag lets onBindViewHolder reopen the panel after recycling.
                holder.rlVipInfo.setVisibility(View.VISIBLE);
                //设置这个动画对象的移动位置属性值
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 1f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f);
                //设置时间间隔
                translateAnimation.setDuration(1000);
                holder.rlVipInfo.setAnimation(translateAnimation);
                //开始动画吧
                translateAnimation.start();
                isVipShowArray.put(position, true);
            }
        });
        holder.ivVipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //滑出隐藏动画
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 1f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f);
                //设置时间间隔
                translateAnimation.setDuration(1000);
                // The slide-out runs from the panel's place to one width to the right, and the
                // panel is set GONE straight after the animation starts. The false flag keeps it
                // closed when the row is bound again.
                holder.rlVipInfo.setAnimation(translateAnimation);
                //开始动画吧
                translateAnimation.start();
                holder.rlVipInfo.setVisibility(View.GONE);

                isVipShowArray.put(position, false);


            }
        });


    }

    /**
     * Maps tag IDs 0 to 5 to their icons. Any other TID leaves the ImageView without an image,
     * though it is still added to the tag row.
     */
    private void setTagBackground(ImageView tagImage, int TID) {
        switch (TID) {
            case 0:
                tagImage.setImageResource(R.mipmap.cuxiao);
                break;
            case 1:
                tagImage.setImageResource(R.mipmap.bao);
                break;
            case 2:
                tagImage.setImageResource(R.mipmap.rexiao);
                break;
            case 3:
                tagImage.setImageResource(R.mipmap.xinpin);
                break;
            case 4:
                tagImage.setImageResource(R.mipmap.jingpin);
                break;
            case 5:
                tagImage.setImageResource(R.mipmap.chuli);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list's size directly, so the list given to the constructor must not be null.
        return mProductListBeen.size();
    }

    public class StoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_store_success)
        RelativeLayout rlStoreSuccess;
        @Bind(R.id.rl_store_item)
        RelativeLayout rlStoreItem;
        @Bind(R.id.sdv_ware_image)
        SimpleDraweeView sdvWareImage;
        @Bind(R.id.tv_ware_title)
        TextView tvWareTitle;
        @Bind(R.id.tv_ware_amount)
        TextView tvWarePromotionWord;
        @Bind(R.id.tv_ware_price)
        TextView tvWarePrice;
        @Bind(R.id.tv_price_units)
        TextView tvPriceUnits;
        @Bind(R.id.tv_ware_about_price)
        TextView tvWareAboutPrice;
        @Bind(R.id.et_ware_number)
        TextView etWareNumber;
        @Bind(R.id.tv_ware_unit)
        TextView tvWareUnit;
        @Bind(R.id.iv_ware_cart)
        ImageView ivWareCart;
        @Bind(R.id.tv_store_tip)
        TextView tvStoreTip;
        @Bind(R.id.iv_store_delete)
        ImageView ivStoreDelete;
        @Bind(R.id.btn_to_cart)
        TextView btnToCart;
        @Bind(R.id.btn_to_random)
        TextView btnToRandom;
        @Bind(R.id.btn_store_gift)
        TextView btnStoreGift;
        @Bind(R.id.btn_store_reduce)
        TextView btnStoreReduce;
        @Bind(R.id.btn_store_repurchase)
        TextView btnStoreRepurchase;
        @Bind(R.id.iv_vip_info)
        ImageView ivVipInfo;
        @Bind(R.id.rl_vip_info)
        RelativeLayout rlVipInfo;
        @Bind(R.id.iv_vip_close)
        ImageView ivVipClose;
        @Bind(R.id.tv_store_item_title1)
        TextView tvTitle1;
        @Bind(R.id.tv_store_item_title2)
        TextView tvTitle2;
        @Bind(R.id.tv_store_item_title3)
        TextView tvTitle3;
        @Bind(R.id.tv_store_item_title4)
        TextView tvTitle4;
        @Bind(R.id.tv_store_item_title5)
        TextView tvTitle5;
        @Bind(R.id.tv_store_item_value1)
        TextView tvValue1;
        @Bind(R.id.tv_store_item_value2)
        TextView tvValue2;
        @Bind(R.id.tv_store_item_value3)
        TextView tvValue3;
        @Bind(R.id.tv_store_item_value4)
        TextView tvValue4;
        @Bind(R.id.tv_store_item_value5)
        TextView tvValue5;
        @Bind(R.id.tv_ware_crossed_price)
        TextView tvCrossedPrice;
        @Bind(R.id.tv_ware_about_crossed_price)
        TextView tvAboutCrossedPrice;
        @Bind(R.id.tv_about_price_units)
        TextView tvAboutCrossedUnit;
        @Bind(R.id.tv_ware_about_title)
        TextView tvWareAboutTitle;
        @Bind(R.id.ll_list_tag)
        LinearLayout ll_list_tag;
        @Bind(R.id.iv_store_business)
        ImageView ivStoreBusiness;
        private MyEditTextListener listener;

        /**
         * ButterKnife.bind must run first so that etWareNumber is set before the watcher is
         * attached. The watcher stays for the holder's whole life, which is why the adapter only
         * updates its position.
         */
        public StoreViewHolder(View itemView, int viewType, Context context, MyEditTextListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            etWareNumber.addTextChangedListener(listener);
        }

        /**
         * Fills the product's image, texts, prices, rebate rows and cart state. The quantity,
         * success panel, VIP panel, tags and promotion buttons are handled in onBindViewHolder.
         */
        public void setData(StoreBeanResponse.DataBean.ProductListBean productListBean) {
            sdvWareImage.setImageURI(Uri.parse(productListBean.getImageUrl()));
            tvWareTitle.setText(productListBean.getProductName());

            // All ten rebate texts go back to black first, because a recycled holder may still
            // show the previous row's orange highlight.
            tvTitle1.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue1.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvTitle2.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue2.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvTitle3.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue3.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvTitle4.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue4.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvTitle5.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue5.setTextColor(ResourcesUtils.getColor(R.color.black));

            if (productListBean.getIsRebate() == 1) {
                // Each selected rebate colours its row orange. List index i maps to row i + 1, so
                // index 0 is row 1, and a selection past index 4 colours nothing. getRebateList()
                // must not be null whenever getIsRebate() is 1.
                for (int i = 0; i < productListBean.getRebateList().size(); i++) {
                    if (productListBean.getRebateList().get(i).getIsSelect() == 1) {
                        switch (i + 1) {
                            case 1:
                                tvTitle1.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue1.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            case 2:
                                tvTitle2.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue2.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            case 3:
                                tvTitle3.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue3.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            case 4:
                                tvTitle4.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue4.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            case 5:
                                tvTitle5.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue5.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                        }
                    }
                }
                // Entries missing from a short rebate list, and null elements within it, show as
                // empty text.
                tvTitle1.setText(productListBean.getRebateList().size() < 1 || productListBean.getRebateList().get(0) == null ? "" : productListBean.getRebateList().get(0).getRebateName());
                tvValue1.setText(productListBean.getRebateList().size() < 1 || productListBean.getRebateList().get(0) == null ? "" : productListBean.getRebateList().get(0).getRebateValue());
                tvTitle2.setText(productListBean.getRebateList().size() < 2 || productListBean.getRebateList().get(1) == null ? "" : productListBean.getRebateList().get(1).getRebateName());
                tvValue2.setText(productListBean.getRebateList().size() < 2 || productListBean.getRebateList().get(1) == null ? "" : productListBean.getRebateList().get(1).getRebateValue());
                tvTitle3.setText(productListBean.getRebateList().size() < 3 || productListBean.getRebateList().get(2) == null ? "" : productListBean.getRebateList().get(2).getRebateName());
                tvValue3.setText(productListBean.getRebateList().size() < 3 || productListBean.getRebateList().get(2) == null ? "" : productListBean.getRebateList().get(2).getRebateValue());
                tvTitle4.setText(productListBean.getRebateList().size() < 4 || productListBean.getRebateList().get(3) == null ? "" : productListBean.getRebateList().get(3).getRebateName());
                tvValue4.setText(productListBean.getRebateList().size() < 4 || productListBean.getRebateList().get(3) == null ? "" : productListBean.getRebateList().get(3).getRebateValue());
                tvTitle5.setText(productListBean.getRebateList().size() < 5 || productListBean.getRebateList().get(4) == null ? "" : productListBean.getRebateList().get(4).getRebateName());
                tvValue5.setText(productListBean.getRebateList().size() < 5 || productListBean.getRebateList().get(4) == null ? "" : productListBean.getRebateList().get(4).getRebateValue());

            }
            // The VIP info icon appears only for rebate products, so only their rows can open the
            // VIP panel.
            if (productListBean.getIsRebate() == 1) {
                ivVipInfo.setVisibility(View.VISIBLE);
            } else {
                ivVipInfo.setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(productListBean.getPromotionWord())) {
                tvWarePromotionWord.setText("");
            } else {
                tvWarePromotionWord.setText(productListBean.getPromotionWord());
            }
            // Only getIsCart() == 2 enables the cart icon. A disabled view gets no clicks, so the
            // add-to-cart handler never runs for any other value.
            if (productListBean.getIsCart() == 2) {
                ivWareCart.setEnabled(true);
            } else {
                ivWareCart.setEnabled(false);
            }
            // The sold-out tip 已售罄 shows for every value except 2 and -1. So -1 disables the cart
            // icon without showing any tip.
            if (productListBean.getIsCart() == 2 || productListBean.getIsCart() == -1) {
                tvStoreTip.setVisibility(View.GONE);
                tvStoreTip.setText("");
            } else {
                tvStoreTip.setVisibility(View.VISIBLE);
                tvStoreTip.setText("已售罄");
                tvStoreTip.setTextColor(Color.WHITE);
            }
            tvWarePrice.setText(String.valueOf(productListBean.getPrice()));
            // For example, sale unit kg gives "/kg", and average unit kg gives "元/kg)", including
            // the closing parenthesis.
            tvPriceUnits.setText(String.format("/%s", productListBean.getSaleUnit()));
            tvAboutCrossedUnit.setText(String.format("元/%s)", productListBean.getAvgUnit()));
            //划线价格
            if (productListBean.getIsShowCurPrice() == 1) {
                tvCrossedPrice.setText(productListBean.getBasicPriceWP());
                // setFlags replaces all of the paint's flags with strike-through plus
                // anti-aliasing, so any other flag on that paint is dropped.
                tvCrossedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                //是否显示折合单价的划线价格
                if (productListBean.getIsShowAvgBasicPriceWP() == 1) {
                    tvAboutCrossedPrice.setText(productListBean.getAvgBasicPriceWP());
                    tvAboutCrossedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    tvAboutCrossedPrice.setText("");
                }
            } else {
                tvCrossedPrice.setText("");
                tvAboutCrossedPrice.setText("");
            }
            //折合单价
            if (productListBean.getShowAvgPrice() == 1) {
                tvWareAboutPrice.setText(productListBean.getAvgPrice());
            } else {
                tvWareAboutPrice.setText("");
            }

            // The average-price title and unit show when either average price is shown, so a
            // crossed-out average on its own still gets its label.
            if (productListBean.getShowAvgPrice() == 1 || productListBean.getIsShowAvgBasicPriceWP() == 1) {
                tvWareAboutTitle.setVisibility(View.VISIBLE);
                tvAboutCrossedUnit.setVisibility(View.VISIBLE);
            } else {
                tvWareAboutTitle.setVisibility(View.GONE);
                tvAboutCrossedUnit.setVisibility(View.GONE);
            }
            tvWareUnit.setText(productListBean.getUnit());

        }

    }

    /**
     * Records the entered quantity of the bound position in mEditMap
     */
    public class MyEditTextListener implements TextWatcher {

        /**
         * Stays 0 until updatePosition is first called.
         */
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int number;
            // Empty text is stored as "0". parseInt also normalises the text, so "05" is stored as
            // "5". Text that is not an integer makes parseInt throw here.
            number = StringUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());
            mEditMap.put(position, number + "");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Resets the item at the given position back to its default state
     */
    class MyRunnable implements Runnable {
        private int position;

        public MyRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            // Runs on delayHandler 2000 ms after a successful add unless it was cancelled. It
            // rebinds the position so the normal row shows again.
            mBoolMap.put(position, false);
            notifyItemChanged(position);
        }
    }

    /**
     * The owner implements this to react to a tap on a row's quantity field. qt is the stored
     * quantity, or 1 if none is recorded.
     */
    public interface onStoreClickListener {
        void onWareClick(View v, int position, int qt);
    }


}
