/*
 * Fills each row of an alphabetical city list for SiteSelectionActivity. designView binds a holder
 * to the row view and shows a letter header only on rows marked as the first of their group. It
 * then sets the city name and wires the row click to the activity's changeCity with that city's
 * number and name.
 */
package com.ixrodor.qianxian.features.siteselection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.base.adapter.AbsListViewAdapter;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.features.siteselection.model.CityListBean;

import java.util.List;

public class SiteCityBeanAdapter extends AbsListViewAdapter<CityListBean> {
    private SiteSelectionActivity mContext;

    public SiteCityBeanAdapter(Context context, int resID, List<CityListBean> dataList) {
        super(context, resID, dataList);
        // The cast requires the context to be a SiteSelectionActivity; any other context throws
        // ClassCastException when the adapter is built.
        mContext = (SiteSelectionActivity) context;
    }

    @Override
    public void designView(int position, View convertView, final CityListBean data) {
        // A new holder is bound on every call, so the view lookups run again for each row instead
        // of being cached on the view.
        final SiteCityHolder holder = new SiteCityHolder(convertView);
        // Both branches set visibility, so a reused row that showed a header is hidden again when
        // its city is not the first of a group.
        if (data.isFirst()) {
            holder.tvAlphabet.setVisibility(View.VISIBLE);
            holder.tvAlphabet.setText(data.getAreaName());
        } else {
            holder.tvAlphabet.setVisibility(View.GONE);
        }

        holder.tvCityName.setText(String.valueOf(data.getCityName()));
        holder.rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to the GrowingIO agent before the activity switches city.
                VdsAgent.onClick(this, v);
                mContext.changeCity(data.getCityNo(), data.getCityName());
            }
        });

    }

    public class SiteCityHolder {
        @Bind(R.id.tv_alphabet)
        TextView tvAlphabet;
        @Bind(R.id.tv_city_name)
        TextView tvCityName;
        @Bind(R.id.rl_city)
        RelativeLayout rlCity;

        public SiteCityHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
