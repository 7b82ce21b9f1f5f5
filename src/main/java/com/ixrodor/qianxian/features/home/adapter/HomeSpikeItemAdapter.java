/*
 * Binds one product cell of a horizontal promotion strip: image, name, price per sale unit, and a
 * struck-through basic price shown only when the item's flag is 1. outPosition is set by the outer
 * adapter and read back when a cell is clicked.
 */
package com.ixrodor.qianxian.features.home.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.home.model.HomeSpikeItem;

import java.util.List;
import java.util.Locale;

public class HomeSpikeItemAdapter extends BaseQuickAdapter<HomeSpikeItem,BaseViewHolder> {
    private int outPosition;

    public int getOutPosition() {
        return outPosition;
    }

    public void setOutPosition(int outPosition) {
        this.outPosition = outPosition;
    }

    public HomeSpikeItemAdapter(int layoutResId, List<HomeSpikeItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSpikeItem item) {
        SimpleDraweeView view = helper.getView(R.id.sdv_item_spike_img);
        view.setImageURI(Uri.parse(item.getImageUrl()));
        helper.setText(R.id.tv_item_spike_title,item.getProductName())
                .setText(R.id.tv_item_spike_discount,String.format(Locale.US,"¥%s/%s",item.getPrice(),item.getSaleUnit()));
        helper.setVisible(R.id.tv_item_spike_price,item.getIsShowCurPrice() == 1);

        helper.setText(R.id.tv_item_spike_price,item.getBasicPriceWP());
        TextView tvPrice = helper.getView(R.id.tv_item_spike_price);
        // setFlags replaces the paint's flags, leaving only strike-through and anti-aliasing, and
        // it runs on every bind so recycled cells keep the line.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.addOnClickListener(R.id.ll_item_spike);
    }
}
