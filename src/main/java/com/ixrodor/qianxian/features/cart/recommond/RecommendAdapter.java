/*
 * Shows a list of recommended products in a RecyclerView and lets the user open a product or add
 * it to the cart. onBindViewHolder fills each row from a ProductListBean: image, name, a sold-out
 * label, sale and reference prices, promotion badges and a cart icon. Tapping the row records a
 * statistics event and opens ProductDetailsActivity. Tapping the cart icon of an item whose isCart
 * is 2 shows CartLogic's loading dialog, sends an ADD_CART_NEW request, and on success posts a
 * RecommondCartEvent on the default EventBus. The adapter keeps the list it was given by
 * reference.
 */
package com.ixrodor.qianxian.features.cart.recommond;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.features.cart.CartLogic;
import com.ixrodor.qianxian.features.cart.model.AddCartResponse;
import com.ixrodor.qianxian.features.cart.network.CartRequest;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.Toaster;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {

    private Context mContext;
    private List<RecommondBean.DataBean.ProductListBean> mListData;
    /**
     * In this class it is used to show and dismiss the loading dialog around an add-to-cart
     * request.
     */
    private CartLogic mCartLogic;
    /**
     * Passed unchanged to every statistics call.
     */
    private String pageName; //购物车推荐位置埋点

    /**
     * Creates one CartLogic per adapter from the given context. mListData must be non-null because
     * getItemCount calls size on it.
     */
    public RecommendAdapter(Context context, List<RecommondBean.DataBean.ProductListBean> mListData, String pageName) {
        this.mListData = mListData;
        this.mContext = context;
        mCartLogic = new CartLogic(mContext);
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView attach the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent,false);
        return new RecommendViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, final int position) {
        final RecommondBean.DataBean.ProductListBean bean = mListData.get(position);
        // Uri.parse receives getImageUrl directly, so the bean must supply a non-null URL.
        holder.recommendIvImage.setImageURI(Uri.parse(bean.getImageUrl()));
        holder.recommendTvName.setText(String.valueOf(bean.getProductName()));

        // isCart 2 allows adding, and -1 shows neither the label nor the toast. Any other value,
        // such as 0 or 1, shows the white 已售罄 (sold out) label. Both branches set visibility and
        // text because a recycled holder could still carry the previous row's label.
        if (bean.getIsCart() != 2 && bean.getIsCart()!=-1) {
            holder.tvStoreTip.setVisibility(View.VISIBLE);
            holder.tvStoreTip.setText("已售罄");
            holder.tvStoreTip.setTextColor(0xffffffff);
        } else {
            holder.tvStoreTip.setVisibility(View.GONE);
            holder.tvStoreTip.setText("");
        }

        // When conversionUnitType is 3 the average-price fields are shown. In that case the label
        // shows getAvgPrice and the reference price uses getAvgBasicPriceWP; with any other type
        // they show getPrice and getBasicPriceWP.
        holder.recommendTvDiscountPrice.setText(bean.getConversionUnitType()==3?bean.getAvgPrice():bean.getPrice());

        // The ¥ sign is added only to the reference price; the sale price is shown exactly as the
        // bean provides it.
        String basicPriceWPS = "\u00a5"+ (bean.getConversionUnitType()==3?bean.getAvgBasicPriceWP():bean.getBasicPriceWP());

        holder.recommendTvPrice.setText(basicPriceWPS);
        // Any non-zero isShowCurPrice shows both the reference price and recommendViewLine.
        if(bean.getIsShowCurPrice()==0){
            //为0表示不显示终端价
            holder.recommendTvPrice.setVisibility(View.GONE);
            holder.recommendViewLine.setVisibility(View.GONE);

        }else{
            holder.recommendTvPrice.setVisibility(View.VISIBLE);
            holder.recommendViewLine.setVisibility(View.VISIBLE);
        }

        // Each bind sets a new listener, which replaces the one left from the row's previous item.
        // position is captured at bind time, and the list is read again at that index when the row
        // is clicked.
        holder.rlRcommendItem.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // Statistics errors are caught and printed, so the product page still opens.
                try {
                    // getIsInventory 0 is reported as 是 (yes) and any other value as 否 (no).
                    GrowingIOStatistics.growingIOProduct("", mListData.get(position).getIsInventory() == 0 ? "是":"否", mListData.get(position).getIC1Name(), mListData.get(position).getProductSysNo() + "", pageName);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                // The bean holds productSysNo as a String, but the detail page receives it as an
                // int. A non-numeric value throws NumberFormatException here, outside the try
                // block.
                intent.putExtra("productSysNo", Integer.parseInt(mListData.get(position).getProductSysNo()));
                mContext.startActivity(intent);
            }
        });

        // Both badges are hidden first, so a recycled holder shows only the badges that belong to
        // this item's promotions.
        holder.recommendTvManjian.setVisibility(View.GONE);
        holder.recommendTvDiscount.setVisibility(View.GONE);

        if(ListUtils.isEmpty(mListData.get(position).getPromotionList())){
            holder.recommendTvManjian.setVisibility(View.GONE);
            holder.recommendTvDiscount.setVisibility(View.GONE);
        }else{
            // Types 0 and 1 share the left badge, while types 4, 9, 11 and 12 share the right one.
            // When several promotions use the same badge, the last one in the list sets its text;
            // for example, types 4 then 9 leave 折扣. Other types show no badge.
            for (RecommondBean.DataBean.ProductListBean.PromotionListBean mBean : mListData.get(position).getPromotionList()) {
                if(mBean.getPromotionType()==0){
                    holder.recommendTvManjian.setVisibility(View.VISIBLE);
                    holder.recommendTvManjian.setText("全赠");
                }
                if(mBean.getPromotionType()==1){
                    holder.recommendTvManjian.setVisibility(View.VISIBLE);
                    holder.recommendTvManjian.setText("满赠");
                }

                if(mBean.getPromotionType()==4){
                    holder.recommendTvDiscount.setVisibility(View.VISIBLE);
                    holder.recommendTvDiscount.setText("满减");
                }

                if(mBean.getPromotionType()==9){
                    holder.recommendTvDiscount.setVisibility(View.VISIBLE);
                    holder.recommendTvDiscount.setText("折扣");
                }

                if(mBean.getPromotionType()==11||mBean.getPromotionType()==12){
                    holder.recommendTvDiscount.setVisibility(View.VISIBLE);
                    holder.recommendTvDiscount.setText("限抢");
                }
            }
        }

        if(bean.getIsCart()==2){
            holder.recommendIvCart.setImageResource(R.mipmap.item_store_cart);
        }else{
            holder.recommendIvCart.setImageResource(R.mipmap.item_store_uncart);
        }

        holder.recommendIvCart.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The isCart check uses the bean captured at bind time, while the request below
                // reads mListData at position again.
                if(bean.getIsCart()==2){
                    // Both onRightResult and onFinalFailure dismiss this dialog.
                    mCartLogic.showPageLoadingDialog();

                    //添加购物车埋点，数据统计
                    try {
                        GrowingIOStatistics.growingIOAddCart(mListData.get(position).getMinLimitedQty(), "", mListData.get(position).getIC1Name(), mListData.get(position).getProductSysNo() + "", pageName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
                    request.setRequestMethod(RequestManager.RequestMethod.GET);
                    // Adds the item's minimum purchase quantity, sent as "sysNo,minLimitedQty",
                    // for example "1024,2".
                    request.setAddParams(mListData.get(position).getProductSysNo()+","+mListData.get(position).getMinLimitedQty());
                    request.request(new JsonHandler<AddCartResponse>() {
                                @Override
                                public Class<AddCartResponse> getResponseClass() {
                                    return AddCartResponse.class;
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                                    super.onSuccess(statusCode, headers, responseBytes);
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                    super.onFailure(statusCode, headers, responseBody, error);
                                }

                                @Override
                                public void onRightResult(AddCartResponse response, String rawData, String uri) {
                                    mCartLogic.dismissPageLoadingDialog();

                                    // 发送加购结果事件
                                    RecommondCartEvent event = new RecommondCartEvent(true,response.getErrorInfo());
                                    // The event carries true and the response's error info.
                                    EventBus.getDefault().post(event);
                                }


                                @Override
                                public void onFinalFailure(FailureType type, String uri, BaseResponse response) {
                                    mCartLogic.dismissPageLoadingDialog();
                                    // If a response came back, its error message is shown, and
                                    // nothing is shown when that message is null. If there is no
                                    // response, a generic 无法购买 (cannot buy) warning is shown.
                                    if(response!=null){
                                        if(response.getErrorMsg() !=null){
                                            DialogWarning.getInstance().showOneButtonWarnDialog(mContext, response.getErrorMsg());
                                        }
                                    }else{
                                        DialogWarning.getInstance().showOneButtonWarnDialog(mContext, "无法购买");
                                    }
                                }
                            });
                }else{
                    // isCart -1 is ignored silently; any value other than 2 or -1 shows the
                    // sold-out toast.
                    if(bean.getIsCart()!=-1){
                        Toaster.showShortToast("商品已售罄，再看看别的吧。");
                    }
                }
            }
        });
    }


    static class  RecommendViewHolder extends RecyclerView.ViewHolder  {
        @Bind(R.id.recommend_iv_image)
        SimpleDraweeView recommendIvImage;
        @Bind(R.id.recommend_tv_name)
        TextView recommendTvName;
        @Bind(R.id.recommend_tv_manjian)
        TextView recommendTvManjian;
        @Bind(R.id.recommend_tv_discount)
        TextView recommendTvDiscount;
        @Bind(R.id.recommend_ll_activity)
        LinearLayout recommendLlActivity;
        @Bind(R.id.textView3)
        TextView textView3;
        @Bind(R.id.recommend_tv_discount_price)
        TextView recommendTvDiscountPrice;
        @Bind(R.id.recommend_tv_price)
        TextView recommendTvPrice;
        @Bind(R.id.recommend_view_line)
        View recommendViewLine;
        @Bind(R.id.recommend_rl_price)
        RelativeLayout recommendRlPrice;
        @Bind(R.id.recommend_iv_cart)
        ImageView recommendIvCart;
        @Bind(R.id.rl_recommend_item)
        RelativeLayout rlRcommendItem;
        @Bind(R.id.tv_store_tip)
        TextView tvStoreTip;
        public RecommendViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
