/*
 * Feeds a RecyclerView of time-limited sale products: each row shows the price, rebate tiers,
 * promotion badges, tag icons and sold progress, and lets the user pick a quantity and add the
 * product to the cart. Per-row UI state is kept in adapter maps keyed by adapter position, not in
 * the holders, and is restored on each bind: mEditMap holds the chosen quantity, mBoolMap whether
 * the add-to-cart success panel shows, and isVipShowArray whether the rebate panel is open. A
 * successful add puts true in mBoolMap, rebinds the row and schedules a MyRunnable on delayHandler
 * that resets the row after two seconds; the row's own buttons cancel that runnable and reset the
 * row early. Quantity taps go to an onStoreClickListener, which must be set before such a tap.
 */
package com.ixrodor.qianxian.features.timetobuy;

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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Intro: 监听选购 数量
 *
 */

public class SaledownAdapter extends RecyclerView.Adapter<SaledownAdapter.ViewHolder> {
    //无法购买
    public final static int NO_AVAIL = 4;
    //活动结束
    public final static int END = 3;
    //进行中
    public final static int RUN = 1;
    //敬请期待
    public final static int UN_START = 0;
    /**
     * Used to start the product detail and cart activities, to build tag image views and to show
     * the warning dialogs.
     */
    private Context mContext;
    /**
     * Held by reference, not copied. Positions used as keys in the state maps index into this
     * list, so replacing or reordering its items without clearing those maps moves saved state
     * onto other products.
     */
    private List<SaledownProduct> mProductListBeen;
    /**
     * Owns the page loading dialog shown during add-to-cart requests, and refreshes the cart
     * count.
     */
    private CartLogic mCartLogic;
    /**
     * Per-position flag for whether the rebate panel is open; SparseBooleanArray returns false for
     * positions never set, so the panel starts hidden.
     */
    private SparseBooleanArray isVipShowArray;


    private static final int TYPENORMAL = 1;
    private static final int TYPENEW = 2;  //新品
    private static final int TYPEHOT = 3;   //热销
    private static final int TYPESPECIAL = 4;   //超值购
    private static final int TYPEEND = 5;   //活动结束
    private static final int TYPEPRE = 6;   //敬请期待
    private static final int TYPETREAT = 7;

    /**
     * Holds only the most recently scheduled reset; cancelling goes through mRunnableMap, which
     * keeps one runnable per position.
     */
    private MyRunnable myRunnable;
    // EditText的购买数量的Map
    private HashMap<Integer, String> mEditMap;
    /**
     * Maps a position to true while the add-to-cart success panel replaces the row; false or no
     * entry means the normal row shows.
     */
    private HashMap<Integer, Boolean> mBoolMap;
    //用于延时
    private Handler delayHandler;
    /**
     * Keyed by position, so one row's pending reset can be cancelled without touching the others;
     * a new add for the same position replaces the stored entry.
     */
    private HashMap<Integer, MyRunnable> mRunnableMap;
    /**
     * Called on every tap of the quantity field, so it must be set before rows can be tapped.
     */
    private onStoreClickListener mOnStoreClickListener;
    /**
     * Passed unchanged as the first string argument of both analytics calls.
     */
    private String sysNo;

    /**
     * Intent extra key under which the product number reaches ProductDetailsActivity.
     */
    private static final String PRODUCTSYSNO = "productSysNo";


    /**
     * new Handler() binds to the Looper of the thread that builds the adapter, so the adapter has
     * to be built on a thread with a Looper, normally the main thread, for the delayed resets to
     * run there. All maps start empty, so every row first shows the normal layout with quantity 1.
     */
    public SaledownAdapter(Context context, List<SaledownProduct> productListBeen, String sysNo) {
        mContext = context;
        mProductListBeen = productListBeen;
        mCartLogic = new CartLogic(mContext);
        mEditMap = new HashMap<>();
        mBoolMap = new HashMap<>();
        mRunnableMap = new HashMap<>();
        delayHandler = new Handler();
        isVipShowArray = new SparseBooleanArray();
        this.sysNo = sysNo;
    }

    /**
     * Returns the live map, so a caller's changes show up on the next bind.
     */
    public HashMap<Integer, String> getmEditMap() {
        return mEditMap;
    }

    /**
     * Replaces the map object that the text listeners write into from then on; the old map is no
     * longer updated.
     */
    public void setmEditMap(HashMap<Integer, String> mEditMap) {
        this.mEditMap = mEditMap;
    }

    public void setOnStoreClickListener(onStoreClickListener mOnStoreClickListener) {
        this.mOnStoreClickListener = mOnStoreClickListener;
    }

    //更新购物车车标
    public void updateCartCount() {
        // Hands the cart badge refresh to CartLogic; it is called after each successful add.
        mCartLogic.getCartCount();
    }

    //清楚指定item的Runnable
    public void clearSingleRunnable(int position) {
        // Removes only a pending reset for this position; the success-panel state in mBoolMap is
        // left for the caller to change.
        MyRunnable myRunnable = mRunnableMap.get(position);
        delayHandler.removeCallbacks(myRunnable);
    }

    //清楚所有item的Runnable
    public void clearRunnable() {
        // Cancels the pending resets for every position but leaves the map entries and mBoolMap as
        // they are, so a row still marked true keeps its success panel until something resets it.
        for (MyRunnable runnable : mRunnableMap.values()) {
            delayHandler.removeCallbacks(runnable);
        }
    }

    //清除购买数量的状态  这样可以防止复用的问题
    public void clearEditState() {
        // After clearing, the next bind of each row sets the field to 1, and the text listener
        // writes that 1 back into the map.
        mEditMap.clear();
    }

    //清除item显示状态  解决复用的问题
    public void clearBoolState() {
        mBoolMap.clear();
    }

    //清除VIP框的显示状态  解决复用的问题
    public void clearVipShowState() {
        isVipShowArray.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own MyEditTextListener, which is pointed at a new position on every
        // bind; viewType and the context are handed to the holder constructor, which does not read
        // them.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.saledown_productlist, parent, false), viewType, parent.getContext(), new MyEditTextListener());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row is filled from the product first; the code below then restores the per-position
        // UI state and replaces every click listener, because the holder may have shown another
        // position before.
        holder.setData(mProductListBeen.get(position));

        if (isVipShowArray.get(position)) {
            holder.rlVipInfo.setVisibility(View.VISIBLE);
        } else {
            holder.rlVipInfo.setVisibility(View.GONE);
        }

        // 商品详情
        holder.rlStoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The analytics call is wrapped so that any exception it throws is only
                    // printed and the detail page still opens; IsInventory 0 is reported as 是, and
                    // any other value as 否.
                    GrowingIOStatistics.growingIOProduct(sysNo, mProductListBeen.get(position).getIsInventory() == 0 ? "是" : "否", mProductListBeen.get(position).getIC1Name(),
                            String.valueOf(mProductListBeen.get(position).getProductSysNo()),"限时抢购列表");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra(PRODUCTSYSNO, mProductListBeen.get(position).getProductSysNo());
                mContext.startActivity(intent);
            }
        });


        //初始化EditText的值  如果没点击编辑框  就不执行查询  因此再自设置设置一个值在页面显示出来
        holder.listener.updatePosition(position);
        // The listener has just been pointed at this position, so setText below fires
        // onTextChanged for this row: a saved quantity is written back, and an unsaved row stores
        // 1. For example, position 4 on its first bind puts "1" into mEditMap under key 4.
        if (mEditMap.containsKey(position)) {
            holder.etWareNumber.setText(mEditMap.get(position));
        } else {
            holder.etWareNumber.setText("1");
        }
        //控制item两种状态的显示
        if (mBoolMap.containsKey(position)) {
            // true shows only the success panel; false or no entry shows only the normal row. Both
            // views are set in every branch, so a recycled holder cannot keep the other row's
            // panel.
            if (mBoolMap.get(position)) {
                holder.rlStoreItem.setVisibility(View.GONE);
                holder.rlStoreSuccess.setVisibility(View.VISIBLE);
            } else {
                holder.rlStoreItem.setVisibility(View.VISIBLE);
                holder.rlStoreSuccess.setVisibility(View.GONE);
            }
        } else {
            holder.rlStoreItem.setVisibility(View.VISIBLE);
            holder.rlStoreSuccess.setVisibility(View.GONE);
        }

        /**
         * 点击购买数量
         */
        holder.etWareNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to 1 when no quantity is saved for this position; saved values come
                // from onTextChanged, so they are plain integer strings.
                int qt = Integer.parseInt(mEditMap.containsKey(position) ? mEditMap.get(position) : "1");
                mOnStoreClickListener.onWareClick(holder.etWareNumber, position, qt);
            }
        });

        //加入购物车
        holder.ivWareCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or zero quantity stops here with a toast, before any analytics, dialog
                // or request; the field text is trimmed before both checks.
                if (StringUtils.isEmpty(holder.etWareNumber.getText().toString().trim()) || Integer.parseInt(holder.etWareNumber.getText().toString().trim()) == 0) {
                    Toaster.showShortToast("请选择数量");
                    return;
                }

                try {
                    GrowingIOStatistics.growingIOAddCart(Integer.parseInt(holder.etWareNumber.getText().toString().trim()), sysNo, mProductListBeen.get(position).getIC1Name(),
                            String.valueOf(mProductListBeen.get(position).getProductSysNo()),"限时抢购列表");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //这里会开启dialog  注意dialog的显示和关闭
                mCartLogic.showPageLoadingDialog();
                // The loading dialog opened just before this is closed in both onRightResult and
                // onFinalFailure, so each path of this request has to keep its dismiss call.
                CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
                request.setRequestMethod(RequestManager.RequestMethod.GET);
                // The add parameter is the product number and the quantity joined by a comma; for
                // example, product 123 with quantity 3 gives "123,3".
                request.setAddParams(mProductListBeen.get(position).getProductSysNo() + "," + Integer.parseInt(holder.etWareNumber.getText().toString().trim()));
                request.request(new JsonHandler<AddCartResponse>() {

                    @Override
                    public Class<AddCartResponse> getResponseClass() {
                        return AddCartResponse.class;
                    }

                    @Override
                    public void onRightResult(AddCartResponse response, String responseString, String uri) {
                        //dialog 在请求回来-就直接关闭吧
                        mCartLogic.dismissPageLoadingDialog();
                        // Marks the row as added and rebinds it, so the success panel replaces the
                        // normal row.
                        mBoolMap.put(position, true);
                        notifyItemChanged(position);

                        //开始延时
                        myRunnable = new MyRunnable(position);
                        //这里存储的key就是 position
                        mRunnableMap.put(position, myRunnable);
                        // After 2000 ms MyRunnable puts false for this position and rebinds it,
                        // which returns the row to normal unless a button has already cancelled
                        // the runnable.
                        delayHandler.postDelayed(myRunnable, 2000);

                        // The event carries the response and a success flag to whatever EventBus
                        // subscribers are registered; updateCartCount then also asks CartLogic for
                        // the count.
                        AddCartEvent event = new AddCartEvent(true, response.getErrorInfo());
                        event.setResponse(response);
                        // 刷新角标数目
                        EventBus.getDefault().post(event);

                        updateCartCount();

                    }

                    @Override
                    public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse response) {
                        //dialog 的关闭在这里完成
                        mCartLogic.dismissPageLoadingDialog();
                        // A failure that has a response shows its error message only when one is
                        // present; with no response at all, the fixed text 无法购买 is shown. mBoolMap
                        // is not changed, so the row stays in its normal state.
                        if (response != null) {
                            if (response.getErrorMsg() != null) {
                                DialogWarning.getInstance().showOneButtonWarnDialog(mContext, response.getErrorMsg());
                            }
                        } else {
                            DialogWarning.getInstance().showOneButtonWarnDialog(mContext, "无法购买");
                        }
                    }
                });
            }
        });

        //店铺标签点击 - 取消显示
        holder.ivStoreDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //停止延时

                clearSingleRunnable(position);
                // Closing the success panel by hand cancels the pending timed reset first, so that
                // reset does not rebind the row again later.
                mBoolMap.put(position, false);
                notifyItemChanged(position);

            }
        });

        //处理个性化标签
        List<StoreBeanResponse.DataBean.ProductListBean.WPTagsBean> wpTagsBeanList = mProductListBeen.get(position).getWPTags();
        // Tags are rebuilt from scratch on every bind, because a recycled holder may still hold
        // image views from another product.
        if (wpTagsBeanList != null && wpTagsBeanList.size() > 0) {
            holder.ll_list_tag.removeAllViews();
            holder.ll_list_tag.setVisibility(View.VISIBLE);
            // LinearLayout.LayoutParams takes pixels, so each tag is 50 by 50 px whatever the
            // screen density.
            int unitSize = 50;
            //最多显示3个标签
            int size = 0;
            // At most three tags are shown; a list of five shows its first three.
            if (wpTagsBeanList.size() > 3) {
                size = 3;
            } else {
                size = wpTagsBeanList.size();
            }
            for (int i = 0; i < size; i++) {
                ImageView tagImage = new ImageView(mContext);
                // A TID outside 0 to 5 leaves the image empty, but the view is still added and
                // takes its 50 px slot.
                setTagBackground(tagImage, wpTagsBeanList.get(i).getTID());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(unitSize, unitSize);
                holder.ll_list_tag.addView(tagImage, layoutParams);
            }
        }else {
            holder.ll_list_tag.setVisibility(View.GONE);
        }

        // All three badges are hidden first, so a recycled holder never keeps a badge from the
        // previous product; the loop below only turns badges on.
        holder.btnStoreGift.setVisibility(View.GONE);
        holder.btnStoreReduce.setVisibility(View.GONE);
        holder.btnStoreRepurchase.setVisibility(View.GONE);

        if (ListUtils.isEmpty(mProductListBeen.get(position).getPromotionList())) {
            holder.btnStoreGift.setVisibility(View.GONE);
            holder.btnStoreReduce.setVisibility(View.GONE);
            holder.btnStoreRepurchase.setVisibility(View.GONE);
        } else {
            // Two badge slots are shared by several types, so a later promotion overwrites the
            // text of an earlier one. Types 0 and 1 both use the gift badge, so a list of type 0
            // then type 1 shows 满赠. Types other than 0, 1, 2, 4, 9, 11 and 12 show nothing.
            for (SaledownProduct.PromotionListBean listBean : mProductListBeen.get(position).getPromotionList()) {
                if (listBean.getPromotionType() == 0) {
                    holder.btnStoreGift.setVisibility(View.VISIBLE);
                    holder.btnStoreGift.setText("全赠");
                }
                if (listBean.getPromotionType() == 1) {
                    holder.btnStoreGift.setVisibility(View.VISIBLE);
                    holder.btnStoreGift.setText("满赠");
                }
                if (listBean.getPromotionType() == 4) {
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
                if (listBean.getPromotionType() == 2) {
                    holder.btnStoreRepurchase.setVisibility(View.VISIBLE);
                    holder.btnStoreRepurchase.setText("换购");
                }
            }
        }


        //查看其他商品  取消显示
        holder.btnToRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same reset as the delete icon: cancel the timer, mark the row as normal and
                // rebind it.
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
            }
        });

        //去购物车 - 跳转至购物车
        holder.btnToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //移除延时
                clearSingleRunnable(position);
                // The row is reset before leaving for the cart, so it shows the normal layout when
                // the list is seen again, and the cancelled timer does not rebind it in the
                // meantime.
                mBoolMap.put(position, false);
                notifyItemChanged(position);

                //跳转至购物车
                Intent intentCart = new Intent(mContext, CartActivity.class);
                mContext.startActivity(intentCart);


            }
        });

        //展示会员返利页面
        holder.ivVipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The panel is made visible before it is animated; the TranslateAnimation moves it
                // in from one full width of its own to the right, over 1000 ms.
                holder.rlVipInfo.setVisibility(View.VISIBLE);
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
                animation.setDuration(1000);
                holder.rlVipInfo.setAnimation(animation);
                animation.start();

                // Saved per position, so the panel stays open when this row is rebound after
                // scrolling.
                isVipShowArray.put(position, true);

            }
        });


        //关闭会员返利页面
        holder.ivVipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The slide-out animation is started, then the panel is set to GONE right after,
                // and the flag is cleared so later binds keep the panel hidden.
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
                animation.setDuration(1000);
                holder.rlVipInfo.setAnimation(animation);
                animation.start();
                holder.rlVipInfo.setVisibility(View.GONE);

                isVipShowArray.put(position, false);

            }
        });

    }

    /**
     * Maps a tag number from 0 to 5 to its icon; any other number sets no image.
     */
    private void setTagBackground(ImageView tagImage, int type) {
        switch (type) {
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
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so a change to that list needs a notify call
        // before the RecyclerView sees it.
        return mProductListBeen.size();
    }


    /**
     * Timed reset for one row: it holds the position it was created for and, when run on
     * delayHandler's thread, switches that row back from the success panel to the normal layout.
     */
    class MyRunnable implements Runnable {

        private int position;

        public MyRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            //在延迟线程中处理任务
            mBoolMap.put(position, false);
            notifyItemChanged(position);
        }
    }


    /**
     * Holds the row's views and the row's quantity text listener. setData draws the product, while
     * the adapter's onBindViewHolder restores the per-position state and the click handlers.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //选购成功页面
        @Bind(R.id.rl_store_success)
        RelativeLayout rlStoreSuccess;
        //选购页面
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
        /**
         * Declared as a TextView, so the quantity is set and read as text; the row's text listener
         * is attached to it in the constructor.
         */
        @Bind(R.id.et_ware_number)
        TextView etWareNumber;
        @Bind(R.id.tv_ware_unit)
        TextView tvWareUnit;
        @Bind(R.id.iv_ware_cart)
        ImageView ivWareCart;

        //下边开始的控件数据显示
        @Bind(R.id.tv_store_tip)
        TextView tvStoreTip;
        @Bind(R.id.iv_store_delete)
        ImageView ivStoreDelete;
        @Bind(R.id.btn_to_cart)
        TextView btnToCart;
        @Bind(R.id.btn_to_random)
        TextView btnToRandom;
        //满赠
        @Bind(R.id.btn_store_gift)
        TextView btnStoreGift;
        //满减
        @Bind(R.id.btn_store_reduce)
        TextView btnStoreReduce;
        //换购
        @Bind(R.id.btn_store_repurchase)
        TextView btnStoreRepurchase;
        //VIP返利
        @Bind(R.id.iv_vip_info)
        ImageView ivVipInfo;
        @Bind(R.id.rl_vip_info)
        RelativeLayout rlVipInfo;
        @Bind(R.id.iv_vip_close)
        ImageView ivVipClose;


        @Bind(R.id.tv_store_item_title1)
        TextView tvTitle1;
        @Bind(R.id.tv_store_item_value1)
        TextView tvValue1;
        @Bind(R.id.tv_store_item_title2)
        TextView tvTitle2;
        @Bind(R.id.tv_store_item_value2)
        TextView tvValue2;
        @Bind(R.id.tv_store_item_title3)
        TextView tvTitle3;
        @Bind(R.id.tv_store_item_value3)
        TextView tvValue3;
        @Bind(R.id.tv_store_item_title4)
        TextView tvTitle4;
        @Bind(R.id.tv_store_item_value4)
        TextView tvValue4;
        @Bind(R.id.tv_store_item_title5)
        TextView tvTitle5;
        @Bind(R.id.tv_store_item_value5)
        TextView tvValue5;
        @Bind(R.id.tv_product_list_crossed_price)
        TextView tvCrossedPrice;
        @Bind(R.id.pb_saledown)
        ProgressBar pbSaledown;
        @Bind(R.id.tv_saledown_progress)
        TextView tvSaledownProgress;

        @Bind(R.id.tv_ware_cart)
        TextView tvWareCart;

        @Bind(R.id.ll_spike_list_tag)
        LinearLayout ll_list_tag;

        @Bind(R.id.iv_store_business)
        ImageView ivStoreBusiness;

        /**
         * The same listener instance stays with the holder for its whole life; only its position
         * changes on each bind.
         */
        private MyEditTextListener listener;


        public ViewHolder(View itemView, int viewType, Context context, MyEditTextListener listener) {
            super(itemView);
            // Views must be bound before the listener is attached, because etWareNumber is null
            // until ButterKnife.bind fills it.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            etWareNumber.addTextChangedListener(listener);
        }

        /**
         * Draws one product into the row. The rebate texts change only when IsRebate is 1;
         * otherwise ivVipInfo, the only way to open the panel that holds them, is hidden.
         */
        public void setData(SaledownProduct saledownProduct) {
            sdvWareImage.setImageURI(Uri.parse(saledownProduct.getImageUrl()));
            tvWareTitle.setText(saledownProduct.getProductName());

            //默认黑色  选中之后就是橘色
            tvTitle1.setTextColor(ResourcesUtils.getColor(R.color.black));
            // All ten rebate cells go back to black first, so only the tiers selected for this
            // product end up orange.
            tvValue1.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvTitle2.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue2.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvTitle3.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue3.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvTitle4.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue4.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvTitle5.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue5.setTextColor(ResourcesUtils.getColor(R.color.black));

            int isRebate = saledownProduct.getIsRebate();
            if (isRebate == 1) {
                // Each selected entry at list index i colours row i + 1: index 0 lights row 1, and
                // entries at index 5 or beyond match no case and change nothing.
                for (int i = 0; i < saledownProduct.getRebateList().size(); i++) {
                    if (saledownProduct.getRebateList().get(i).getIsSelect() == 1) {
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
                            default:
                                break;
                        }
                    }
                }
                // Rows are filled straight from indices 0 to 4, so a rebate list with fewer than
                // five entries throws IndexOutOfBoundsException here; a null entry gives empty
                // texts.
                tvTitle1.setText(saledownProduct.getRebateList().get(0) == null ? "" : saledownProduct.getRebateList().get(0).getRebateName());
                tvValue1.setText(saledownProduct.getRebateList().get(0) == null ? "" : saledownProduct.getRebateList().get(0).getRebateValue());
                tvTitle2.setText(saledownProduct.getRebateList().get(1) == null ? "" : saledownProduct.getRebateList().get(1).getRebateName());
                tvValue2.setText(saledownProduct.getRebateList().get(1) == null ? "" : saledownProduct.getRebateList().get(1).getRebateValue());
                tvTitle3.setText(saledownProduct.getRebateList().get(2) == null ? "" : saledownProduct.getRebateList().get(2).getRebateName());
                tvValue3.setText(saledownProduct.getRebateList().get(2) == null ? "" : saledownProduct.getRebateList().get(2).getRebateValue());
                tvTitle4.setText(saledownProduct.getRebateList().get(3) == null ? "" : saledownProduct.getRebateList().get(3).getRebateName());
                tvValue4.setText(saledownProduct.getRebateList().get(3) == null ? "" : saledownProduct.getRebateList().get(3).getRebateValue());
                tvTitle5.setText(saledownProduct.getRebateList().get(4) == null ? "" : saledownProduct.getRebateList().get(4).getRebateName());
                tvValue5.setText(saledownProduct.getRebateList().get(4) == null ? "" : saledownProduct.getRebateList().get(4).getRebateValue());
            }
            if (saledownProduct.getIsRebate() == 1) {
                ivVipInfo.setVisibility(View.VISIBLE);
            } else {
                ivVipInfo.setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(saledownProduct.getPromotionWord())) {
                tvWarePromotionWord.setText("");
            } else {
                tvWarePromotionWord.setText(saledownProduct.getPromotionWord());
            }
            //是否可以放入购物车
            if (saledownProduct.getIsCart() == 2) {
                // Only IsCart 2 enables the cart icon; any other value disables it.
                ivWareCart.setEnabled(true);
            } else {
                ivWareCart.setEnabled(false);
            }

            // The sold-out tip 已售罄 shows for every IsCart value except 2 and -1.
            if (saledownProduct.getIsCart() == 2 || saledownProduct.getIsCart() == -1) {
                tvStoreTip.setVisibility(View.GONE);
                tvStoreTip.setText("");
            } else {
                tvStoreTip.setVisibility(View.VISIBLE);
                tvStoreTip.setText("已售罄");
                tvStoreTip.setTextColor(Color.WHITE);
            }
            //IsSeletted为1时显示图片
            if (saledownProduct.getIsSeletted() == 1) {
                ivStoreBusiness.setVisibility(View.VISIBLE);
            } else {
                ivStoreBusiness.setVisibility(View.GONE);
            }

            tvWarePrice.setText("" + saledownProduct.getPrice());
            tvPriceUnits.setText("/" + saledownProduct.getSaleUnit());

            // When ShowAvgPrice is 1, the average price is added; for example, 2.5 and 斤 give
            // (约2.5元/斤).
            if (saledownProduct.getShowAvgPrice() == 1) {
                tvWareAboutPrice.setText("(约" + saledownProduct.getAvgPrice() + "元/" + saledownProduct.getAvgUnit() + ")");
            } else {
                tvWareAboutPrice.setText("");
            }

            tvWareUnit.setText(saledownProduct.getUnit());

            tvCrossedPrice.setVisibility(saledownProduct.getIsShowCurPrice() == 1 ? View.VISIBLE : View.GONE);

            // The crossed-out price reads ¥basic/unit, plus a tab and (约avg元/avgUnit) when
            // IsShowAvgBasicPriceWP is 1; for example, 12.5, 箱, 2.5 and 斤 give ¥12.5/箱\t(约2.5元/斤).
            if (saledownProduct.getIsShowCurPrice() == 1) {
                StringBuilder priceString = new StringBuilder();
                priceString.append("¥");
                priceString.append(saledownProduct.getBasicPriceWP());
                priceString.append("/");
                priceString.append(saledownProduct.getSaleUnit());
                if (saledownProduct.getIsShowAvgBasicPriceWP() == 1) {
                    priceString.append("\t(约");
                    priceString.append(saledownProduct.getAvgBasicPriceWP());
                    priceString.append("元");
                    priceString.append("/");
                    priceString.append(saledownProduct.getAvgUnit());
                    priceString.append(")");
                }
                tvCrossedPrice.setText(priceString.toString());
                // setFlags replaces every paint flag with just hinting and strike-through, which
                // draws the line through the text.
                tvCrossedPrice.getPaint().setFlags(Paint.HINTING_ON | Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                tvCrossedPrice.setText("");
            }

            // SaleDownPre is parsed as a fraction and cut down to a whole percent: "0.456" gives
            // 45.6, which is cast to 45, so the bar is set to 45 and the text reads 已售45%. A
            // non-numeric string makes parseDouble throw.
            double originPro = Double.parseDouble(saledownProduct.getSaleDownPre());
            int realPro = (int) (originPro * 100);

            pbSaledown.setProgress(realPro);
            tvSaledownProgress.setText(String.format(Locale.US, "已售%s", (realPro + "%")));

            // Only a RUN product shows the cart icon; every other status hides it and shows the
            // status name in tvWareCart instead.
            ivWareCart.setVisibility(saledownProduct.getSaleDownStatus() == RUN ? View.VISIBLE : View.GONE);
            tvWareCart.setVisibility(saledownProduct.getSaleDownStatus() == RUN ? View.GONE : View.VISIBLE);
            tvWareCart.setText(saledownProduct.getSaleDownStatusName());
        }

    }


    /**
     * TextWatcher that records the quantity field into mEditMap under whichever position it was
     * last given by updatePosition.
     */
    public class MyEditTextListener implements TextWatcher {

        private int position;

        /**
         * Must be called before the field's text is set on bind, or that text is saved under the
         * previous position.
         */
        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int number = 0;
            // Empty text is saved as "0", so a later quantity tap passes 0 to onWareClick.
            if (StringUtils.isEmpty(s)) {
                number = 0;
            } else {
                // Text that is not a plain integer makes parseInt throw during the text change.
                number = Integer.parseInt(s.toString());
            }

            // The number is stored back as a string, so leading zeros are dropped: "03" is saved
            // as "3".
            mEditMap.put(position, number + "");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    /**
     * Implemented by the host to act on a quantity tap; qt is the saved quantity for that
     * position, or 1 if none is saved.
     */
    public interface onStoreClickListener {
        void onWareClick(View view, int position, int qt);
    }


}
