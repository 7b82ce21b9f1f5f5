/*
 * Shows a RecyclerView list of products, one row each, and lets the user pick a quantity and add
 * the product to the cart straight from the row. Row state that must survive view recycling lives
 * in the adapter, keyed by row position: typed quantities in mEditMap, added flags in mBoolMap,
 * pending revert tasks in mRunnableMap and open VIP panels in isVipShowArray. onBindViewHolder
 * fills the holder through setData, restores that state and wires the click handlers. A successful
 * add flips the row to its success panel and schedules a MyRunnable on delayHandler to flip it
 * back two seconds later. The clear methods reset each store separately.
 */
package com.ixrodor.qianxian.features.productlist;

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

import org.greenrobot.eventbus.EventBus;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {


    /**
     * The host activity. It serves as the Context for intents, the cart logic, requests and
     * dialogs, and supplies the page name for analytics calls.
     */
    private ProductListActivity mContext;
    /**
     * The backing list, held by reference. getItemCount and every bind read it by position, so any
     * outside change to it must be followed by a RecyclerView notify call.
     */
    private List<StoreBeanResponse.DataBean.ProductListBean> mProductListBeen;
    /**
     * Receives taps on the quantity view. It has no default, so it must be set through
     * setOnStoreClickListener before any row's quantity is tapped.
     */
    private onStoreClickListener mOnStoreClickListener;
    /**
     * Quantity text per position. Each row's MyEditTextListener writes it on every text change;
     * the adapter reads it back when the row is rebound or tapped.
     */
    private HashMap<Integer, String> mEditMap;
    /**
     * Per position, true while the row shows the added-to-cart panel; a missing entry counts as
     * false.
     */
    private HashMap<Integer, Boolean> mBoolMap;
    /**
     * Latest revert task scheduled for each position, kept so that one row's or all rows' pending
     * tasks can be removed from delayHandler.
     */
    private HashMap<Integer, MyRunnable> mRunnableMap;
    /**
     * The no-argument Handler uses the looper of the thread that builds the adapter, so posted
     * tasks run on that thread.
     */
    private Handler delayHandler;
    //跳转参数用
    private static final String PRODUCTSYSNO = "productSysNo";
    /**
     * Tag type ids matched against WPTags TID values in setTagBackground.
     */
    private final static int TYPENORMAL = 1;
    private final static int TYPENEW = 2;
    private final static int TYPEHOT = 3;
    private final static int TYPESPECIAL = 4;
    private final static int TYPEEND = 5;
    private final static int TYPEPRE = 6;
    private final static int TYPETREAT = 7;

    /**
     * Holds only the most recently scheduled revert task; the per-position references live in
     * mRunnableMap.
     */
    private MyRunnable myRunnable;

    /**
     * 控制VIP描述的显示
     *
     */
    private SparseBooleanArray isVipShowArray;

    //购物车逻辑类
    private CartLogic mCartLogic;

    /**
     * Returns the live map itself, so a caller's changes affect what the rows show on their next
     * bind.
     */
    public HashMap<Integer, String> getmEditMap() {
        return mEditMap;
    }

    /**
     * Replaces the map outright. The row listeners read the field mEditMap on each change, so they
     * write into the new map at once.
     */
    public void setmEditMap(HashMap<Integer, String> mEditMap) {
        this.mEditMap = mEditMap;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnStoreClickListener(onStoreClickListener mOnStoreClickListener) {
        this.mOnStoreClickListener = mOnStoreClickListener;
    }

    /**
     * Called with the tapped quantity view, its row position and the quantity recorded for that
     * row, which defaults to 1.
     */
    public interface onStoreClickListener {
        void onWareClick(View mView, int position, int oldCount);
    }


    /**
     * Keeps the list by reference and creates the empty per-position stores and the delay handler;
     * nothing is bound until RecyclerView asks for rows.
     */
    public ProductListAdapter(ProductListActivity context, List<StoreBeanResponse.DataBean.ProductListBean> ProductListBeen) {
        this.mContext = context;
        this.mProductListBeen = ProductListBeen;
        mCartLogic = new CartLogic(mContext);
        mEditMap = new HashMap<>();
        mBoolMap = new HashMap<>();
        mRunnableMap = new HashMap<>();
        delayHandler = new Handler();
        isVipShowArray = new SparseBooleanArray();
    }

    //刷新购物车数量
    public void updateCartCount() {
        // Delegates to CartLogic; it is called after every successful add.
        mCartLogic.getCartCount();
    }

    /**
     * 清除单个延时的
     *
     * @param position
     */
    public void clearSingleRunnable(int position) {
        // Cancels the pending revert for one row. The map entry stays in place, and removing a
        // task that is no longer queued has no effect.
        MyRunnable myRunnable = mRunnableMap.get(position);
        delayHandler.removeCallbacks(myRunnable);
    }

    /**
     * 清除全部延时的
     */
    public void clearRunnable() {
        // Removes every task still queued for any row. The map is not emptied and mBoolMap is not
        // reset, so rows already showing the success panel keep showing it.
        for (MyRunnable runnable : mRunnableMap.values()) {
            delayHandler.removeCallbacks(runnable);
        }
    }

    /**
     * 清除数量修改记录
     */
    public void clearEditState() {
        // After clearing, rebound rows fall back to a quantity of 1.
        mEditMap.clear();
    }

    /**
     * 清除已添加到购物车成功状态
     */
    public void clearBoolState() {
        // After clearing, every rebound row shows its normal item panel again.
        mBoolMap.clear();
    }

    /**
     * 清除VIP show状态
     */
    public void clearVipShowState() {
        // After clearing, every rebound row hides its VIP panel.
        isVipShowArray.clear();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder gets its own MyEditTextListener, which the holder attaches to its
        // quantity view; the listener is later pointed at whichever position the holder is bound
        // to.
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productlist, parent, false), viewType, parent.getContext(), new MyEditTextListener());
    }

    /**
     * Holders are reused, so every view whose state varies is set explicitly on each bind: data
     * through setData, then the VIP panel, click handlers, quantity, success panel, tags and
     * promotion badges. The handlers capture this position as a final value.
     */
    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {

        holder.setData(mProductListBeen.get(position));

        // SparseBooleanArray.get returns false for a position never stored, so the panel is hidden
        // by default.
        if (isVipShowArray.get(position)) {
            holder.rlVipInfo.setVisibility(View.VISIBLE);
        } else {
            holder.rlVipInfo.setVisibility(View.GONE);
        }

        holder.rlStoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Analytics run inside try/catch so that an exception there cannot stop the
                    // detail screen from opening; the second argument depends on whether
                    // getIsInventory() is 0.
                    GrowingIOStatistics.growingIOProduct("",
                            mProductListBeen.get(position).getIsInventory() == 0 ? "是" : "否",
                            mProductListBeen.get(position).getIC1Name(),
                            String.valueOf(mProductListBeen.get(position).getProductSysNo()),
                            mContext.getPageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                // The detail screen receives the product's system number under the key
                // productSysNo.
                intent.putExtra(PRODUCTSYSNO, mProductListBeen.get(position).getProductSysNo());
                mContext.startActivity(intent);
            }
        });

        // Must run before the quantity text is set below. setText fires the watcher, which records
        // the new text under the position it holds; without this step the value would be saved
        // under the row this holder showed before.
        holder.listener.updatePosition(position);


        //判断商品的属性
        if (mProductListBeen.get(position).getIsSeletted() == 1) {
            // The marker is shown only when getIsSeletted() is exactly 1.
            holder.ivStoreBusiness.setVisibility(View.VISIBLE);
        } else {
            holder.ivStoreBusiness.setVisibility(View.GONE);
        }

        //数量修改记录
        if (mEditMap.containsKey(position)) {
            // Restores the typed quantity; setText triggers the watcher, which writes the same
            // value back into mEditMap.
            holder.etWareNumber.setText(mEditMap.get(position));
        } else {
            // With no record the field shows 1, and the watcher then stores "1" for this position,
            // so every bound row ends up with an entry.
            holder.etWareNumber.setText("1");
        }

        //是否已经添加成功
        if (mBoolMap.containsKey(position)) {
            // true shows the success panel in place of the item panel; false or no entry shows the
            // item panel.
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

        //商品加减操作
        holder.etWareNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity passed to the listener comes from the map, not the view. An entry
                // of "3" yields 3 and a missing entry yields 1; a value that is not a whole number
                // makes parseInt throw.
                int qt = Integer.parseInt(mEditMap.containsKey(position) ? mEditMap.get(position) : "1");
                mOnStoreClickListener.onWareClick(holder.etWareNumber, position, qt);
            }
        });

        holder.ivWareCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty quantity, or one equal to 0, stops the add with a toast and sends no
                // request; text such as "5" passes.
                if (StringUtils.isEmpty(holder.etWareNumber.getText().toString().trim()) || Integer.parseInt(holder.etWareNumber.getText().toString().trim()) == 0) {
                    Toaster.showShortToast("请选择数量");
                    return;
                }


                // Analytics failures are caught and printed so they never block the add.
                try {
                    GrowingIOStatistics.growingIOAddCart(Integer.parseInt(holder.etWareNumber.getText().toString().trim()),
                            "",
                            mProductListBeen.get(position).getIC1Name(),
                            String.valueOf(mProductListBeen.get(position).getProductSysNo()),
                            mContext.getPageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loading dialog is dismissed in both the success callback and the failure
                // callback.
                mCartLogic.showPageLoadingDialog();

                CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
                request.setRequestMethod(RequestManager.RequestMethod.GET);
                // The parameter is "productSysNo,quantity"; product 1024 with quantity 3 gives
                // "1024,3". The quantity is parsed to an int first, so "03" is sent as 3.
                request.setAddParams(mProductListBeen.get(position).getProductSysNo() + "," + Integer.parseInt(holder.etWareNumber.getText().toString().trim()));

                request.request(new JsonHandler<AddCartResponse>() {
                    @Override
                    public Class<AddCartResponse> getResponseClass() {
                        return AddCartResponse.class;
                    }

                    @Override
                    public void onRightResult(AddCartResponse result, String responseString,
                                              String uri) {
                        mCartLogic.dismissPageLoadingDialog();

                        // Marks the row added and rebinds it, which swaps the item panel for the
                        // success panel.
                        mBoolMap.put(position, true);

                        notifyItemChanged(position);


                        // Schedules the revert two seconds later and stores the task by position,
                        // so clearSingleRunnable can cancel it before it fires.
                        myRunnable = new MyRunnable(position);
                        mRunnableMap.put(position, myRunnable);
                        delayHandler.postDelayed(myRunnable, 2000);

                        // Other screens learn of the add through an AddCartEvent on the default
                        // EventBus, which carries the server's error info and the full response.
                        AddCartEvent mAddCartEvent = new AddCartEvent(true, result.getErrorInfo());
                        mAddCartEvent.setResponse(result);
                        EventBus.getDefault().post(mAddCartEvent);
                        updateCartCount();
                    }

                    @Override
                    public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse result) {
                        mCartLogic.dismissPageLoadingDialog();

                        // A failure that returns a response shows that response's error message
                        // when one is present, and nothing when the message is null. A failure
                        // with no response shows the fixed "无法购买" warning.
                        if (result != null) {
                            if (result.getErrorMsg() != null) {
                                DialogWarning.getInstance().showOneButtonWarnDialog(mContext, result.getErrorMsg());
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
                // Cancels the pending revert first so it cannot rebind the row again later, then
                // returns the row to its item panel at once.
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
            }
        });

        // Tag icons are rebuilt from the product's WPTags on every bind.
        List<StoreBeanResponse.DataBean.ProductListBean.WPTagsBean> wpTagsBeanList = mProductListBeen.get(position).getWPTags();

        if (wpTagsBeanList != null && wpTagsBeanList.size() > 0) {
            // Old icons are removed first because the holder may have shown another product's
            // tags.
            holder.ll_list_tag.removeAllViews();
            holder.ll_list_tag.setVisibility(View.VISIBLE);
            int tagSize;
            // At most three icons are shown: five tags give three icons, and two tags give two.
            if (wpTagsBeanList.size() > 3) {
                tagSize = 3;
            } else {
                tagSize = wpTagsBeanList.size();
            }
            for (int i = 0; i < tagSize; i++) {
                ImageView img = new ImageView(mContext);
                setTagBackground(img, wpTagsBeanList.get(i).getTID());
                // LinearLayout.LayoutParams takes pixels, so each icon is 50 by 50 pixels at any
                // screen density.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
                holder.ll_list_tag.addView(img, layoutParams);
            }

        } else {
            // A null or empty tag list hides the container.
            holder.ll_list_tag.setVisibility(View.GONE);
        }

        //为三个促销按钮设置隐藏效果
        holder.btnStoreGift.setVisibility(View.GONE);
        holder.btnStoreReduce.setVisibility(View.GONE);
        holder.btnStoreRepurchase.setVisibility(View.GONE);

        //单独处理促销信息
        if (ListUtils.isEmpty(mProductListBeen.get(position).getPromotionList())) {
            holder.btnStoreGift.setVisibility(View.GONE);
            holder.btnStoreReduce.setVisibility(View.GONE);
            holder.btnStoreRepurchase.setVisibility(View.GONE);
        } else {
            // Each promotion type sets one of three badges. Types 0, 1 and 6 use the gift badge;
            // 3, 4, 8, 9, 11 and 12 use the reduce badge; 2 uses the repurchase badge; other types
            // show nothing. When several types share a badge, the last one in the list sets its
            // text, so types 4 then 9 leave the reduce badge reading "折扣". All three badges start
            // hidden above, so a reused row never keeps an earlier product's badge.
            for (StoreBeanResponse.DataBean.ProductListBean.PromotionListBean listBean : mProductListBeen.get(position).getPromotionList()) {
                //全赠
                if (listBean.getPromotionType() == 0) {
                    holder.btnStoreGift.setVisibility(View.VISIBLE);
                    holder.btnStoreGift.setText("全赠");
                }
                //满赠
                if (listBean.getPromotionType() == 1 || listBean.getPromotionType() == 6) {
                    holder.btnStoreGift.setVisibility(View.VISIBLE);
                    holder.btnStoreGift.setText("满赠");
                }
                //满减
                if (listBean.getPromotionType() == 4 || listBean.getPromotionType() == 3 || listBean.getPromotionType() == 8) {
                    holder.btnStoreReduce.setVisibility(View.VISIBLE);
                    holder.btnStoreReduce.setText("满减");
                }
                //折扣
                if (listBean.getPromotionType() == 9) {
                    holder.btnStoreReduce.setVisibility(View.VISIBLE);
                    holder.btnStoreReduce.setText("折扣");
                }
                //限抢
                if (listBean.getPromotionType() == 11 || listBean.getPromotionType() == 12) {
                    holder.btnStoreReduce.setVisibility(View.VISIBLE);
                    holder.btnStoreReduce.setText("限抢");
                }
                //换购
                if (listBean.getPromotionType() == 2) {
                    holder.btnStoreRepurchase.setVisibility(View.VISIBLE);
                    holder.btnStoreRepurchase.setText("换购");
                }
            }
        }


        holder.btnToRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as the delete icon: cancel the revert, mark the row not added,
                // rebind.
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
            }
        });

        holder.btnToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the row the same way before opening the cart screen, so the row shows the
                // item panel on return.
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
                Intent intentCart = new Intent(mContext, CartActivity.class);
                mContext.startActivity(intentCart);
            }
        });

        holder.ivVipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.rlVipInfo.setVisibility(View.VISIBLE);
                // Type 1 is Animation.RELATIVE_TO_SELF. The panel starts one of its own widths to
                // the right and slides into place over 1000 ms; the y offsets stay 0.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 1.0f, 1, 0.0f, 1, 0, 1, 0);
                translateAnimation.setDuration(1000);
                holder.rlVipInfo.setAnimation(translateAnimation);
                translateAnimation.start();
                // Recorded so the panel is still open when this position is rebound.
                isVipShowArray.put(position, true);
            }
        });

        holder.ivVipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reverse slide, from the panel's place to one of its own widths to the right.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 1.0f, 1, 0, 1, 0);
                translateAnimation.setDuration(1000);
                holder.rlVipInfo.setAnimation(translateAnimation);
                translateAnimation.start();
                // The panel is hidden straight after the animation starts, and the position is
                // recorded as closed so a rebind keeps it hidden.
                holder.rlVipInfo.setVisibility(View.GONE);
                isVipShowArray.put(position, false);
            }
        });
    }


    /**
     * Maps a tag TID to its icon. 0 and each constant from 1 to 5 pick one image; any other TID
     * sets no image and leaves the ImageView empty.
     */
    private void setTagBackground(ImageView tagImage, int type) {
        switch (type) {
            case 0:
                tagImage.setImageResource(R.mipmap.cuxiao);
                break;
            case TYPENORMAL:
                tagImage.setImageResource(R.mipmap.bao);
                break;
            case TYPENEW:
                tagImage.setImageResource(R.mipmap.rexiao);
                break;
            case TYPEHOT:
                tagImage.setImageResource(R.mipmap.xinpin);
                break;
            case TYPESPECIAL:
                tagImage.setImageResource(R.mipmap.jingpin);
                break;
            case TYPEEND:
                tagImage.setImageResource(R.mipmap.chuli);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per product in the list.
        return mProductListBeen.size();
    }

    /**
     * One instance per holder, created in onCreateViewHolder. It writes into the adapter's
     * mEditMap, so quantities survive recycling.
     */
    public class MyEditTextListener implements TextWatcher {
        /**
         * Position of the row the holder is bound to now; it is 0 until updatePosition is first
         * called.
         */
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Stores the parsed number as a string: empty text stores "0", "12" stores "12" and "007"
         * stores "7". Text that is not digits makes parseInt throw.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            int number;
            if (StringUtils.isEmpty(charSequence)) {
                number = 0;
            } else {
                number = Integer.parseInt(charSequence.toString());
            }
            mEditMap.put(position, number + "");
        }


        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Holds the views of one product row; ButterKnife fills the annotated fields in the
     * constructor.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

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
        @Bind(R.id.tv_product_list_crossed_price)
        TextView tvCrossedPrice;
        @Bind(R.id.ll_prd_list_tag)
        LinearLayout ll_list_tag;
        @Bind(R.id.iv_store_business)
        ImageView ivStoreBusiness;

        /**
         * Watcher attached once to the quantity view; onBindViewHolder points it at the current
         * position.
         */
        private MyEditTextListener listener;

        public ProductViewHolder(View itemView, int type, Context mContext, MyEditTextListener myEditTextListener) {
            super(itemView);
            // Binding must run before addTextChangedListener, since etWareNumber is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            listener = myEditTextListener;
            etWareNumber.addTextChangedListener(listener);
        }

        /**
         * Writes the product's own fields into the row: image, name, rebate rows, VIP icon,
         * promotion word, cart state, price texts and the struck-through basic price. Each of
         * these views is set again on every call, so no value carries over from a product the
         * holder showed earlier.
         */
        public void setData(StoreBeanResponse.DataBean.ProductListBean mProductListBean) {
            sdvWareImage.setImageURI(Uri.parse(mProductListBean.getImageUrl()));
            tvWareTitle.setText(mProductListBean.getProductName());


            // All ten rebate texts start black so a reused row loses any earlier orange highlight.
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


            if (1 == mProductListBean.getIsRebate()) {
                //如果是VIP
                for (int i = 0; i < mProductListBean.getRebateList().size(); i++) {
                    // An entry with isSelect 1 at index i colors row i+1 orange, so index 2 colors
                    // tvTitle3 and tvValue3. Indexes past 4 reach the default case and change
                    // nothing.
                    if (mProductListBean.getRebateList().get(i).getIsSelect() == 1) {
                        switch (i + 1) {
                            case 1: {
                                tvTitle1.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue1.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            }
                            case 2: {
                                tvTitle2.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue2.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            }
                            case 3: {
                                tvTitle3.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue3.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            }
                            case 4: {
                                tvTitle4.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue4.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            }
                            case 5: {
                                tvTitle5.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue5.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }


                // Reads indexes 0 to 4 directly, so this relies on the rebate list having at least
                // five entries; a null entry shows empty text.
                tvTitle1.setText(mProductListBean.getRebateList().get(0) == null ? "" : mProductListBean.getRebateList().get(0).getRebateName());
                tvValue1.setText(mProductListBean.getRebateList().get(0) == null ? "" : mProductListBean.getRebateList().get(0).getRebateValue());
                tvTitle2.setText(mProductListBean.getRebateList().get(1) == null ? "" : mProductListBean.getRebateList().get(1).getRebateName());
                tvValue2.setText(mProductListBean.getRebateList().get(1) == null ? "" : mProductListBean.getRebateList().get(1).getRebateValue());
                tvTitle3.setText(mProductListBean.getRebateList().get(2) == null ? "" : mProductListBean.getRebateList().get(2).getRebateName());
                tvValue3.setText(mProductListBean.getRebateList().get(2) == null ? "" : mProductListBean.getRebateList().get(2).getRebateValue());
                tvTitle4.setText(mProductListBean.getRebateList().get(3) == null ? "" : mProductListBean.getRebateList().get(3).getRebateName());
                tvValue4.setText(mProductListBean.getRebateList().get(3) == null ? "" : mProductListBean.getRebateList().get(3).getRebateValue());
                tvTitle5.setText(mProductListBean.getRebateList().get(4) == null ? "" : mProductListBean.getRebateList().get(4).getRebateName());
                tvValue5.setText(mProductListBean.getRebateList().get(4) == null ? "" : mProductListBean.getRebateList().get(4).getRebateValue());

            }

            if (mProductListBean.getIsRebate() == 1) {
                ivVipInfo.setVisibility(View.VISIBLE);
            } else {
                ivVipInfo.setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(mProductListBean.getPromotionWord())) {
                tvWarePromotionWord.setText("");
            } else {
                tvWarePromotionWord.setText(mProductListBean.getPromotionWord());
            }

            // Only isCart 2 enables the cart icon.
            if (mProductListBean.getIsCart() == 2) {
                ivWareCart.setEnabled(true);
            } else {
                ivWareCart.setEnabled(false);

            }

            // isCart 2 or -1 hides the tip; any other value shows the white "已售罄" tip. Since the
            // icon is disabled for every value but 2, -1 gives a disabled icon with no tip.
            if (mProductListBean.getIsCart() == 2 || mProductListBean.getIsCart() == -1) {
                tvStoreTip.setVisibility(View.GONE);
                tvStoreTip.setText("");
            } else {
                tvStoreTip.setVisibility(View.VISIBLE);
                tvStoreTip.setText("已售罄");
                tvStoreTip.setTextColor(Color.WHITE);
            }

            tvWarePrice.setText("" + mProductListBean.getPrice());

            // The unit is joined with a slash, so saleUnit "kg" gives "/kg".
            tvPriceUnits.setText("/" + mProductListBean.getSaleUnit());

            if (mProductListBean.getShowAvgPrice() == 1) {
                // With showAvgPrice 1, an average price of 2.5 per kg reads "(约2.5元/kg)".
                tvWareAboutPrice.setText("(" + "约" + mProductListBean.getAvgPrice() + "元/" + mProductListBean.getAvgUnit() + ")");
            } else {
                tvWareAboutPrice.setText("");
            }

            tvWareUnit.setText(mProductListBean.getUnit());

            // Shown only when isShowCurPrice is 1; otherwise the text is also cleared.
            tvCrossedPrice.setVisibility(mProductListBean.getIsShowCurPrice() == 1 ? View.VISIBLE : View.GONE);
            if (mProductListBean.getIsShowCurPrice() == 1) {
                StringBuilder mStringBuilder = new StringBuilder();
                mStringBuilder
                        .append("¥")
                        .append(mProductListBean.getBasicPriceWP())
                        .append("/")
                        .append(mProductListBean.getSaleUnit());

                // With the average flag set, basic price 30 per box and average 3 per kg give
                // "¥30/box", a tab, then "(约3元/kg)".
                if (mProductListBean.getIsShowAvgBasicPriceWP() == 1) {
                    mStringBuilder
                            .append("\t")
                            .append("(约")
                            .append(mProductListBean.getAvgBasicPriceWP())
                            .append("元")
                            .append("/")
                            .append(mProductListBean.getAvgUnit())
                            .append(")");
                }

                tvCrossedPrice.setText(mStringBuilder.toString());
                // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
                // text is drawn crossed out.
                tvCrossedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tvCrossedPrice.setText("");
            }
        }


    }


    /**
     * Delayed task that returns one row from the success panel to the item panel.
     */
    class MyRunnable implements Runnable {
        private int position;

        public MyRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            // Runs on delayHandler two seconds after a successful add unless cancelled; it marks
            // the position not added and rebinds it.
            mBoolMap.put(position, false);
            notifyItemChanged(position);
        }
    }

}
