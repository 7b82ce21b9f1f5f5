/*
 * Binds saved search-history records to a list, one row each, showing the stored query on the
 * bt_search_name view and registering that view for child clicks so the list owner can react.
 */
package com.ixrodor.qianxian.features.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.database.dbmodel.DBSearchHistory;

import java.util.List;

public class SearchHisAdapter extends BaseQuickAdapter<DBSearchHistory, BaseViewHolder> {
    public SearchHisAdapter(int layoutResId, List<DBSearchHistory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DBSearchHistory item) {
        // addOnClickListener sends taps on the button to the adapter's item-child click listener
        // instead of handling them here.
        helper.setText(R.id.bt_search_name, item.getQuery())
                .addOnClickListener(R.id.bt_search_name);
    }
}
