/*
 * Shows each cart line of a list of product beans as a RecyclerView row and passes row actions
 * back to the caller. onCreateViewHolder inflates item_cart_list, and the ViewHolder constructor
 * binds its views. onBindViewHolder then fills a row from its bean in a fixed order: coupon and
 * rebate strips, stock state, image, title and price, then three promotion blocks (cash or
 * discount, exchange purchase, gifts), and finally click handlers. Check, delete and quantity taps
 * go to the registered onCartClickListener. The gift and exchange buttons start activities
 * themselves, with extras read from the bean's hit list when the tap happens.
 */
package com.ixrodor.qianxian.features.cart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.features.cart.model.CartResponse;
import com.ixrodor.qianxian.features.order.GiftActivity;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.ScreenUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the caller's list by reference and reads it by position both at bind time and inside click
 * handlers, so whatever the list holds when a tap happens is what the handler uses.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {


    /**
     * Used to start activities from click handlers, to resolve colors, and to build the child rows
     * in createGiftVIew and createRepurchaseView.
     */
    private Context context;
    /**
     * The same list object the constructor received, not a copy. getItemCount returns its size,
     * and the gift and exchange handlers index it again when tapped.
     */
    private List<CartResponse.DataBean.AppSingleProductListBean> mCartSet;

    /**
     * Stays null until setOnCartClickListener is called. onBindViewHolder attaches the check,
     * delete and quantity handlers only when this field is non-null at bind time.
     */
    private onCartClickListener mOnCartClickListener;

    /**
     * A row bound before this call keeps no check, delete or quantity handler until it is bound
     * again, so set the listener before the list is shown.
     */
    public void setOnCartClickListener(onCartClickListener listener) {
        mOnCartClickListener = listener;
    }


    /**
     * Each callback receives the tapped view and the position value the row was bound with, which
     * is not necessarily the row's current adapter position.
     */
    public interface onCartClickListener {
        /*
        * 选中
        * **/
        public void onItemChecked(View v, int position);

        /*
        * 删除
        * **/
        public void onItemDelete(View v, int position);

        /*
        * 更新数量
        * **/
        public void onItemUpdate(View v, int position);
        /**
         * 条目点击
         */
        public void onItemClick(View v, int position);

    }

    /**
     * Keeps both references as they are. data must be non-null, because getItemCount and
     * onBindViewHolder call it directly.
     */
    public CartAdapter(Context context, List<CartResponse.DataBean.AppSingleProductListBean> data) {
        this.context = context;
        mCartSet = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's root layout params are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_list, parent,
                false);
        return new ViewHolder(v);
    }

    /**
     * Recycled holders come back with the previous row's state, so most views get set on both
     * branches. The gift containers are emptied before new children are added.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CartResponse.DataBean.AppSingleProductListBean bean = mCartSet.get(position);
        //无特权
        if (bean.getProduct().getIsUseCoupon() == 1) {
            holder.llCartNoPrivilege.setVisibility(View.GONE);
        } else {
            holder.llCartNoPrivilege.setVisibility(View.VISIBLE);
        }

        //返利
        if (bean.getProduct().getIsRebate() == 1) {
            holder.llCartRebate.setVisibility(View.VISIBLE);
            holder.tvGoodsRebate.setText("预计约返" + bean.getProduct().getRebatePointValue() + "积分");
        } else {
            holder.llCartRebate.setVisibility(View.GONE);
            holder.tvGoodsRebate.setText("");
        }
        //库存
        if (bean.getProduct().getIsInvertory() == 0) {
            //设置不可以被修改选定
            holder.cbCartItem.setEnabled(false);
            holder.cbCartItem.setButtonDrawable(R.mipmap.cb_enable);
            holder.tvCartItem.setVisibility(View.VISIBLE);
        } else {
            holder.etCartItemNum.setEnabled(true);
            holder.tvCartItem.setVisibility(View.GONE);
            holder.cbCartItem.setEnabled(true);
            holder.cbCartItem.setButtonDrawable(R.drawable.sl_cart_check);
            if (bean.getProduct().getIsSelected() == 1) {
                holder.cbCartItem.setChecked(true);
            } else {
                holder.cbCartItem.setChecked(false);
            }
        }
        holder.sdvCatItem.setImageURI(Uri.parse(bean.getProduct().getProductBigSrc()));
        holder.sdvCatItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                	// Any exception from the statistics call is printed and swallowed, so the
                	// detail page still opens. The second argument is "是" when isInvertory is 0
                	// and "否" otherwise.
                	GrowingIOStatistics.growingIOProduct("", bean.getProduct().getIsInvertory()==0?"是":"否", bean.getProduct().getIC1Name(), String.valueOf(bean.getProduct().getSysNo()), "购物车列表");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(context,ProductDetailsActivity.class);
                intent.putExtra("productSysNo",bean.getProduct().getSysNo());
                context.startActivity(intent);
            }
        });

        holder.tvCartItemTitle.setText(bean.getProduct().getProductName());
        holder.tvCartItemPrice.setText("¥"+bean.getProduct().getPrice());
        // The span covers index 0 to 1, which is only the currency sign. For example, price 9.9
        // gives "¥9.9", where only "¥" is drawn at 13dp (converted to pixels by ScreenUtils) and
        // the digits keep the TextView's own size.
        Spannable span = new SpannableString(holder.tvCartItemPrice.getText());
        span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(13)), 0, 1, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvCartItemPrice.setText(span);
        holder.etCartItemNum.setText(bean.getProduct().getQuantity() + "");


        // The divider and the promotion area appear when at least one of the five Un* beans is
        // non-null or the hit list has entries. For example, a product with only an UnHuanGouBean
        // still shows them.
        if (bean.getProduct().getUnCashBean() == null
                && bean.getProduct().
                getUnDiscountBean() == null

                && bean.getProduct().getUnGiftBean() == null
                && bean.getProduct().getUnAllGiftBean() == null
                && ListUtils.isEmpty(bean.getAppHitBaseList()) && bean.getProduct().getUnHuanGouBean() == null) {

            holder.cartItemLine.setVisibility(View.GONE);
            holder.llSinglePromotion.setVisibility(View.GONE);
        } else {
            holder.cartItemLine.setVisibility(View.VISIBLE);
            holder.llSinglePromotion.setVisibility(View.VISIBLE);
        }
        // Hides the cash and gift blocks and empties both child lists before the blocks below
        // decide again, so a recycled row never keeps the previous row's gift lines.
        // llSingleGiftPro is not reset here; every path of the exchange block sets it.
        holder.llSingleCash.setVisibility(View.GONE);
        holder.llSingleGift.setVisibility(View.GONE);
        holder.llSingleGiftList.removeAllViews();
        holder.llSingleGiftListPro.removeAllViews();
        //单品是否有返现
        if (bean.getProduct().getUnCashBean() == null && bean.getProduct().getUnDiscountBean() == null) {

            CartResponse.AppHitBaseListBean hitCashBean = null;
            if (!ListUtils.isEmpty(bean.getAppHitBaseList())) {
                for (CartResponse.AppHitBaseListBean hitBaseListBean : bean.getAppHitBaseList()) {
                    //获取单品的满减或者返现信息
                    if (hitBaseListBean.getHitBaseType() == 9
                            || hitBaseListBean.getHitBaseType() == 4
                            || hitBaseListBean.getHitBaseType() == 11
                            || hitBaseListBean.getHitBaseType() == 12
                            || hitBaseListBean.getHitBaseType() == 10
                            || hitBaseListBean.getHitBaseType() == 3) {
                        hitCashBean = hitBaseListBean;

                    }
                }
            }
            if (hitCashBean != null) {
                holder.llSingleCash.setVisibility(View.VISIBLE);
                // Names that contain a closing font tag are rendered as HTML through
                // Html.fromHtml; other names are shown as plain text in global_black_light.
                if (!hitCashBean.getHitBaseName().contains("</font>")) {
                    holder.tvSingleCashName.setText(hitCashBean.getHitBaseName());
                    holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color
                            .global_black_light));
                } else {
                    holder.tvSingleCashName.setText(Html.fromHtml(hitCashBean.getHitBaseName
                            () + ""));
                }
                // Maps the hit type to a label: 4, 9 and 10 give "折扣", 11 and 12 give "限抢", and 3
                // gives "满减". A matched hit always gets one of these, because the search above
                // accepts only these six types.
                if (hitCashBean.getHitBaseType() == 4) {
                    holder.tvCashType.setText("折扣");
                } else if (hitCashBean.getHitBaseType() == 9) {
                    holder.tvCashType.setText("折扣");
                } else if (hitCashBean.getHitBaseType() == 11) {
                    holder.tvCashType.setText("限抢");
                } else if (hitCashBean.getHitBaseType() == 12) {
                    holder.tvCashType.setText("限抢");
                } else if (hitCashBean.getHitBaseType() == 10) {
                    holder.tvCashType.setText("折扣");
                } else if (hitCashBean.getHitBaseType() == 3) {
                    holder.tvCashType.setText("满减");
                }
                holder.tvSingleCashNum.setText("已参加");
                holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color
                        .global_black_light));
                holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
            } else {
                holder.llSingleCash.setVisibility(View.GONE);
            }
        } else {
            // Reached when at least one unmet bean exists. unCashBean is checked first, so when
            // both are present the "满减" branch wins and the discount bean is ignored. Both
            // branches use the orange background and show the bean's msg instead of "已参加".
            holder.llSingleCash.setVisibility(View.VISIBLE);
            if (bean.getProduct
                    ().getUnCashBean() == null) {

                holder.tvCashType.setText("折扣");
                holder.tvSingleCashNum.setText(bean.getProduct().getUnDiscountBean()
                        .getMsg());
                holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color
                        .global_black_light));
                if (!bean.getProduct().getUnDiscountBean().getPromotionsName().
                        contains("</font>")) {
                    holder.tvSingleCashName.setText(bean.getProduct().getUnDiscountBean()
                            .getPromotionsName());
                    holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color
                            .global_black_light));
                } else {
                    holder.tvSingleCashName.setText(Html.fromHtml(bean.getProduct().getUnDiscountBean
                            ().getPromotionsName() + ""));
                }
                holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_orange);
            } else {

                holder.tvCashType.setText("满减");
                holder.tvSingleCashNum.setText(bean.getProduct().getUnCashBean()
                        .getMsg());
                holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color
                        .global_black_light));
                if (!bean.getProduct().getUnCashBean().getPromotionsName().contains("</font>")) {
                    holder.tvSingleCashName.setText((bean.getProduct().getUnCashBean()
                            .getPromotionsName()));
                    holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color
                            .global_black_light));
                } else {
                    holder.tvSingleCashName.setText(Html.fromHtml(bean.getProduct().getUnCashBean
                            ().getPromotionsName() + ""));
                }
                holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_orange);
            }
        }

        //单品是否有换购
        if (bean.getProduct().getUnHuanGouBean() == null) {
            CartResponse.AppHitBaseListBean hitGiftBean = null;
            if (ListUtils.isEmpty(bean.getAppHitBaseList())) {

            } else {
                for (CartResponse.AppHitBaseListBean hitBaseListBean : bean.getAppHitBaseList()) {
                    if (hitBaseListBean.getHitBaseType() == 2) {//换购
                        hitGiftBean = hitBaseListBean;
                    }
                }
            }
            if (hitGiftBean != null) {
                holder.llSingleGiftPro.setVisibility(View.VISIBLE);
                holder.tvSingleGiftNamePro.setText(hitGiftBean.getHitBaseName());
                holder.tvSingleGiftTypePro.setText("换购");

                holder.tvSingleGiftTypePro.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleGiftNamePro.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvSingleGiftNumPro.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvSingleGiftTypePro.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                holder.tvSingleGiftNumPro.setVisibility(View.GONE);
                holder.tvSingleGiftGoPro.setVisibility(View.VISIBLE);

                boolean isShowCXHuanGou = false;

                // Adds one row per selected product across all select promotions. For example, two
                // promotions holding 1 and 2 products give three rows. The flag turns true on the
                // first row added, and picks "重新选购" over "去选购"; the button text is only set when
                // the promotions list is non-empty.
                if (ListUtils.isEmpty(hitGiftBean.getAppSelectPromotions())) {
                    holder.llSingleGiftListPro.setVisibility(View.GONE);
                } else {
                    holder.llSingleGiftListPro.setVisibility(View.VISIBLE);

                    for (int i = 0; i < hitGiftBean.getAppSelectPromotions().size(); i++) {
                        if (!ListUtils.isEmpty(hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct())) {
                            for (int j = 0; j < hitGiftBean.getAppSelectPromotions().get(i)
                                    .getAppSelectProduct().size(); j++) {
                                holder.llSingleGiftListPro.addView(createRepurchaseView(
                                        hitGiftBean.getAppSelectPromotions().get(i)
                                                .getAppSelectProduct().get(j).getPrice(),
                                        hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct()
                                                .get(j).getProductName(),
                                        hitGiftBean.getAppSelectPromotions().get(i)
                                                .getAppSelectProduct()
                                                .get(j).getQuantity() + ""));
                                isShowCXHuanGou = true;

                            }
                        }
                    }
                    if (isShowCXHuanGou) {
                        holder.tvSingleGiftGoPro.setText("重新选购");
                    } else {
                        holder.tvSingleGiftGoPro.setText("去选购");
                    }

                }

            } else {
                holder.llSingleGiftPro.setVisibility(View.GONE);
            }
        } else {
            // An unmet exchange bean replaces any hit: it shows the bean's msg, hides the go
            // button and uses the orange background.
            holder.llSingleGiftPro.setVisibility(View.VISIBLE);
            holder.tvSingleGiftNamePro.setText(bean.getProduct().getUnHuanGouBean()
                    .getPromotionsName());
            holder.tvSingleGiftTypePro.setText("换购");

            holder.tvSingleGiftNumPro.setVisibility(View.VISIBLE);
            holder.tvSingleGiftNumPro.setText(bean.getProduct().
                    getUnHuanGouBean().getMsg());
            holder.tvSingleGiftGoPro.setVisibility(View.GONE);
            holder.tvSingleGiftTypePro.setTextColor(context.getResources().getColor(R.color
                    .global_white));
            holder.tvSingleGiftNamePro.setTextColor(context.getResources().getColor(R.color
                    .global_black_light));
            holder.tvSingleGiftNumPro.setTextColor(context.getResources().getColor(R.color
                    .global_black_light));
            holder.tvSingleGiftTypePro.setBackgroundResource(R.drawable.bg_btn_cart_small_light_orange);

        }

        //单品是否满减赠品与全赠赠品
        if (bean.getProduct().getUnGiftBean() == null && bean.getProduct().getUnAllGiftBean() == null) {
            CartResponse.AppHitBaseListBean hitGiftBean = null;
            if (ListUtils.isEmpty(bean.getAppHitBaseList())) {

            } else {
                for (CartResponse.AppHitBaseListBean hitBaseListBean : bean.getAppHitBaseList()) {
                    if (hitBaseListBean.getHitBaseType() == 1 //已参加满赠
                            || hitBaseListBean.getHitBaseType() == 0) {//全赠
                        hitGiftBean = hitBaseListBean;
                    }
                }
            }
            if (hitGiftBean != null) {
                holder.llSingleGift.setVisibility(View.VISIBLE);
                holder.tvSingleGiftName.setText(hitGiftBean.getHitBaseName());
                // Only types 1 and 0 reach here, so any value other than 1 is labelled "全赠".
                holder.tvSingleGiftType.setText(hitGiftBean.getHitBaseType() == 1 ? "满赠" : "全赠");
                holder.tvSingleGiftType.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleGiftName.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvSingleGiftNum.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvSingleGiftType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                holder.tvSingleGiftNum.setVisibility(View.GONE);
                holder.tvSingleGiftGo.setVisibility(hitGiftBean.getHitBaseType() == 1 ? View
                        .VISIBLE : View.GONE);

                if (hitGiftBean.getHitBaseType() == 1) {
                    if (ListUtils.isEmpty(hitGiftBean.getAppSelectPromotions())) {
                        holder.llSingleGiftList.setVisibility(View.GONE);
                    } else {
                        holder.llSingleGiftList.setVisibility(View.VISIBLE);

                        for (int i = 0; i < hitGiftBean.getAppSelectPromotions().size(); i++) {
                            if (!ListUtils.isEmpty(hitGiftBean.getAppSelectPromotions().
                                    get(i).getAppSelectProduct())) {
                                for (int j = 0; j < hitGiftBean.getAppSelectPromotions()
                                        .get(i).getAppSelectProduct().size(); j++) {
                                    holder.llSingleGiftList.addView(createGiftVIew
                                            (hitGiftBean.getAppSelectPromotions().get(i)
                                                    .getAppSelectProduct().get(j).getProductName(),
                                                    hitGiftBean.getAppSelectPromotions().get(i)
                                                    .getAppSelectProduct().get(j).getQuantity() + ""));
                                }
                            }
                        }
                    }
                } else {
                    if (ListUtils.isEmpty(hitGiftBean.getAppHitBaseDescList())) {
                        holder.llSingleGiftList.setVisibility(View.GONE);
                    } else {
                        holder.llSingleGiftList.setVisibility(View.VISIBLE);

                        for (int i = 0; i < hitGiftBean.getAppHitBaseDescList().size(); i++) {

                            holder.llSingleGiftList.addView(createGiftVIew
                                    (hitGiftBean.getAppHitBaseDescList().get(i).getHitBaseName
                                            (), hitGiftBean.getAppHitBaseDescList().get(i)
                                            .getQuantity() + ""));
                        }
                    }
                }

            } else {
                holder.llSingleGift.setVisibility(View.GONE);
            }
        } else {
            holder.llSingleGift.setVisibility(View.VISIBLE);

            // unGiftBean is checked first, so when both unmet beans exist the "满赠" branch is
            // shown. Both branches show the bean's msg and hide the go button.
            if (bean.getProduct().getUnGiftBean() == null) {

                holder.tvSingleGiftName.setText(bean.getProduct().getUnAllGiftBean()
                        .getPromotionsName());
                holder.tvSingleGiftType.setText("全赠");

                holder.tvSingleGiftNum.setVisibility(View.VISIBLE);
                holder.tvSingleGiftNum.setText(bean.getProduct().getUnAllGiftBean().getMsg());
                holder.tvSingleGiftGo.setVisibility(View.GONE);
                holder.tvSingleGiftType.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleGiftName.setTextColor(context.getResources().getColor(R.color
                        .global_black_light));
                holder.tvSingleGiftNum.setTextColor(context.getResources().getColor(R.color
                        .global_black_light));
                holder.tvSingleGiftType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_orange);
            } else {
                holder.tvSingleGiftName.setText(bean.getProduct().getUnGiftBean().getPromotionsName());
                holder.tvSingleGiftType.setText("满赠");
                holder.tvSingleGiftNum.setVisibility(View.VISIBLE);
                holder.tvSingleGiftNum.setText(bean.getProduct().getUnGiftBean().getMsg());
                holder.tvSingleGiftGo.setVisibility(View.GONE);

                holder.tvSingleGiftType.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleGiftName.setTextColor(context.getResources().getColor(R.color
                        .global_black_light));
                holder.tvSingleGiftNum.setTextColor(context.getResources().getColor(R.color
                        .global_black_light));
                holder.tvSingleGiftType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_orange);
            }
        }


        // Each handler reports the position parameter captured at bind time. If items are inserted
        // or removed without the rows being bound again, callbacks receive the old index.
        if (mOnCartClickListener != null) {
            holder.ivCartItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCartClickListener.onItemDelete(holder.ivCartItemDelete, position);
                }
            });
            holder.etCartItemNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCartClickListener.onItemUpdate(holder.etCartItemNum, position);
                }
            });

            holder.cbCartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCartClickListener.onItemChecked(holder.cbCartItem, position);
                }
            });

        }

        //满赠去选赠品
        holder.tvSingleGiftGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GiftActivity.class);
                intent.putExtra("From", "child");
                for (CartResponse.AppHitBaseListBean typeBean : mCartSet.get(position).getAppHitBaseList()) {
                    if (typeBean.getHitBaseType() == 1) {//满赠
                        int selectgift = 0;
                        if (!ListUtils.isEmpty(typeBean.getAppSelectPromotions()) && !ListUtils.isEmpty(typeBean
                                .getAppSelectPromotions().get(0).getAppSelectProduct())) {
                            selectgift = typeBean.getAppSelectPromotions().get(0)
                                    .getAppSelectProduct().get(0).getSysNo();
                        }
                        intent.putExtra("SelectGift", selectgift + "");
                        intent.putExtra("AppGiftChild", (Serializable) typeBean.getAppHitBaseDescList());
                        intent.putExtra("PromotionSysNo", typeBean.getPromotionsSysNo() + "");
                        intent.putExtra("type", typeBean.getPromotionType() + "");
                        intent.putExtra("Ceng", typeBean.getHitCeng() + "");
                        intent.putExtra("ProductSysNo", mCartSet.get(position).getProduct().getSysNo() + "");
                    }
                }
                context.startActivity(intent);
            }
        });


        //去换购
        holder.tvSingleGiftGoPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RepurchaseActivity.class);
                intent.putExtra("From", "child");
                for (CartResponse.AppHitBaseListBean typeBean : mCartSet.get(position).getAppHitBaseList()) {
                    if (typeBean.getHitBaseType() == 2) {//换购
                        int selectgift = 0;
                        if (!ListUtils.isEmpty(typeBean.getAppSelectPromotions()) && !ListUtils.isEmpty(typeBean
                                .getAppSelectPromotions().get(0).getAppSelectProduct())) {
                            selectgift = typeBean.getAppSelectPromotions().get(0)
                                    .getAppSelectProduct().get(0).getSysNo();
                        }
                        intent.putExtra("SelectGift", selectgift + "");
                        intent.putExtra("AppGiftChild", (Serializable) typeBean.getAppHitBaseDescList());
                        intent.putExtra("PromotionSysNo", typeBean.getPromotionsSysNo() + "");
                        intent.putExtra("type", typeBean.getPromotionType() + "");
                        intent.putExtra("Ceng", typeBean.getHitCeng() + "");
                        intent.putExtra("ProductSysNo", mCartSet.get(position).getProduct().getSysNo
                                () + "");
                        intent.putExtra("AddPriceBuyDesc", typeBean.getAddPriceBuyDesc() + "");
                    }
                }
                context.startActivity(intent);
            }
        });

    }



    @Override
    public int getItemCount() {
        // Reads the size of the live list on every call, so the caller's changes to it show up
        // once the adapter is notified.
        return mCartSet.size();
    }

    /**
     * Builds one gift line: a weighted title that takes the remaining width, and a right-aligned
     * count, both at 12dp in light_grey, with 1dp top and bottom margins. For example, title "A"
     * and number "2" give "\t\t\tA" on the left and "x2件" on the right; the three tabs indent the
     * title.
     */
    public View createGiftVIew(String title, String number) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout view = new LinearLayout(context);
        lp.topMargin = ScreenUtils.dpToPx(1);
        lp.bottomMargin = ScreenUtils.dpToPx(1);

        view.setLayoutParams(lp);

        view.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        params1.weight = 1.0f;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = new TextView(context);
        TextView tvValue = new TextView(context);
        tvTitle.setLayoutParams(params1);
        tvValue.setLayoutParams(params2);

        tvTitle.setText("\t\t\t" + title);
        tvTitle.setTextColor(context.getResources().getColor(R.color.light_grey));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        tvValue.setText("x" + number + "件");
        tvValue.setGravity(Gravity.RIGHT);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        tvValue.setTextColor(context.getResources().getColor(R.color.light_grey));


        view.addView(tvTitle);
        view.addView(tvValue);

        return view;
    }

    /**
     * Builds one exchange line as two HTML font spans, the price then the title, next to a
     * right-aligned count with a 20dp right margin, all at 14dp. For example, price "5.00", title
     * "B" and number "1" give "￥5.00 B" on the left and "x1件" on the right.
     */
    public View createRepurchaseView(String price, String title, String number) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout view = new LinearLayout(context);

        view.setLayoutParams(lp);
        view.setPadding(0, 0, 0, ScreenUtils.dpToPx(2));
        view.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        params1.weight = 1.0f;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.rightMargin = ScreenUtils.dpToPx(20);
        TextView tvTitle = new TextView(context);
        TextView tvValue = new TextView(context);
        tvTitle.setLayoutParams(params1);
        tvValue.setLayoutParams(params2);

        String content = "<font color=\"#EBA638\">￥" + price + "</font> <font color=" +
                "\"#888888\">" + title + "</font>";


        tvTitle.setText(Html.fromHtml(content));


        tvTitle.setGravity(Gravity.LEFT);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        tvValue.setText("x" + number + "件");
        tvValue.setGravity(Gravity.RIGHT);
        tvValue.setTextColor(context.getResources().getColor(R.color.light_grey));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        view.addView(tvTitle);
        view.addView(tvValue);
        return view;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_single_gift_list)
        LinearLayout llSingleGiftList;
        @Bind(R.id.ll_single_gift_list_pro)
        LinearLayout llSingleGiftListPro;
        @Bind(R.id.cb_cart_item)
        CheckBox cbCartItem;
        @Bind(R.id.sdv_cat_item)
        SimpleDraweeView sdvCatItem;
        @Bind(R.id.tv_cart_item)
        TextView tvCartItem;
        @Bind(R.id.tv_cart_item_title)
        TextView tvCartItemTitle;
        @Bind(R.id.tv_cart_item_price)
        TextView tvCartItemPrice;
        @Bind(R.id.iv_cart_item_delete)
        ImageView ivCartItemDelete;
        @Bind(R.id.cart_item_line)
        View cartItemLine;
        @Bind(R.id.tv_single_cash_type)
        TextView tvCashType;
        @Bind(R.id.tv_single_gift_type_pro)
        TextView tvSingleGiftTypePro;
        @Bind(R.id.tv_single_gift_name_pro)
        TextView tvSingleGiftNamePro;
        @Bind(R.id.tv_single_gift_num_pro)
        TextView tvSingleGiftNumPro;
        @Bind(R.id.tv_single_gift_go_pro)
        TextView tvSingleGiftGoPro;
        @Bind(R.id.ll_single_gift_Pro)
        LinearLayout llSingleGiftPro;
        @Bind(R.id.tv_single_cash_name)
        TextView tvSingleCashName;
        @Bind(R.id.tv_single_cash_num)
        TextView tvSingleCashNum;
        @Bind(R.id.ll_single_cash)
        LinearLayout llSingleCash;
        /**
         * Declared as TextView, so castView in the binder only requires the layout's view to be a
         * TextView or a subclass of it.
         */
        @Bind(R.id.et_cart_item_num)
        TextView etCartItemNum;
        @Bind(R.id.tv_single_gift_type)
        TextView tvSingleGiftType;
        @Bind(R.id.tv_single_gift_name)
        TextView tvSingleGiftName;
        @Bind(R.id.tv_single_gift_num)
        TextView tvSingleGiftNum;
        @Bind(R.id.ll_cart_no_privilege)
        LinearLayout llCartNoPrivilege;
        @Bind(R.id.ll_cart_rebate)
        LinearLayout llCartRebate;
        @Bind(R.id.tv_goods_rebate)
        TextView tvGoodsRebate;
        @Bind(R.id.tv_single_gift_go)
        TextView tvSingleGiftGo;
        @Bind(R.id.ll_single_gift)
        LinearLayout llSingleGift;
        @Bind(R.id.ll_single_promotion)
        LinearLayout llSinglePromotion;

        /**
         * Binding in the constructor means each holder looks up its views once, when it is
         * created, rather than on every onBindViewHolder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
