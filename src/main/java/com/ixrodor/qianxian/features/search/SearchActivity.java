/*
 * Search screen where a typed query, or a tapped history or recommended keyword, opens
 * ProductListActivity with that keyword. Typed queries are saved to a local ORMLite table keyed by
 * the query's Base64 form, so repeating a query updates its time instead of adding a row. History
 * is reread newest first when the views are built, on restart and after clearing. Recommended
 * keywords are requested through SearchLogic and come back as a SearchEvent on the event bus,
 * which appends them to the recommended list.
 */
package com.ixrodor.qianxian.features.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.database.MainDao;
import com.ixrodor.qianxian.database.dbmodel.DBSearchHistory;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.features.productlist.ProductListActivity;
import com.ixrodor.qianxian.features.productlist.model.ProductListExtra;
import com.ixrodor.qianxian.features.search.adapter.SearchHisAdapter;
import com.ixrodor.qianxian.features.search.adapter.SearchRecAdapter;
import com.ixrodor.qianxian.features.search.model.RecommendKeyResponse;
import com.ixrodor.qianxian.features.search.model.SearchEvent;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.util.Base64Utils;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends TitleBarActivity {


    @Bind(R.id.bt_search_clear)
    TextView btSearchClear;
    @Bind(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @Bind(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    @Bind(R.id.ll_search_recommended)
    LinearLayout llSearchRecommended;
    @Bind(R.id.rv_search_recommended)
    RecyclerView rvSearchRecommended;

    /**
     * Created in initData and handed to the history adapter in initViews, so it is only changed in
     * place and never reassigned.
     */
    private List<DBSearchHistory> mListHistory;//搜索历史list

    /**
     * Shared with the recommended adapter the same way; it only grows, as responses are appended
     * to it.
     */
    private List<RecommendKeyResponse.DataBean> mListRecommended;//推荐搜索list

    private SearchHisAdapter mAdapterHistory;
    private SearchRecAdapter mAdapterRecommended;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.bt_search)
    Button btSearch;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle(R.string.search_title);
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    protected void initData() {
        super.initData();
        mListHistory = new ArrayList<>();
        mListRecommended = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        super.initViews();
        //加载搜索历史记录
        mAdapterHistory = new SearchHisAdapter(R.layout.item_search, mListHistory);
        rvSearchHistory.setHasFixedSize(true);
        // Keywords are laid out five to a row.
        rvSearchHistory.setLayoutManager(new GridLayoutManager(this, 5));
        rvSearchHistory.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tracking call is wrapped so that a failure there cannot stop the tap from
                // opening the product list.
                try {
                    GrowingIOStatistics.growingIOSearch("历史", mAdapterHistory.getData().get(position).getQuery());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Opening a search from history does not write to the table, so the tapped entry
                // keeps its old time.
                simpleStartActivity(ProductListActivity.class, new ProductListExtra(mAdapterHistory.getData().get(position).getQuery(), "搜索列表"), true);
            }
        });
        rvSearchHistory.setAdapter(mAdapterHistory);

        //加载搜索推荐
        mAdapterRecommended = new SearchRecAdapter(R.layout.item_search, mListRecommended);
        rvSearchRecommended.setHasFixedSize(true);
        rvSearchRecommended.setLayoutManager(new GridLayoutManager(this, 5));
        rvSearchRecommended.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    GrowingIOStatistics.growingIOSearch("推荐", mAdapterRecommended.getData().get(position).getQuery());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                simpleStartActivity(ProductListActivity.class, new ProductListExtra(mAdapterRecommended.getData().get(position).getQuery(), "搜索列表"), true);
            }
        });
        rvSearchRecommended.setAdapter(mAdapterRecommended);

        //显示搜索历史
        showOrHideHistory();

        try {
            GrowingIO.getInstance().trackEditText(etSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the stored history, newest first, or hides the section when the table is empty.
     */
    private void showOrHideHistory() {
        // When the table is empty only visibility changes, so the adapter's list keeps any earlier
        // rows while the section is hidden.
        if (getHistoryList().size() == 0) {
            rlSearchHistory.setVisibility(View.GONE);
            rvSearchHistory.setVisibility(View.GONE);
        } else {
            rlSearchHistory.setVisibility(View.VISIBLE);
            rvSearchHistory.setVisibility(View.VISIBLE);
            // The rows are copied into the adapter's own list, since replacing the list object
            // would leave the adapter showing the old one.
            mListHistory.clear();
            mListHistory.addAll(getHistoryList());
            mAdapterHistory.notifyDataSetChanged();
        }
    }

    /**
     * Back from a search made here: the history has a new or moved row.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // A search started here saves or moves a row before opening the product list, so the
        // history is reread on return.
        showOrHideHistory();
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        // The result does not come back through this call; it arrives later in onEventMainThread.
        SearchLogic logic = new SearchLogic(this);
        logic.getRecommendList();
    }

    /**
     * 请求获取推荐列表接口返回后
     */
    public void getRecommendedList(RecommendKeyResponse mResponse) {
        // Each response is added after the current entries, so entries from an earlier response
        // stay in the list.
        mListRecommended.addAll(mResponse.getData());
        //更新推荐列表
        mAdapterRecommended.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(SearchEvent mEvent) {
        // Event-bus entry point for SearchLogic's result.
        getRecommendedList(mEvent.getResponse());
    }


    // ------------------------------------------------历史操作区----------------------------------------------

    /**
     * 查询历史记录
     *
     * @return 按时间倒序的搜索历史
     */
    public List<DBSearchHistory> getHistoryList() {

        List<DBSearchHistory> list = new ArrayList<>();

        RuntimeExceptionDao<DBSearchHistory, Integer> dao = MainDao.getInstance().getSearchHistoryDao();
        try {
            // Sorting on "time" with ascending false gives newest first; on an SQLException the
            // empty list is returned, which hides the history section.
            list = dao.queryBuilder().orderBy("time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 保存搜索记录
     *
     * @param dbSearchHistory 要保存的搜索记录
     */
    private void saveHistoryToDataBase(DBSearchHistory dbSearchHistory) {
        RuntimeExceptionDao<DBSearchHistory, Integer> dao = MainDao.getInstance().getSearchHistoryDao();
        // createOrUpdate matches on the ID, so searching "tea" a second time overwrites its row
        // with the new time and moves it to the front.
        dao.createOrUpdate(dbSearchHistory);
    }

    /**
     * 清空搜索记录
     */
    private void clearHistoryDataBase() {
        RuntimeExceptionDao<DBSearchHistory, Integer> dao = MainDao.getInstance().getSearchHistoryDao();
        try {
            // A delete builder with no where clause removes every row.
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        showOrHideHistory();
    }


    @OnClick({R.id.bt_search, R.id.bt_search_clear})
    @Instrumented
    public void onClick(View view) {
        // Passes the click to the GrowingIO agent before it is handled here.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.bt_search:
                // Trimming means "  tea " and "tea" map to the same history row, and input made
                // only of spaces reaches the check as an empty string.
                String mSearchString = etSearch.getText().toString().trim();
                if (StringUtils.isNotEmpty(mSearchString)) {
                    try {
                        GrowingIOStatistics.growingIOSearch("搜索", mSearchString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DBSearchHistory dbSearchHistory = new DBSearchHistory();
                    // The Base64 form of the text is the row's ID, which makes each distinct query
                    // a single row.
                    dbSearchHistory.setId(Base64Utils.getStringToBase64(mSearchString));
                    dbSearchHistory.setQuery(mSearchString);
                    // Milliseconds since the epoch, the value that getHistoryList sorts on.
                    dbSearchHistory.setTime(Calendar.getInstance().getTimeInMillis());

                    saveHistoryToDataBase(dbSearchHistory);
                    simpleStartActivity(ProductListActivity.class, new ProductListExtra(mSearchString, "搜索列表"), true);
                } else {
                    Toaster.showShortToast(getResources().getString(R.string.search_null_notice));
                }
                break;
            case R.id.bt_search_clear:
                // The clear button empties the input box as well as the whole history table.
                etSearch.setText("");
                clearHistoryDataBase();
                break;
        }
    }
}
