/*
 * Shows recommended search keywords from the recommend-key response as a list of clickable
 * buttons, and never reports more than twenty rows.
 */
package com.ixrodor.qianxian.features.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.search.model.RecommendKeyResponse;

import java.util.List;

public class SearchRecAdapter extends BaseQuickAdapter<RecommendKeyResponse.DataBean , BaseViewHolder> {
    public SearchRecAdapter(int layoutResId, List<RecommendKeyResponse.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendKeyResponse.DataBean item) {
        // As in the history list, taps on the button go to the adapter's item-child click
        // listener.
        helper.setText(R.id.bt_search_name, item.getQuery())
                .addOnClickListener(R.id.bt_search_name);
    }

    @Override
    public int getItemCount() {
        // A data list longer than 20 is cut to 20 rows; for example, 35 keywords give a count of
        // 20. Shorter lists use the library's own count.
        if (this.getData().size() > 20) {
            return 20;
        }
        return super.getItemCount();
    }
}
