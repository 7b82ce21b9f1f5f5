/*
 * Binds each cart row in a RecyclerView from two parallel lists: a product list that gives each
 * row its item, stock, price, rebate and per-product promotions, and a group promotion list read
 * at the same position. onBindViewHolder first fills the product section, then resets and rebuilds
 * three per-product promotion blocks (cash, repurchase, gift), and finally, only on a row flagged
 * as first, rebuilds the group promotion blocks from the group entry. Gift and repurchase rows are
 * built on the fly by createGiftVIew and createRepurchaseView and appended into LinearLayouts that
 * are emptied on each bind, because recycled holders keep views from earlier rows. Delete,
 * quantity and checkbox taps go to an optional listener, while image, gift and repurchase taps
 * start activities directly with promotion data in Intent extras.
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
import com.ixrodor.qianxian.features.cart.model.CartResponse;
import com.ixrodor.qianxian.features.order.GiftActivity;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.ScreenUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Adapter whose item count comes from the product list alone; the group promotion list is read by
 * the same position, so it must hold at least as many entries as the product list or binding a row
 * throws from get(position).
 */
public class CartMutilAdapter extends RecyclerView.Adapter<CartMutilAdapter.ViewHolder>{
    /**
     * Used to start activities, read colors and create the gift and repurchase row views;
     * startActivity is called on it without a new-task flag, which the platform accepts from an
     * Activity context.
     */
    private Context context;
    /**
     * One entry per row; each supplies the product, its isFirst flag and its own hit list, which
     * drive the per-product promotion blocks and the extras of the gift and repurchase intents.
     */
    private List<CartResponse.DataBean.AppSingleProductListBean> mCartSet;
    /**
     * Read in parallel with mCartSet at the same position; its hit list only affects the views on
     * rows whose product entry reports isFirst, where it drives the group promotion blocks and
     * their buttons.
     */
    private List<CartResponse.DataBean.AppMutilProductListBean> mMutilActivity;
    /**
     * May stay null; onBindViewHolder attaches the delete, quantity and checkbox handlers only
     * when it is set, so it should be set before rows are bound.
     */
    private CartMutilAdapter.onCartMutilClickListener mOnCartClickListener;

    /**
     * Takes effect for rows bound after the call; rows already on screen keep whatever click
     * handlers they got at their last bind until they are bound again, for example after
     * notifyDataSetChanged.
     */
    public void setOnCartClickListener(onCartMutilClickListener onCartClickListener) {
        this.mOnCartClickListener = onCartClickListener;
    }

    /**
     * Stores the two list references as given, so later changes to those lists show up once the
     * adapter is notified.
     */
    public CartMutilAdapter(Context context,List<CartResponse.DataBean.AppSingleProductListBean> mCartSet,
                            List<CartResponse.DataBean.AppMutilProductListBean> mMutilActivity) {
        this.context = context;
        this.mCartSet = mCartSet;
        this.mMutilActivity=mMutilActivity;

    }



    /**
     * Every row uses the same layout and so a single view type; the parent is passed so the
     * layout's own params apply, and attachToRoot is false because RecyclerView adds the view
     * itself.
     */
    @Override
    public CartMutilAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_list_mutil, parent, false);
        return new CartMutilAdapter.ViewHolder(v);
    }

    /**
     * Sets the holder's views from scratch because RecyclerView reuses holders across positions
     * and any view left unset keeps what the previous row wrote. The order matters: the promotion
     * area's visibility is decided first, then each per-product block is hidden and its list
     * emptied, then each block is shown again only when its data exists, and the group section is
     * handled last.
     */
    @Override
    public void onBindViewHolder(final CartMutilAdapter.ViewHolder holder, final int position) {
        // Both lookups run for every row, not only rows flagged isFirst, so mMutilActivity needs
        // an entry at every position that gets bound.
        final CartResponse.DataBean.AppSingleProductListBean bean = mCartSet.get(position);
        final CartResponse.DataBean.AppMutilProductListBean mutilBean=mMutilActivity.get(position);
        // A value of 1 hides the no-privilege strip; any other value, including 0, shows it.
        if (bean.getProduct().getIsUseCoupon()==1){
            holder.llCartNoPrivilege.setVisibility(View.GONE);
        }else {
            holder.llCartNoPrivilege.setVisibility(View.VISIBLE);
        }
        // The rebate text joins the prefix, the point value and the suffix, so a point value of 50
        // gives 预计约返50积分; the else branch clears the text as well as hiding its container.
        if (bean.getProduct().getIsRebate()==1){
            holder.llCartRebateMutil.setVisibility(View.VISIBLE);
            holder.tvGoodsRebateMutil.setText("预计约返"+bean.getProduct().getRebatePointValue()+"积分");
        }else {
            holder.llCartRebateMutil.setVisibility(View.GONE);
            holder.tvGoodsRebateMutil.setText("");
        }
        // A stock value of 0 disables the checkbox, swaps its button to the disabled image and
        // shows the notice text; any other value re-enables the checkbox and quantity, restores
        // the selector drawable and mirrors isSelected, where 1 means checked and anything else
        // unchecked. The checked state is written only in the in-stock branch.
        if (bean.getProduct().getIsInvertory()==0){
            holder.cbCartItem.setEnabled(false);
            holder.cbCartItem.setButtonDrawable(R.mipmap.cb_enable);
            holder.tvCartItem.setVisibility(View.VISIBLE);
        }else{
            holder.etCartItemNum.setEnabled(true);
            holder.tvCartItem.setVisibility(View.GONE);
            holder.cbCartItem.setEnabled(true);
            holder.cbCartItem.setButtonDrawable(R.drawable.sl_cart_check);
            if (bean.getProduct().getIsSelected()==1){
                holder.cbCartItem.setChecked(true);
            }else {
                holder.cbCartItem.setChecked(false);
            }
        }
        // The image source string is parsed into a Uri for the Fresco view; tapping the image
        // opens the product detail screen with the product number under the key productSysNo.
        holder.sdvCatItem.setImageURI(Uri.parse(bean.getProduct().getProductBigSrc()));
        holder.sdvCatItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("productSysNo", bean.getProduct().getSysNo());
                context.startActivity(intent);
            }
        });
        holder.tvCartItemTitle.setText(bean.getProduct().getProductName());
        // The price text is the currency sign followed by the price, for example ¥25.5; the span
        // from index 0 to 1 resizes only the sign to 13dp converted to pixels, and the text is set
        // a second time so the view shows the spanned version.
        holder.tvCartItemPrice.setText("¥"+bean.getProduct().getPrice());
        Spannable span=new SpannableString(holder.tvCartItemPrice.getText());
        span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(13)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvCartItemPrice.setText(span);
        // Appending to an empty string turns the numeric quantity into text, so 3 becomes "3".
        holder.etCartItemNum.setText(""+bean.getProduct().getQuantity());
        // The divider and the whole per-product promotion area show if any of six sources exists:
        // the five Un beans or a non-empty hit list. A hit list whose entries all have types none
        // of the blocks use, such as 8, still shows the area with every block inside hidden.
        if (bean.getProduct().getUnCashBean()==null
                &&bean.getProduct().getUnDiscountBean()==null
                &&bean.getProduct().getUnGiftBean()==null
                &&bean.getProduct().getUnAllGiftBean()==null
                && ListUtils.isEmpty(bean.getAppHitBaseList())
                && bean.getProduct().getUnHuanGouBean()==null
                ){
            holder.cartItemLineMutil.setVisibility(View.GONE);
            holder.llSinglePromotionMutil.setVisibility(View.GONE);
        }else {
            holder.cartItemLineMutil.setVisibility(View.VISIBLE);
            holder.llSinglePromotionMutil.setVisibility(View.VISIBLE);
        }
        // Hiding all three blocks and emptying both dynamic lists before the sections below run
        // keeps a recycled holder from showing another row's promotions or stacking its gift and
        // repurchase rows on top of new ones.
        holder.llSingleCashMutil.setVisibility(View.GONE);
        holder.llSingleGiftMutil.setVisibility(View.GONE);
        holder.llSingleRepurchaseProMutil.setVisibility(View.GONE);
        holder.llSingleGiftListMutil.removeAllViews();
        holder.llSingleRepurchaseListProMutil.removeAllViews();

        //满减/折扣
        if (bean.getProduct().getUnCashBean()==null
                &&bean.getProduct().getUnDiscountBean()==null
                ){
            // The loop keeps scanning after a match, so the last qualifying entry wins: for hit
            // types [3, 9] the type 9 entry is chosen and the label reads 折扣 rather than 满减.
            CartResponse.AppHitBaseListBean hitCashBean=null;
            if(ListUtils.isEmpty(bean.getAppHitBaseList())){
                hitCashBean=null;
            }else{
                for(CartResponse.AppHitBaseListBean hitBaseListBean: bean.getAppHitBaseList()){
                    if (hitBaseListBean.getHitBaseType()==9||hitBaseListBean.getHitBaseType()==4
                            || hitBaseListBean.getHitBaseType()==11||hitBaseListBean.getHitBaseType()==12
                            ||hitBaseListBean.getHitBaseType()==10||hitBaseListBean.getHitBaseType()==3){
                        hitCashBean=hitBaseListBean;
                    }
                }
            }
            if (hitCashBean!=null){
                holder.llSingleCashMutil.setVisibility(View.VISIBLE);
                // Types 4, 9 and 10 share the 折扣 label, 11 and 12 the 限抢 label, and 3 the 满减
                // label; only these six types can reach this point, because the loop above picks
                // no other.
                if (hitCashBean.getHitBaseType()==4) {
                    holder.tvCashTypeMutil.setText("折扣");
                } else if (hitCashBean.getHitBaseType()==9) {
                    holder.tvCashTypeMutil.setText("折扣");
                }else if (hitCashBean.getHitBaseType()==11) {
                    holder.tvCashTypeMutil.setText("限抢");
                }else if (hitCashBean.getHitBaseType()==12) {
                    holder.tvCashTypeMutil.setText("限抢");
                }else if (hitCashBean.getHitBaseType()==10) {
                    holder.tvCashTypeMutil.setText("折扣");
                }else if(hitCashBean.getHitBaseType()==3){
                    holder.tvCashTypeMutil.setText("满减");
                }
                holder.tvCashTypeMutil.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                holder.tvSingleCashNumMutil.setText("已参加");
                holder.tvCashTypeMutil.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleCashNumMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                // A name holding a closing font tag is treated as markup and passed through
                // Html.fromHtml so its own colors show; a plain name is set as text and given the
                // light black color. The markup branch leaves the view's text color as the last
                // bind set it.
                if (!hitCashBean.getHitBaseName().contains("</font>")){
                    holder.tvSingleCashNameMutil.setText(hitCashBean.getHitBaseName());
                    holder.tvSingleCashNameMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                }else {
                    holder.tvSingleCashNameMutil.setText(Html.fromHtml(hitCashBean.getHitBaseName()+""));
                }
            }else {
                // Reached when the hit list is empty or holds none of the six cash types.
                holder.llSingleCashMutil.setVisibility(View.GONE);
            }
        }else {
            // When both Un beans exist the cash bean takes priority, since the discount branch
            // runs only when getUnCashBean returns null; the discount bean is shown only when it
            // is the one present.
            holder.llSingleCashMutil.setVisibility(View.VISIBLE);
            if (bean.getProduct().getUnCashBean()==null){
                holder.tvCashTypeMutil.setText("折扣");
                holder.tvSingleCashNumMutil.setText(bean.getProduct().getUnDiscountBean().getMsg());
                holder.tvCashTypeMutil.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleCashNumMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvCashTypeMutil.setBackgroundResource(R.drawable.bg_btn_cart_small_light_orange);
                // Same markup test as in the hit-list branch: a promotion name containing a
                // closing font tag goes through Html.fromHtml, any other is plain text in light
                // black.
                if (!bean.getProduct().getUnDiscountBean().getPromotionsName().contains("</font>")){
                    holder.tvSingleCashNameMutil.setText(bean.getProduct().getUnDiscountBean().getPromotionsName());
                    holder.tvSingleCashNameMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                }else {
                    holder.tvSingleCashNameMutil.setText(Html.fromHtml(bean.getProduct().getUnDiscountBean().getPromotionsName()+""));
                }
            }else {
                holder.tvCashTypeMutil.setText("满减");
                holder.tvSingleCashNumMutil.setText(bean.getProduct().getUnCashBean().getMsg());
                holder.tvCashTypeMutil.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleCashNumMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvCashTypeMutil.setBackgroundResource(R.drawable.bg_btn_cart_small_light_orange);
                if (!bean.getProduct().getUnCashBean().getPromotionsName().contains("</font>")){
                    holder.tvSingleCashNameMutil.setText(bean.getProduct().getUnCashBean().getPromotionsName());
                    holder.tvSingleCashNameMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                }else {
                    holder.tvSingleCashNameMutil.setText(Html.fromHtml(bean.getProduct().getUnCashBean().getPromotionsName()+""));
                }
            }
        }
        //换购
        if (bean.getProduct().getUnHuanGouBean()==null){
            CartResponse.AppHitBaseListBean hitGiftBean=null;
            if(ListUtils.isEmpty(bean.getAppHitBaseList())){
                hitGiftBean=null;
            }else{
                for(CartResponse.AppHitBaseListBean hitBaseListBean: bean.getAppHitBaseList()){
                    if (hitBaseListBean.getHitBaseType()==2 || hitBaseListBean.getHitBaseType()==7)
                        hitGiftBean=hitBaseListBean;
                }
            }
            if (hitGiftBean!=null){
                holder.llSingleRepurchaseProMutil.setVisibility(View.VISIBLE);
                holder.tvSingleRepurchaseNameProMutil.setText(hitGiftBean.getHitBaseName());
                holder.tvSingleRepurchaseTypeProMutil.setText("换购");
                holder.tvSingleRepurchaseTypeProMutil.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleRepurchaseNameProMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvSingleRepurchaseNumProMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvSingleRepurchaseTypeProMutil.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                holder.tvSingleRepurchaseNumProMutil.setVisibility(View.GONE);
                holder.tvSingleRepurchaseGoProMutil.setVisibility(View.VISIBLE);
                // Becomes true as soon as one selected product row is added and then picks 重新选购
                // for the button; with promotions but no products the button reads 去选购. Both texts
                // are written only when the promotion list is non-empty.
                boolean isShowCXHuanGou=false;
                if(ListUtils.isEmpty(hitGiftBean.getAppSelectPromotions())){
                    holder.llSingleRepurchaseListProMutil.setVisibility(View.GONE);
                }else{
                    holder.llSingleRepurchaseListProMutil.setVisibility(View.VISIBLE);
                    // Every selected product of every promotion becomes one row, and promotions
                    // whose product list is empty are skipped; two promotions holding 1 and 2
                    // products give 3 rows in that order.
                    for (int i=0;i<hitGiftBean.getAppSelectPromotions().size();i++){
                        if (!ListUtils.isEmpty(hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct())){
                            for (int j=0;j<hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct().size();j++){
                                isShowCXHuanGou=true;
                                // The quantity is passed as text by appending an empty string, so
                                // a quantity of 1 is shown as x1件 by createRepurchaseView.
                                holder.llSingleRepurchaseListProMutil.addView(createRepurchaseView(hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getPrice(),
                                        hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getProductName(),
                                        hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getQuantity()+""));
                            }
                        }
                    }
                    if (isShowCXHuanGou){
                        holder.tvSingleRepurchaseGoProMutil.setText("重新选购");
                    }else {
                        holder.tvSingleRepurchaseGoProMutil.setText("去选购");
                    }
                }

            }else {
                holder.llSingleRepurchaseProMutil.setVisibility(View.GONE);
            }
        }else {
            // This branch shows the message line, hides the choose button and uses the orange
            // label; the product list stays empty here because it was emptied before the sections
            // began.
            holder.llSingleRepurchaseProMutil.setVisibility(View.VISIBLE);
            holder.tvSingleRepurchaseNameProMutil.setText(bean.getProduct().getUnHuanGouBean().getPromotionsName());
            holder.tvSingleRepurchaseTypeProMutil.setText("换购");
            holder.tvSingleRepurchaseNumProMutil.setVisibility(View.VISIBLE);
            holder.tvSingleRepurchaseNumProMutil.setText(bean.getProduct().getUnHuanGouBean().getMsg());
            holder.tvSingleRepurchaseGoProMutil.setVisibility(View.GONE);
            holder.tvSingleRepurchaseTypeProMutil.setTextColor(context.getResources().getColor(R.color.global_white));
            holder.tvSingleRepurchaseNameProMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
            holder.tvSingleRepurchaseNumProMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
            holder.tvSingleRepurchaseTypeProMutil.setBackgroundResource(R.drawable.bg_btn_cart_small_light_orange);
        }
        //赠品通用
        if (bean.getProduct().getUnGiftBean()==null&&bean.getProduct().getUnAllGiftBean()==null){
            CartResponse.AppHitBaseListBean hitGiftBean=null;
            if(ListUtils.isEmpty(bean.getAppHitBaseList())){
                hitGiftBean=null;
            }else{
                for(CartResponse.AppHitBaseListBean hitBaseListBean:bean.getAppHitBaseList()){
                    if (hitBaseListBean.getHitBaseType()==1 || hitBaseListBean.getHitBaseType()==0)
                        hitGiftBean=hitBaseListBean;
                }
            }
            if (hitGiftBean!=null){
                holder.llSingleGiftMutil.setVisibility(View.VISIBLE);
                holder.tvSingleGiftNameMutil.setText(hitGiftBean.getHitBaseType()==1?hitGiftBean.getHitBaseName():hitGiftBean.getHitBaseName());
                holder.tvGiftTypeMutil.setText(hitGiftBean.getHitBaseType()==1?"满赠":"全赠");
                holder.tvGiftTypeMutil.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleGiftNameMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvSingleGiftNumMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvGiftTypeMutil.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                holder.tvSingleGiftNumMutil.setVisibility(View.GONE);
                holder.tvSingleGiftGoMutil.setVisibility(hitGiftBean.getHitBaseType()==1?View.VISIBLE:View.GONE);
                // For type 1 the list holds the products already picked across all promotions, one
                // row each; for type 0 it holds the entries of the description list instead.
                if (hitGiftBean.getHitBaseType()==1){
                    if(ListUtils.isEmpty(hitGiftBean.getAppSelectPromotions())){
                        holder.llSingleGiftListMutil.setVisibility(View.GONE);
                    }else{
                        holder.llSingleGiftListMutil.setVisibility(View.VISIBLE);
                        for (int i=0;i<hitGiftBean.getAppSelectPromotions().size();i++){
                            if (!ListUtils.isEmpty(hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct())){
                                for (int j=0;j<hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct().size();j++){
                                    holder.llSingleGiftListMutil.addView(createGiftVIew(hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getProductName()
                                            ,hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getQuantity()+""));
                                }
                            }
                        }
                    }
                }else{
                    if (ListUtils.isEmpty(hitGiftBean.getAppHitBaseDescList())){
                        holder.llSingleGiftListMutil.setVisibility(View.GONE);
                    }else {
                        holder.llSingleGiftListMutil.setVisibility(View.VISIBLE);
                        // Each description entry becomes one row with its name and quantity; an
                        // entry with quantity 2 shows x2件 on the right.
                        for (int i=0;i<hitGiftBean.getAppHitBaseDescList().size();i++){
                            holder.llSingleGiftListMutil.addView(createGiftVIew(hitGiftBean.getAppHitBaseDescList().get(i).getHitBaseName()
                                    ,hitGiftBean.getAppHitBaseDescList().get(i).getQuantity()+""));
                        }
                    }
                }
            }else {
                holder.llSingleGiftMutil.setVisibility(View.GONE);
            }
        }else {
            // When both Un beans exist the gift bean wins, since the all-gift branch runs only
            // when getUnGiftBean returns null; in that branch the label reads 全赠, otherwise 满赠.
            // Either way the message line shows, the choose button is hidden and the label is
            // orange.
            holder.llSingleGiftMutil.setVisibility(View.VISIBLE);
            if (bean.getProduct().getUnGiftBean()==null){
                holder.tvSingleGiftNameMutil.setText(bean.getProduct().getUnAllGiftBean().getPromotionsName());
                holder.tvGiftTypeMutil.setText("全赠");
                holder.tvSingleGiftNumMutil.setVisibility(View.VISIBLE);
                holder.tvSingleGiftNumMutil.setText(bean.getProduct().getUnAllGiftBean().getMsg());
                holder.tvSingleGiftGoMutil.setVisibility(View.GONE);
                holder.tvGiftTypeMutil.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleGiftNameMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvSingleGiftNumMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvGiftTypeMutil.setBackgroundResource(R.drawable.bg_btn_cart_small_light_orange);
            }else {
                holder.tvSingleGiftNameMutil.setText(bean.getProduct().getUnGiftBean().getPromotionsName());
                holder.tvGiftTypeMutil.setText("满赠");
                holder.tvSingleGiftNumMutil.setVisibility(View.VISIBLE);
                holder.tvSingleGiftNumMutil.setText(bean.getProduct().getUnGiftBean().getMsg());
                holder.tvSingleGiftGoMutil.setVisibility(View.GONE);
                holder.tvGiftTypeMutil.setTextColor(context.getResources().getColor(R.color.global_white));
                holder.tvSingleGiftNameMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvSingleGiftNumMutil.setTextColor(context.getResources().getColor(R.color.global_black_light));
                holder.tvGiftTypeMutil.setBackgroundResource(R.drawable.bg_btn_cart_small_light_orange);
            }
        }

        // Without a listener none of these three handlers is attached in this bind, so a recycled
        // holder keeps whatever handlers an earlier bind left on those views. Each handler passes
        // its own view and the position captured at bind time.
        if (mOnCartClickListener != null) {
            holder.ivCartItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCartClickListener.onMutilItemDelete(holder.ivCartItemDelete, position);
                }
            });

            holder.etCartItemNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCartClickListener.onMutilItemUpdate(holder.etCartItemNum, position);
                }
            });
            holder.cbCartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCartClickListener.onMutilItemChecked(holder.cbCartItem, position);
                }
            });
        }

        // Attached on every bind, whether or not the button is visible. At tap time it rereads the
        // hit list of mCartSet at the bound position and writes the extras for each type 1 entry,
        // so with two such entries the second one's values replace the first's, and with none the
        // activity gets only the From extra.
        holder.tvSingleGiftGoMutil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, GiftActivity.class);
                intent.putExtra("From","child");
                for (CartResponse.AppHitBaseListBean typeBean:
                        mCartSet.get(position).getAppHitBaseList()) {
                    if (typeBean.getHitBaseType() == 1) {
                        // Defaults to 0 and is replaced by the product number of the first
                        // selected product of the first promotion, which needs both lists
                        // non-empty; a product number of 1024 is sent as the string "1024".
                        int selectgift = 0;
                        if (!ListUtils.isEmpty(typeBean.getAppSelectPromotions())&&!ListUtils.isEmpty( typeBean.getAppSelectPromotions().get(0).getAppSelectProduct())){
                            selectgift=typeBean.getAppSelectPromotions().get(0).getAppSelectProduct().get(0).getSysNo();
                        }
                        intent.putExtra("SelectGift",selectgift+"");
                        // The description list is cast to Serializable for putExtra, so a list
                        // object whose class is not serializable makes the cast throw
                        // ClassCastException when the button is tapped.
                        intent.putExtra("AppGiftChild",(Serializable)typeBean.getAppHitBaseDescList());
                        intent.putExtra("PromotionSysNo",typeBean.getPromotionsSysNo()+"");
                        // Numbers are turned into strings before being stored, so the receiving
                        // activity reads these extras as strings, not ints.
                        intent.putExtra("type",typeBean.getPromotionType()+"");
                        intent.putExtra("Ceng",typeBean.getHitCeng()+"");
                        intent.putExtra("ProductSysNo",mCartSet.get(position).getProduct().getSysNo()+"");
                    }
                }
                context.startActivity(intent);
            }
        });
        // Same pattern as the gift button but for hit types 2 and 7, and it also sends
        // AddPriceBuyDesc; string concatenation turns a null description into the text "null".
        holder.tvSingleRepurchaseGoProMutil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,RepurchaseActivity.class);
                intent.putExtra("From","child");
                for (CartResponse.AppHitBaseListBean typeBean:
                        mCartSet.get(position).getAppHitBaseList()) {
                    if (typeBean.getHitBaseType() == 2 || typeBean.getHitBaseType() == 7) {
                        int selectgift = 0;
                        if (!ListUtils.isEmpty(typeBean.getAppSelectPromotions())&&!ListUtils.isEmpty( typeBean.getAppSelectPromotions().get(0).getAppSelectProduct())){
                            selectgift=typeBean.getAppSelectPromotions().get(0).getAppSelectProduct().get(0).getSysNo();
                        }
                        intent.putExtra("SelectGift",selectgift+"");
                        intent.putExtra("AppGiftChild",(Serializable)typeBean.getAppHitBaseDescList());
                        intent.putExtra("PromotionSysNo",typeBean.getPromotionsSysNo()+"");
                        intent.putExtra("type",typeBean.getPromotionType()+"");
                        intent.putExtra("Ceng",typeBean.getHitCeng()+"");
                        intent.putExtra("ProductSysNo",mCartSet.get(position).getProduct().getSysNo()+"");
                        intent.putExtra("AddPriceBuyDesc",typeBean.getAddPriceBuyDesc()+"");
                    }
                }
                context.startActivity(intent);
            }
        });

        //组合
        if (bean.isFirst()){
            holder.cartTopLine.setVisibility(View.VISIBLE);
            holder.cartItemLine.setVisibility(View.GONE);
            holder.llSingleCash.setVisibility(View.GONE);
            holder.llSingleGift.setVisibility(View.GONE);
            holder.llSingleGiftPro.setVisibility(View.GONE);
            holder.llSingleGiftList.removeAllViews();
            holder.llSingleGiftListPro.removeAllViews();
            // Entries are applied in list order into shared views, so when two entries target the
            // same block the later one's name and label remain; gift rows from types 0, 1 and 6
            // all append into the same llSingleGiftList, which is emptied only once before the
            // loop. Types the switch does not list change nothing.
            for (CartResponse.AppHitBaseListBean appHitBaseListBean:
                 mutilBean.getAppHitBaseList()) {
                switch (appHitBaseListBean.getHitBaseType()){
                    // Type 0 shows the gift block without a "go" button. Its list is built from
                    // the fixed gifts in its description list.
                    case 0: //全赠
                        holder.cartItemLine.setVisibility(View.VISIBLE);
                        holder.llSingleGift.setVisibility(View.VISIBLE);
                        holder.tvSingleGiftName.setText(appHitBaseListBean.getHitBaseName());
                        holder.tvGiftType.setText("满赠");
                        holder.tvGiftType.setTextColor(context.getResources().getColor(R.color.global_white));
                        holder.tvSingleGiftName.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvSingleGiftNum.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvGiftType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                        holder.tvSingleGiftNum.setVisibility(View.GONE);
                        holder.tvSingleGiftGo.setVisibility(appHitBaseListBean.getHitBaseType()==1?View.VISIBLE:View.GONE);
                        if (appHitBaseListBean.getHitBaseType()==1){
                            if(ListUtils.isEmpty(appHitBaseListBean.getAppSelectPromotions())){
                                holder.llSingleGiftList.setVisibility(View.GONE);
                            }else{
                                holder.llSingleGiftList.setVisibility(View.VISIBLE);
                                for (int i=0;i<appHitBaseListBean.getAppSelectPromotions().size();i++){
                                    if (!ListUtils.isEmpty(appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct())){
                                        for (int j=0;j<appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct().size();j++){
                                            holder.llSingleGiftList.addView(createGiftVIew(appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getProductName()
                                                    ,appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getQuantity()+""));
                                        }
                                    }
                                }
                            }
                        }else{
                            if (ListUtils.isEmpty(appHitBaseListBean.getAppHitBaseDescList())){
                                holder.llSingleGiftList.setVisibility(View.GONE);
                            }else {
                                holder.llSingleGiftList.setVisibility(View.VISIBLE);
                                // Each description entry of the type 0 promotion becomes one row
                                // showing its name and quantity.
                                for (int i=0;i<appHitBaseListBean.getAppHitBaseDescList().size();i++){
                                    holder.llSingleGiftList.addView(createGiftVIew(appHitBaseListBean.getAppHitBaseDescList().get(i).getHitBaseName()
                                            ,appHitBaseListBean.getAppHitBaseDescList().get(i).getQuantity()+""));
                                }
                            }
                        }
                        break;
                    // Types 6 and 1 share this case: the choose button always shows, and the list
                    // holds every selected product across the entry's promotions, one row each,
                    // hidden when there are no promotions.
                    case 6:
                    case 1://满赠
                        holder.cartItemLine.setVisibility(View.VISIBLE);
                        holder.llSingleGift.setVisibility(View.VISIBLE);
                        holder.tvSingleGiftName.setText(appHitBaseListBean.getHitBaseName());
                        holder.tvGiftType.setText("满赠");
                        holder.tvGiftType.setTextColor(context.getResources().getColor(R.color.global_white));
                        holder.tvSingleGiftName.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvSingleGiftNum.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvGiftType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                        holder.tvSingleGiftNum.setVisibility(View.GONE);
                        holder.tvSingleGiftGo.setVisibility(View.VISIBLE);
                        if (appHitBaseListBean.getHitBaseType()==1||appHitBaseListBean.getHitBaseType()==6){
                            if(ListUtils.isEmpty(appHitBaseListBean.getAppSelectPromotions())){
                                holder.llSingleGiftList.setVisibility(View.GONE);
                            }else{
                                holder.llSingleGiftList.setVisibility(View.VISIBLE);
                                for (int i=0;i<appHitBaseListBean.getAppSelectPromotions().size();i++){
                                    if (!ListUtils.isEmpty(appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct())){
                                        for (int j=0;j<appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct().size();j++){
                                            holder.llSingleGiftList.addView(createGiftVIew(appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getProductName()
                                                    ,appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getQuantity()+""));
                                        }
                                    }
                                }
                            }
                        }else{
                            if (ListUtils.isEmpty(appHitBaseListBean.getAppHitBaseDescList())){
                                holder.llSingleGiftList.setVisibility(View.GONE);
                            }else {
                                holder.llSingleGiftList.setVisibility(View.VISIBLE);
                                for (int i=0;i<appHitBaseListBean.getAppHitBaseDescList().size();i++){
                                    holder.llSingleGiftList.addView(createGiftVIew(appHitBaseListBean.getAppHitBaseDescList().get(i).getHitBaseName()
                                            ,appHitBaseListBean.getAppHitBaseDescList().get(i).getQuantity()+""));
                                }
                            }
                        }
                        // The handler is set again for each type 1 or 6 entry, each replacing the
                        // last, but at tap time it scans the whole group hit list and keeps the
                        // extras of the last type 1 or 6 entry. ProductSysNo is sent as the string
                        // -1, whereas the per-product button sends the product's own number.
                        holder.tvSingleGiftGo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context,GiftActivity.class);
                                intent.putExtra("From","child");
                                for (CartResponse.AppHitBaseListBean typeBean:
                                        mMutilActivity.get(position).getAppHitBaseList()) {
                                    if (typeBean.getHitBaseType() == 1||typeBean.getHitBaseType() == 6) {
                                        int selectgift = 0;
                                        if (!ListUtils.isEmpty(typeBean.getAppSelectPromotions())&&!ListUtils.isEmpty( typeBean.getAppSelectPromotions().get(0).getAppSelectProduct())){
                                            selectgift=typeBean.getAppSelectPromotions().get(0).getAppSelectProduct().get(0).getSysNo();
                                        }
                                        intent.putExtra("SelectGift",selectgift+"");
                                        intent.putExtra("AppGiftChild",(Serializable)typeBean.getAppHitBaseDescList());
                                        intent.putExtra("PromotionSysNo",typeBean.getPromotionsSysNo()+"");
                                        intent.putExtra("type",typeBean.getPromotionType()+"");
                                        intent.putExtra("Ceng",typeBean.getHitCeng()+"");
                                        intent.putExtra("ProductSysNo","-1");
                                    }
                                }
                                context.startActivity(intent);
                            }
                        });
                        break;
                    // Types 12 and 11 show the group cash block with the 限抢 label; types 10, 9 and
                    // 4 below do the same with 折扣, and 8 and 3 with 满减, all with a green label,
                    // the fixed text 已参加 and the same markup test on the name as the per-product
                    // cash block.
                    case 12://限抢
                    case 11://限抢
                        holder.cartItemLine.setVisibility(View.VISIBLE);
                        holder.llSingleCash.setVisibility(View.VISIBLE);
                        holder.tvCashType.setText("限抢");
                        holder.tvSingleCashNum.setText("已参加");
                        holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_white));
                        holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                        if (!appHitBaseListBean.getHitBaseName().contains("</font>")){
                            holder.tvSingleCashName.setText(appHitBaseListBean.getHitBaseName());
                            holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        }else {
                            holder.tvSingleCashName.setText(Html.fromHtml(appHitBaseListBean.getHitBaseName()+""));
                        }
                        break;
                    case 10://折扣
                        holder.cartItemLine.setVisibility(View.VISIBLE);
                        holder.llSingleCash.setVisibility(View.VISIBLE);
                        holder.tvCashType.setText("折扣");
                        holder.tvSingleCashNum.setText("已参加");
                        holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_white));
                        holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                        if (!appHitBaseListBean.getHitBaseName().contains("</font>")){
                            holder.tvSingleCashName.setText(appHitBaseListBean.getHitBaseName());
                            holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        }else {
                            holder.tvSingleCashName.setText(Html.fromHtml(appHitBaseListBean.getHitBaseName()+""));
                        }
                        break;
                    case 9://折扣
                        holder.cartItemLine.setVisibility(View.VISIBLE);
                        holder.llSingleCash.setVisibility(View.VISIBLE);
                        holder.tvCashType.setText("折扣");
                        holder.tvSingleCashNum.setText("已参加");
                        holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_white));
                        holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                        if (!appHitBaseListBean.getHitBaseName().contains("</font>")){
                            holder.tvSingleCashName.setText(appHitBaseListBean.getHitBaseName());
                            holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        }else {
                            holder.tvSingleCashName.setText(Html.fromHtml(appHitBaseListBean.getHitBaseName()+""));
                        }
                        break;
                    case 8://满减
                        holder.cartItemLine.setVisibility(View.VISIBLE);
                        holder.llSingleCash.setVisibility(View.VISIBLE);
                        holder.tvCashType.setText("满减");
                        holder.tvSingleCashNum.setText("已参加");
                        holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_white));
                        holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                        if (!appHitBaseListBean.getHitBaseName().contains("</font>")){
                            holder.tvSingleCashName.setText(appHitBaseListBean.getHitBaseName());
                            holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        }else {
                            holder.tvSingleCashName.setText(Html.fromHtml(appHitBaseListBean.getHitBaseName()+""));
                        }
                        break;
                    // Types 7 and 2 show the group repurchase block with its choose button; the
                    // list is hidden when there are no promotions or the first promotion has no
                    // selected products, and when the first has products, rows are built from all
                    // promotions.
                    case 7://换购
                    case 2://换购
                        holder.cartItemLine.setVisibility(View.VISIBLE);
                        holder.llSingleGiftPro.setVisibility(View.VISIBLE);
                        holder.tvSingleGiftNamePro.setText(appHitBaseListBean.getHitBaseName());
                        holder.tvSingleGiftTypePro.setText("换购");
                        holder.tvSingleGiftTypePro.setTextColor(context.getResources().getColor(R.color.global_white));
                        holder.tvSingleGiftNamePro.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvSingleGiftNumPro.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvSingleGiftTypePro.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                        holder.tvSingleGiftNumPro.setVisibility(View.GONE);
                        holder.tvSingleGiftGoPro.setVisibility(View.VISIBLE);
                        // Becomes true once any row is added, choosing 重新选购; unlike the
                        // per-product block, the button text is also set when the list is hidden,
                        // to 去选购.
                        boolean isShowCXHuanGou=false;
                        if(ListUtils.isEmpty(appHitBaseListBean.getAppSelectPromotions())
                                ||ListUtils.isEmpty(appHitBaseListBean.getAppSelectPromotions().get(0).getAppSelectProduct())){
                            holder.llSingleGiftListPro.setVisibility(View.GONE);
                        }else{
                            holder.llSingleGiftListPro.setVisibility(View.VISIBLE);
                            for (int i=0;i<appHitBaseListBean.getAppSelectPromotions().size();i++){
                                if (!ListUtils.isEmpty(appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct())){
                                    for (int j=0;j<appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct().size();j++){
                                        holder.llSingleGiftListPro.addView(createRepurchaseView(appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getPrice(),
                                                appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getProductName(),
                                                appHitBaseListBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getQuantity()+""));
                                        isShowCXHuanGou=true;
                                    }
                                }
                            }
                        }
                        if (isShowCXHuanGou){
                            holder.tvSingleGiftGoPro.setText("重新选购");
                        }else {
                            holder.tvSingleGiftGoPro.setText("去选购");
                        }
                        // At tap time it scans the group hit list at the bound position for types
                        // 2 and 7 and, like the group gift handler, keeps the last match's extras,
                        // sending -1 for ProductSysNo and the add-price description as a string.
                        holder.tvSingleGiftGoPro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context,RepurchaseActivity.class);
                                intent.putExtra("From","child");
                                for (CartResponse.AppHitBaseListBean typeBean:
                                        mMutilActivity.get(position).getAppHitBaseList()) {
                                    if (typeBean.getHitBaseType() == 2||typeBean.getHitBaseType() == 7) {
                                        int selectgift = 0;
                                        if (!ListUtils.isEmpty(typeBean.getAppSelectPromotions())&&!ListUtils.isEmpty( typeBean.getAppSelectPromotions().get(0).getAppSelectProduct())){
                                            selectgift=typeBean.getAppSelectPromotions().get(0).getAppSelectProduct().get(0).getSysNo();
                                        }
                                        intent.putExtra("SelectGift",selectgift+"");
                                        intent.putExtra("AppGiftChild",(Serializable)typeBean.getAppHitBaseDescList());
                                        intent.putExtra("PromotionSysNo",typeBean.getPromotionsSysNo()+"");
                                        intent.putExtra("type",typeBean.getPromotionType()+"");
                                        intent.putExtra("Ceng",typeBean.getHitCeng()+"");
                                        intent.putExtra("ProductSysNo","-1");
                                        intent.putExtra("AddPriceBuyDesc",typeBean.getAddPriceBuyDesc()+"");
                                    }

                                }
                                context.startActivity(intent);
                            }
                        });
                        break;
                    case 4://折扣
                        holder.cartItemLine.setVisibility(View.VISIBLE);
                        holder.llSingleCash.setVisibility(View.VISIBLE);
                        holder.tvCashType.setText("折扣");
                        holder.tvSingleCashNum.setText("已参加");
                        holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_white));
                        holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                        if (!appHitBaseListBean.getHitBaseName().contains("</font>")){
                            holder.tvSingleCashName.setText(appHitBaseListBean.getHitBaseName());
                            holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        }else {
                            holder.tvSingleCashName.setText(Html.fromHtml(appHitBaseListBean.getHitBaseName()+""));
                        }
                        break;
                    case 3://满减
                        holder.cartItemLine.setVisibility(View.VISIBLE);
                        holder.llSingleCash.setVisibility(View.VISIBLE);
                        holder.tvCashType.setText("满减");
                        holder.tvSingleCashNum.setText("已参加");
                        holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_white));
                        holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_cart_small_light_green);
                        if (!appHitBaseListBean.getHitBaseName().contains("</font>")){
                            holder.tvSingleCashName.setText(appHitBaseListBean.getHitBaseName());
                            holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color.global_black_light));
                        }else {
                            holder.tvSingleCashName.setText(Html.fromHtml(appHitBaseListBean.getHitBaseName()+""));
                        }
                        break;
                }
            }

        }else {
            // Rows that are not first hide the top line, the divider and all three group blocks;
            // the group lists are not emptied here, so rows left from an earlier bind stay inside
            // hidden containers until the next first-row bind empties them.
            holder.cartTopLine.setVisibility(View.GONE);
            holder.cartItemLine.setVisibility(View.GONE);
            holder.llSingleCash.setVisibility(View.GONE);
            holder.llSingleGift.setVisibility(View.GONE);
            holder.llSingleGiftPro.setVisibility(View.GONE);
        }
    }

    /**
     * The row count follows the product list only; the size of mMutilActivity is not consulted.
     */
    @Override
    public int getItemCount() {
        return mCartSet.size();
    }


    /**
     * ButterKnife fills every field from the row layout in the constructor. Fields ending in
     * Mutil, together with the checkbox, image, title, price, quantity and notice views, are
     * driven by the product entry; the unsuffixed cash, gift and Pro promotion fields are driven
     * by the group entry on first rows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cart_item_delete)
        ImageView ivCartItemDelete;
        @Bind(R.id.cart_top_line)
        View cartTopLine;
        @Bind(R.id.cb_cart_item)
        CheckBox cbCartItem;
        @Bind(R.id.sdv_cat_item)
        SimpleDraweeView sdvCatItem;
        @Bind(R.id.tv_cart_item_title)
        TextView tvCartItemTitle;
        @Bind(R.id.tv_cart_item_price)
        TextView tvCartItemPrice;
        /**
         * The quantity is shown as text; taps on it go to onMutilItemUpdate when a listener is
         * set.
         */
        @Bind(R.id.et_cart_item_num)
        TextView etCartItemNum;
        @Bind(R.id.cart_item_line)
        View cartItemLine;
        @Bind(R.id.cart_item_line_mutil)
        View cartItemLineMutil;
        @Bind(R.id.tv_single_cash_type)
        TextView tvCashType;
        @Bind(R.id.tv_single_cash_name)
        TextView tvSingleCashName;
        @Bind(R.id.tv_single_cash_num)
        TextView tvSingleCashNum;
        @Bind(R.id.ll_single_cash)
        LinearLayout llSingleCash;
        @Bind(R.id.tv_single_gift_type)
        TextView tvGiftType;
        @Bind(R.id.tv_single_gift_name)
        TextView tvSingleGiftName;
        @Bind(R.id.tv_single_gift_num)
        TextView tvSingleGiftNum;
        @Bind(R.id.tv_single_gift_go)
        TextView tvSingleGiftGo;
        @Bind(R.id.ll_single_gift_list)
        LinearLayout llSingleGiftList;
        @Bind(R.id.ll_single_gift)
        LinearLayout llSingleGift;
        @Bind(R.id.tv_single_gift_type_pro)
        TextView tvSingleGiftTypePro;
        @Bind(R.id.tv_single_gift_name_pro)
        TextView tvSingleGiftNamePro;
        @Bind(R.id.tv_single_gift_num_pro)
        TextView tvSingleGiftNumPro;
        @Bind(R.id.tv_single_gift_go_pro)
        TextView tvSingleGiftGoPro;
        @Bind(R.id.ll_single_gift_list_pro)
        LinearLayout llSingleGiftListPro;
        @Bind(R.id.ll_single_gift_Pro)
        LinearLayout llSingleGiftPro;
        @Bind(R.id.tv_cart_item)
        TextView tvCartItem;
        @Bind(R.id.tv_single_cash_type_mutil)
        TextView tvCashTypeMutil;
        @Bind(R.id.tv_single_gift_type_mutil)
        TextView tvGiftTypeMutil;
        @Bind(R.id.tv_goods_rebate_mutil)
        TextView tvGoodsRebateMutil;
        @Bind(R.id.ll_cart_rebate_mutil)
        LinearLayout llCartRebateMutil;
        @Bind(R.id.ll_cart_no_privilege)
        LinearLayout llCartNoPrivilege;
        @Bind(R.id.tv_single_cash_name_mutil)
        TextView tvSingleCashNameMutil;
        @Bind(R.id.tv_single_cash_num_mutil)
        TextView tvSingleCashNumMutil;
        @Bind(R.id.ll_single_cash_mutil)
        LinearLayout llSingleCashMutil;
        @Bind(R.id.tv_single_gift_name_mutil)
        TextView tvSingleGiftNameMutil;
        @Bind(R.id.tv_single_gift_num_mutil)
        TextView tvSingleGiftNumMutil;
        @Bind(R.id.tv_single_gift_go_mutil)
        TextView tvSingleGiftGoMutil;
        @Bind(R.id.ll_single_gift_list_mutil)
        LinearLayout llSingleGiftListMutil;
        @Bind(R.id.ll_single_gift_mutil)
        LinearLayout llSingleGiftMutil;
        @Bind(R.id.tv_single_repurchase_name_pro_mutil)
        TextView tvSingleRepurchaseNameProMutil;
        @Bind(R.id.tv_single_repurchase_type_pro_mutil)
        TextView tvSingleRepurchaseTypeProMutil;
        @Bind(R.id.tv_single_repurchase_num_pro_mutil)
        TextView tvSingleRepurchaseNumProMutil;
        @Bind(R.id.tv_single_repurchase_go_pro_mutil)
        TextView tvSingleRepurchaseGoProMutil;
        @Bind(R.id.ll_single_repurchase_list_pro_mutil)
        LinearLayout llSingleRepurchaseListProMutil;
        @Bind(R.id.ll_single_repurchase_Pro_mutil)
        LinearLayout llSingleRepurchaseProMutil;
        @Bind(R.id.ll_single_promotion_mutil)
        LinearLayout llSinglePromotionMutil;


        /**
         * Binding here means each holder resolves its views once, and every later bind only writes
         * values into them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds one gift row: a horizontal LinearLayout with 1dp top and bottom margins, a title that
     * takes all remaining width through zero width and weight 1, and a right-aligned count that
     * wraps its content. The title is prefixed with three tab characters for indentation; for
     * title T and number "2" the row reads T on the left and x2件 on the right, both 12dp light
     * grey.
     */
    public View createGiftVIew(String title,String number){
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout view=new LinearLayout(context);
        lp.topMargin= ScreenUtils.dpToPx(1);
        lp.bottomMargin=ScreenUtils.dpToPx(1);
        view.setLayoutParams(lp);
        view.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.weight=1;
        LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvTitle=new TextView(context);
        TextView tvValue=new TextView(context);
        tvTitle.setLayoutParams(params1);
        tvValue.setLayoutParams(params2);
        tvTitle.setText("\t\t\t"+title);
        tvTitle.setTextColor(context.getResources().getColor(R.color.light_grey));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        tvValue.setText("x"+number+"件");
        tvValue.setGravity(Gravity.RIGHT);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        tvValue.setTextColor(context.getResources().getColor(R.color.light_grey));
        view.addView(tvTitle);
        view.addView(tvValue);
        return view;
    }

    /**
     * Builds one repurchase row: like a gift row, but with 2dp bottom padding instead of margins,
     * a 20dp right margin on the count and 14dp text. The title is HTML in which the escaped
     * character and the price sit in one font color and the product name in another, separated by
     * a space and rendered by Html.fromHtml, so markup inside price or title is interpreted too;
     * for price 9.9, name N and number "1" the row shows 9.9 and N on the left and x1件 on the
     * right.
     */
    public View createRepurchaseView(String price,String title,String number){
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout view=new LinearLayout(context);
        view.setLayoutParams(lp);
        view.setPadding(0,0,0,ScreenUtils.dpToPx(2));
        view.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.weight=1;
        LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.rightMargin=ScreenUtils.dpToPx(20);
        TextView tvTitle=new TextView(context);
        TextView tvValue=new TextView(context);
        tvTitle.setLayoutParams(params1);
        tvValue.setLayoutParams(params2);
        String content="<font color=\"#EBA638\">"+"\uffe5"+price+"</font> <font color=\"#888888\">"+title+"</font>";

        tvTitle.setText(Html.fromHtml(content));
        tvTitle.setGravity(Gravity.LEFT);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        tvValue.setText("x"+number+"件");
        tvValue.setGravity(Gravity.RIGHT);
        tvValue.setTextColor(context.getResources().getColor(R.color.light_grey));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        view.addView(tvTitle);
        view.addView(tvValue);
        return view;
    }

    /**
     * Callbacks receive the tapped view and the position captured when the row was bound; the
     * adapter calls the delete, update and checked methods from the three handlers set in
     * onBindViewHolder.
     */
    public interface onCartMutilClickListener {

        void onItemClick(View view, int position);

        void onMutilItemDelete(View view, int position);

        void onMutilItemUpdate(View view, int position);

        void onMutilItemChecked(View view, int position);
    }
}
