/*
 * Shows an order's tracking records as a vertical timeline in a RecyclerView, one row per
 * OrderTrackBean in list order. getItemViewType classifies each position as only, first, last or
 * middle. RecyclerView creates and reuses holders per view type, so ViewHolder can hide the
 * connecting lines once in its constructor based on that type. onBindViewHolder then fills the
 * text and sizes the marker, giving position 0 its own drawable and larger sizes.
 */
package com.ixrodor.qianxian.features.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.order.model.MyOrderDetailsResponse.DataBean.OrderTrackBean;
import com.ixrodor.qianxian.features.order.model.TimeLineItemType;
import com.ixrodor.qianxian.ui.widget.TimeLineView;
import com.ixrodor.qianxian.util.ScreenUtils;
import com.ixrodor.qianxian.util.TimeUtils;

import java.util.List;

/**
 * 物流时间轴
 */
public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.ViewHolder> {
    /**
     * The list is kept by reference, and counts and types are read from it on demand. It must not
     * change without notifying the adapter.
     */
    private List<OrderTrackBean> trackItems;
    private Context context;

    public TimeLineAdapter(Context context, List<OrderTrackBean> trackItems) {
        this.context = context;
        this.trackItems = trackItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root layout parameters from the item XML
        // are not applied.
        View v = View.inflate(parent.getContext(), R.layout.item_timeline, null);
        return new ViewHolder(v, viewType, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(trackItems.get(position));
        // Position 0 swaps in a different marker drawable sized 8 dp and 14 dp. Every other row
        // keeps the constructor's marker at 5 dp for both sizes.
        if (position == 0) {
            holder.timeLineView.setTimeLineMarker(context.getResources().getDrawable(R.mipmap.a));
            holder.timeLineView.setTimeLineMarkerSize(ScreenUtils.dpToPx(8.0F));
            holder.timeLineView.setTimeLineMarkerSize2(ScreenUtils.dpToPx(14.0F));

        } else {
            holder.timeLineView.setTimeLineMarkerSize2(ScreenUtils.dpToPx(5.0F));
            holder.timeLineView.setTimeLineMarkerSize(ScreenUtils.dpToPx(5.0F));
        }
    }

    @Override
    public int getItemCount() {
        return trackItems.size();
    }

    // 通过判断当前position位置，来设置不同的viewType
    // 3: 只有一项, 1: 第一项, 2: 最后一项, 0: 中间项
    @Override
    public int getItemViewType(int position) {
        // With 4 records the limit is 3, so positions 0, 1, 2 and 3 map to START, NORMAL, NORMAL
        // and END. With 1 record the limit is 0, and the row is ATOM.
        int positionLimit = trackItems.size() - 1;
        if (positionLimit == 0) {
            return TimeLineItemType.ATOM;
        }
        if (position == 0) {
            return TimeLineItemType.START;
        } else if (position == positionLimit) {
            return TimeLineItemType.END;
        } else {
            return TimeLineItemType.NORMAL;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.timeLineView)
        TimeLineView timeLineView;
        @Bind(R.id.timeLineName)
        TextView timeLineName;
        @Bind(R.id.timeLineDate)
        TextView timeLineDate;

        public ViewHolder(View itemView, int type, Context mContext) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.progress);
            timeLineView.setTimeLineMarker(drawable);
            // 由于初始化该View的时viewType未知，这里需要根据viewType来设置对应的线
            if (type == TimeLineItemType.ATOM) {//如果只有一项：线全部隐藏
                timeLineView.setBeginLine(null);
                timeLineView.setEndLine(null);
            } else if (type == TimeLineItemType.START) {//如果是第一项，隐藏顶部线
                timeLineView.setBeginLine(null);
            } else if (type == TimeLineItemType.END) {//如果是最后一项，隐藏底部线
                timeLineView.setEndLine(null);
            }
        }

        public void setData(OrderTrackBean track) {
            // The message is parsed as HTML, so markup in it is rendered rather than shown as
            // literal text.
            timeLineName.setText(Html.fromHtml(track.getMessage()));
            // The time string is read as seconds and multiplied by 1000 to give milliseconds, so
            // "1500000000" becomes 1500000000000. A non-numeric string makes Long.parseLong throw
            // NumberFormatException.
            long timeMillis = Long.parseLong(track.getTime()) * 1000;
            timeLineDate.setText(TimeUtils.getFormatDate(timeMillis, "yyyy-MM-dd HH:mm:ss"));
        }

    }
}
