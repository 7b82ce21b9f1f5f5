/*
 * Binds each hot city's name into the tv_site_city view of its row.
 */
package com.ixrodor.qianxian.features.siteselection.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.siteselection.model.SiteListBeanResponse;

import java.util.List;

public class SiteHotCityAdapter extends BaseQuickAdapter<SiteListBeanResponse.DataBean.HotListBean, BaseViewHolder> {


    public SiteHotCityAdapter(int layoutResId, List<SiteListBeanResponse.DataBean.HotListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteListBeanResponse.DataBean.HotListBean item) {
        // Registering the text view as a child click makes taps arrive through BaseQuickAdapter's
        // item-child click callback with the row position.
        helper.setText(R.id.tv_site_city, item.getCityName())
                .addOnClickListener(R.id.tv_site_city);

    }
}
