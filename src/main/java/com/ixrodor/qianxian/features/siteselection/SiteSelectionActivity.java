/*
 * Requests the site list when requests start and fills the hot-city grid and the grouped city list
 * from the SiteEvent that answers it. changeCity, which a hot-city tap calls, sends a site change
 * request. The same SiteEvent type also carries change answers, so isSiteChange tells the two
 * apart, and mPendingCityNo ties a change answer to a call made here. A confirmed change is
 * written to the location database, clears the first-launch flag, uploads the saved push client id
 * again, posts ChangeCityEvent and closes the screen. SiteErrorEvent only shows a toast.
 */
package com.ixrodor.qianxian.features.siteselection;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.database.MainDao;
import com.ixrodor.qianxian.database.dbmodel.DBLocationCityBean;
import com.ixrodor.qianxian.features.app.CommonLogic;
import com.ixrodor.qianxian.features.app.model.ChangeCityEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.launch.model.SiteExtra;
import com.ixrodor.qianxian.features.push.PushLogic;
import com.ixrodor.qianxian.features.siteselection.adapter.SiteCityBeanAdapter;
import com.ixrodor.qianxian.features.siteselection.adapter.SiteHotCityAdapter;
import com.ixrodor.qianxian.features.siteselection.model.CityListBean;
import com.ixrodor.qianxian.features.siteselection.model.SiteChangeResponse;
import com.ixrodor.qianxian.features.siteselection.model.SiteErrorEvent;
import com.ixrodor.qianxian.features.siteselection.model.SiteEvent;
import com.ixrodor.qianxian.features.siteselection.model.SiteListBeanResponse;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 站点（城市）选择：热门城市与按字母分组的全部城市，点击后切换站点。
 * 切换成功后保存城市、结束首次启动、通知各页面城市已变；从启动页来时再打开首页。
 */
public class SiteSelectionActivity extends TitleBarActivity {

    /**
     * Preference key that this screen sets to false once a site change succeeds.
     */
    public static final String IS_FIRST_LAUNCH = "is_first_launch";

    /**
     * Hot cities fill a grid three to a row, so for example 7 cities take 3 rows.
     */
    private static final int HOT_CITY_COLUMNS = 3;

    @Bind(R.id.tv_site_current)
    TextView tvSiteCurrent;
    @Bind(R.id.rcv_site_hot)
    RecyclerView rcvSiteHot;
    @Bind(R.id.lv_site_city)
    ListView lvSiteCity;

    private SiteSelectionLogic mLogic;
    private boolean isFromLauncher;
    private List<SiteListBeanResponse.DataBean.HotListBean> mHotList;
    private List<CityListBean> mCityList;
    private SiteHotCityAdapter mHotAdapter;
    private SiteCityBeanAdapter mCityAdapter;
    /**
     * The city asked for by the last tap; -1 while no change is pending, so a site change started
     * elsewhere is not taken for this screen's.
     */
    private int mPendingCityNo = -1;
    private String mPendingCityName;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_site_selection;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("选择城市");
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the launcher passes a SiteExtra; the home title bar and the login screen start this
        // screen with a plain intent.
        Serializable extra = getExtraFromJumpIntent(SiteExtra.getExtraName());
        // instanceof is also false for a null extra, so a plain intent counts as not coming from
        // the launcher.
        isFromLauncher = extra instanceof SiteExtra && ((SiteExtra) extra).isFromLauncher();
        // The adapters are built on these same list objects, so showSiteList refills them in place
        // and notifies instead of replacing the references.
        mHotList = new ArrayList<>();
        mCityList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        super.initViews();
        DBLocationCityBean current = new CommonLogic(this).getLocationDB();
        tvSiteCurrent.setText(current == null ? "当前城市：未选择" : "当前城市：" + current.getCityName());

        mHotAdapter = new SiteHotCityAdapter(R.layout.item_site_hot_city, mHotList);
        mHotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mHotList directly because the adapter was given this same list.
                SiteListBeanResponse.DataBean.HotListBean hot = mHotList.get(position);
                changeCity(hot.getCityNo(), hot.getCityName());
            }
        });
        rcvSiteHot.setLayoutManager(new GridLayoutManager(this, HOT_CITY_COLUMNS));
        rcvSiteHot.setNestedScrollingEnabled(false);
        rcvSiteHot.setAdapter(mHotAdapter);

        mCityAdapter = new SiteCityBeanAdapter(this, R.layout.item_site_city, mCityList);
        lvSiteCity.setAdapter(mCityAdapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new SiteSelectionLogic(this);
        mLogic.getSiteList();
    }

    /**
     * 切换到所点的城市（站点）
     *
     * @param cityNo   即deliverySysNo
     * @param cityName 保存到本地的城市名（服务端未返回城市名时使用）
     */
    public void changeCity(int cityNo, String cityName) {
        // Stored before the request so the answer can be matched to this call, with the name kept
        // as a fallback.
        mPendingCityNo = cityNo;
        mPendingCityName = cityName;
        mLogic.getChangeSite(cityNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteEvent event) {
        // A list answer is always shown. A change answer is handled only while this screen has a
        // change pending.
        if (!event.isSiteChange()) {
            showSiteList(event.getSiteListBeanResponse());
        } else if (mPendingCityNo != -1) {
            onSiteChanged(event.getSiteChangeResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteErrorEvent event) {
        Toaster.showShortToast(StringUtils.isEmpty(event.getErrorMessage())
                ? "获取城市列表失败" : event.getErrorMessage());
    }

    private void showSiteList(SiteListBeanResponse response) {
        if (response == null || response.getData() == null) {
            return;
        }
        SiteListBeanResponse.DataBean data = response.getData();

        mHotList.clear();
        if (!ListUtils.isEmpty(data.getHotList())) {
            mHotList.addAll(data.getHotList());
        }
        mHotAdapter.notifyDataSetChanged();

        mCityList.clear();
        if (!ListUtils.isEmpty(data.getCityList())) {
            mCityList.addAll(data.getCityList());
        }
        // A stable sort keeps the server's order inside each letter group; the first row of each
        // group shows the group header.
        Collections.sort(mCityList, new Comparator<CityListBean>() {
            @Override
            public int compare(CityListBean lhs, CityListBean rhs) {
                return areaOf(lhs).compareTo(areaOf(rhs));
            }
        });
        // Marks the first city of each area, so areas A, A, B give true, false, true. lastArea
        // starts as null, which no area string equals, so the first city is always marked, even
        // when its area is empty.
        String lastArea = null;
        for (CityListBean city : mCityList) {
            city.setFirst(!areaOf(city).equals(lastArea));
            lastArea = areaOf(city);
        }
        mCityAdapter.notifyDataSetChanged();
    }

    private static String areaOf(CityListBean city) {
        // A null area name counts as empty, so those cities sort ahead of all named areas and form
        // one group.
        return city.getAreaName() == null ? "" : city.getAreaName();
    }

    private void onSiteChanged(SiteChangeResponse response) {
        SiteChangeResponse.DataBean data = response == null ? null : response.getData();
        DBLocationCityBean bean = new DBLocationCityBean();
        // Server values win when present. A zero delivery number or an empty city name falls back
        // to the tapped city, so data with deliverySysNo 0 and an empty city saves the tapped
        // number and name.
        bean.setCityNo(data != null && data.getDeliverySysNo() != 0 ? data.getDeliverySysNo() : mPendingCityNo);
        bean.setCityName(data != null && StringUtils.isNotEmpty(data.getCity()) ? data.getCity() : mPendingCityName);
        bean.setTime(System.currentTimeMillis());
        // Reset here so that a later change answer is ignored unless another changeCity call
        // starts one.
        mPendingCityNo = -1;
        try {
            MainDao.getInstance().getLocationDao().createOrUpdate(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PreferencesUtils.putBoolean(IS_FIRST_LAUNCH, false);
        String clientId = PreferencesUtils.getString("clientid", "");
        // The preference read returns "" when no client id has been stored yet, and then there is
        // nothing to upload.
        if (!clientId.equals("")) {
            PushLogic.getInstance().uploadUserInfo(clientId);
        }
        // Any screen subscribed to ChangeCityEvent can reload for the new site.
        EventBus.getDefault().post(new ChangeCityEvent());

        // The launcher has finished already, so a first start goes on to the home screen from
        // here; otherwise the screen below (home or login) comes back.
        if (isFromLauncher) {
            simpleStartActivity(HomeActivity.class);
        }
        finish();
    }
}
