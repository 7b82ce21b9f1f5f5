/*
 * Renders one of two gift lists as rows with an image, title, price, struck-through original
 * price, a checkbox and a details button. The type string, RepurchaseActivity.FATHER or CHILD,
 * picks the list. Selection lives in each bean's isSelected flag: binding reads the flag, and
 * checkbox taps are sent to RepurchaseActivity.choseProduct, which rewrites the flags and
 * refreshes the list. selectgift pre-checks the row whose SysNo matches it, and only on the first
 * match. The onBind flag makes the checkbox listeners ignore the setChecked calls made during
 * binding.
 */
package com.ixrodor.qianxian.features.cart;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.cart.model.CartResponse;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;

import java.util.List;

public class RepurchaseAdapter extends RecyclerView.Adapter<RepurchaseAdapter.ViewHolder>{
    private RepurchaseActivity mContext;
    private List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean> mGiftSet;
    private List<CartResponse.AppHitBaseListBean.AppHitBaseDescListBean> mChildGiftSet;
    /**
     * True only while onBindViewHolder runs. Calling setChecked on a recycled holder fires the
     * listener left over from its previous row, and this flag stops that listener from changing
     * the selection.
     */
    private boolean onBind;
    /**
     * Any value other than the two RepurchaseActivity constants gives a count of 0 and binds
     * nothing.
     */
    private String type;
    /**
     * Cleared after the first matching bind, so that later rebinds do not check the row again
     * after the user has unchecked it.
     */
    private String selectgift;

    public String getSelectgift() {
        return selectgift;
    }

    public void setSelectgift(String selectgift) {
        this.selectgift = selectgift;
    }

    public RepurchaseAdapter(RepurchaseActivity mContext, List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean> mGiftSet, List<CartResponse.AppHitBaseListBean.AppHitBaseDescListBean> mChildGiftSet,String type) {
        this.mContext = mContext;
        this.mGiftSet = mGiftSet;
        this.mChildGiftSet = mChildGiftSet;
        this.type = type;
    }

    @NonNull
    @Override
    public RepurchaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_repurchase, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        onBind = true;

        switch (type){
            case RepurchaseActivity.CHILD:
                final CartResponse.AppHitBaseListBean.AppHitBaseDescListBean bean = mChildGiftSet.get(i);

                viewHolder.sdvRepurchaseItem.setImageURI(Uri.parse(String.valueOf(bean.getProductBigSrc())));
                viewHolder.tvRepurchaseTitle.setText(String.valueOf(bean.getHitBaseName()));
                viewHolder.tvRepurchasePrice.setText(String.valueOf(bean.getPrice()));
                viewHolder.tvRepurchaseCrossedPrice.setText("￥"+bean.getOrgPrice());
                viewHolder.tvRepurchaseCrossedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线并加清晰

                // Calls choseProduct with isNotice false, so the flags and the counter label are
                // updated without starting a refresh from inside this bind.
                if (selectgift != null && String.valueOf(bean.getSysNo()).equals(selectgift)) {
                    bean.setIsSelected(1);
                    viewHolder.cbRepurchaseItem.setChecked(true);
                    mContext.choseProduct(i, true, false);
                    selectgift = null;
                }
                // Rows whose getIsInvertory is not 1 get a disabled checkbox and show the
                // ivConvertibility overlay.
                if (bean.getIsInvertory()==1){
                    viewHolder.cbRepurchaseItem.setEnabled(true);
                    viewHolder.ivConvertibility.setVisibility(View.GONE);
                }else {
                    viewHolder.cbRepurchaseItem.setEnabled(false);
                    viewHolder.ivConvertibility.setVisibility(View.VISIBLE);
                }

                // Runs while onBind is still true, so this setChecked does not trigger a selection
                // change through the old listener.
                if (bean.getIsSelected()==1){
                    viewHolder.cbRepurchaseItem.setChecked(true);
                }else {
                    viewHolder.cbRepurchaseItem.setChecked(false);
                }

                // The new state is taken from the bean's flag, not from the cb argument. A flag of
                // 0 selects this row and clears the others; any other value clears every row.
                viewHolder.cbRepurchaseItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton compoundButton, boolean cb) {
                        VdsAgent.onCheckedChanged(this, compoundButton, cb);
                        if (!onBind){
                            if (bean.getIsSelected()==0){
                                mContext.choseProduct(i,true,true);
                            }else {
                                mContext.choseProduct(i,false,true);
                            }

                        }
                    }
                });
                // The list is read at position i when the click happens, and that SysNo is passed
                // to ProductDetailsActivity as productSysNo.
                viewHolder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Intent intent = new Intent(mContext,ProductDetailsActivity.class);
                        intent.putExtra("productSysNo",mChildGiftSet.get(i).getSysNo());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case RepurchaseActivity.FATHER:
                // Same steps as the CHILD branch, except the title comes from getProductName
                // instead of getHitBaseName.
                final CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean father = mGiftSet.get(i);

                viewHolder.sdvRepurchaseItem.setImageURI(Uri.parse(String.valueOf(father.getProductBigSrc())));
                viewHolder.tvRepurchaseTitle.setText(String.valueOf(father.getProductName()));
                viewHolder.tvRepurchasePrice.setText(String.valueOf(father.getPrice()));
                viewHolder.tvRepurchaseCrossedPrice.setText("￥"+father.getOrgPrice());
                viewHolder.tvRepurchaseCrossedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线并加清晰

                if (selectgift != null && String.valueOf(father.getSysNo()).equals(selectgift)) {
                    father.setIsSelected(1);
                    viewHolder.cbRepurchaseItem.setChecked(true);
                    mContext.choseProduct(i, true, false);
                    selectgift = null;
                }
                if (father.getIsInvertory()==1){
                    viewHolder.cbRepurchaseItem.setEnabled(true);
                    viewHolder.ivConvertibility.setVisibility(View.GONE);
                }else {
                    viewHolder.cbRepurchaseItem.setEnabled(false);
                    viewHolder.ivConvertibility.setVisibility(View.VISIBLE);
                }

                if (father.getIsSelected()==1){
                    viewHolder.cbRepurchaseItem.setChecked(true);
                }else {
                    viewHolder.cbRepurchaseItem.setChecked(false);
                }

                viewHolder.cbRepurchaseItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton compoundButton, boolean cb) {
                        VdsAgent.onCheckedChanged(this, compoundButton, cb);
                        if (!onBind){
                            if (father.getIsSelected()==0){
                                mContext.choseProduct(i,true,true);
                            }else {
                                mContext.choseProduct(i,false,true);
                            }

                        }
                    }
                });
                viewHolder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Intent intent = new Intent(mContext,ProductDetailsActivity.class);
                        intent.putExtra("productSysNo",mGiftSet.get(i).getSysNo());
                        mContext.startActivity(intent);
                    }
                });
        }


        // Reset only after every setChecked in the bind, so that later taps from the user reach
        // choseProduct.
        onBind = false;
    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder reads for this type, so positions stay within
        // that list.
        int size = 0;
        switch (type){
            case RepurchaseActivity.CHILD:
                size = mChildGiftSet.size();
                break;
            case RepurchaseActivity.FATHER:
                size =  mGiftSet.size();
                break;
        }

        return size;
    }

    /**
     * The constructor binds the annotated fields with ButterKnife.bind, so every field is set
     * before onBindViewHolder uses the holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_convertibility)
        ImageView ivConvertibility;
        @Bind(R.id.cb_repurchase_item)
        CheckBox cbRepurchaseItem;
        @Bind(R.id.sdv_repurchase_item)
        SimpleDraweeView sdvRepurchaseItem;
        @Bind(R.id.tv_repurchase_title)
        TextView tvRepurchaseTitle;
        @Bind(R.id.tv_repurchase_price)
        TextView tvRepurchasePrice;
        @Bind(R.id.tv_repurchase_crossed_price)
        TextView tvRepurchaseCrossedPrice;
        @Bind(R.id.tv_repurchase_button)
        Button button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
