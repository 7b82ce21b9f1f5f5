/*
 * Shows the home screen: a pull-to-refresh list and a title bar holding the current city and a
 * search entry. The list is fed by two separate responses, banners and content cards, which are
 * merged into one list for the adapter. The host HomeActivity does the loading and hands results
 * back through createBannerView and createOtherView; during a refresh, the pull header closes once
 * both have arrived. Card data is normalised before display, and spike cards get timers that
 * rewrite their time fields every tick and reload the page when they run out. EventBus events for
 * city change, password change, login, logout and request errors trigger reloads, update prompts
 * or the no-network view.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.database.dbmodel.DBLocationCityBean;
import com.ixrodor.qianxian.features.app.CommonLogic;
import com.ixrodor.qianxian.features.app.model.ChangeCityEvent;
import com.ixrodor.qianxian.features.authentication.model.LoginRefreshEvent;
import com.ixrodor.qianxian.features.authentication.model.LogoutEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.home.HomeLogic;
import com.ixrodor.qianxian.features.home.JumpToUtils;
import com.ixrodor.qianxian.features.home.adapter.HomeFragmentAdapter;
import com.ixrodor.qianxian.features.home.adapter.InnerClick;
import com.ixrodor.qianxian.features.home.model.HomeBeanResponse;
import com.ixrodor.qianxian.features.home.model.HomeErrorEvent;
import com.ixrodor.qianxian.features.home.model.UpdateBean;
import com.ixrodor.qianxian.features.personal.model.ChangePwdEvent;
import com.ixrodor.qianxian.features.productlist.network.ProductTimer;
import com.ixrodor.qianxian.features.search.SearchActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.features.timetobuy.SpikeExtra;
import com.ixrodor.qianxian.features.timetobuy.SpikeListActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.util.ColorUtils;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.ResourcesUtils;
import com.ixrodor.qianxian.util.ScreenUtils;
import com.ixrodor.qianxian.util.SystemUtils;
import com.ixrodor.qianxian.util.TimeUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends HomeBaseFragment implements InnerClick {

    /**
     * Instance handed out by getFragmentHomeInstance; because it is static, it and its lists
     * outlive each destroyed and recreated view.
     */
    private static HomeFragment sFragmentHome;

    /**
     * Set when a banner response arrives; together with isOtherComplete and isRefresh it decides
     * when the pull-to-refresh header may close.
     */
    private boolean isBannerComplete;

    private boolean isOtherComplete;

    /**
     * Set when the user starts a pull-to-refresh; while it is false, the two create methods never
     * call refreshComplete.
     */
    private boolean isRefresh;

    /**
     * Cards from the other response, after handleSpikeData has normalised them.
     */
    private List<HomeBeanResponse.DataBean> mHomeCardList = new ArrayList<>();
    private List<HomeBeanResponse.DataBean> mBannerList = new ArrayList<>();
    /**
     * Backing list of mHomeAdapter, always rebuilt as all banners followed by all cards, so
     * banners stay above the cards.
     */
    private List<HomeBeanResponse.DataBean> mTotalList = new ArrayList<>();
    /**
     * Timers started for spike cards. They are kept so they can be cancelled before new data
     * replaces the beans they write to, and when the view is destroyed.
     */
    private List<SpikeTimer> mSpikeTimers = new ArrayList<>();
    private HomeFragmentAdapter mHomeAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Vertical scroll distance in pixels that drives the title-bar colour blend.
     */
    private int mTotalScrolledY = 0;
    /**
     * 0 before the first onResume, 1 while resumed, 2 after onPause.
     */
    private int isResume = 0;

    //Bind视图
    @Bind(R.id.rv_home_fragment)
    RecyclerView rvHomeFragment;
    @Bind(R.id.rl_titlebar_word)
    RelativeLayout rlTitlebarWord;
    @Bind(R.id.tv_titlebar_home_location)
    TextView tvTitlebarLocation;
    @Bind(R.id.ll_titlebar_home_location)
    LinearLayout llTitlebarLocation;
    @Bind(R.id.fg_home_ptr_frame)
    PtrClassicFrameLayout ptrHomeFragment;
    @Bind(R.id.rl_titlebar_home_root)
    RelativeLayout rlTitleBar;
    @Bind(R.id.tv_titlebar_home_title)
    TextView tvTitleBarHomeTitle;
    @Bind(R.id.iv_titlebar_logo)
    ImageView ivTitlebarLogo;
    @Bind(R.id.iv_titlebar_location)
    ImageView ivTitlebarLocation;
    @Bind(R.id.iv_search)
    ImageView ivSearch;

    private HomeActivity homeActivity;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HomeFragment getFragmentHomeInstance() {
        if (sFragmentHome == null) {
            sFragmentHome = new HomeFragment();
        }
        return sFragmentHome;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_home_new;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void innerClick(int sysno) {
        jumpToSpikeListActivity(sysno);
    }

    public void jumpToSpikeListActivity(int sysno) {
        mActivity.simpleStartActivity(SpikeListActivity.class, new SpikeExtra(sysno));
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // The adapter works directly on mTotalList, so later edits to that list appear after a
        // notifyDataSetChanged call.
        mHomeAdapter = new HomeFragmentAdapter(mTotalList, mActivity);

        mHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.d("devone", "onItemChildClick: ");
                // The clicked child's position selects the card; the view id then selects which
                // entry of that card's list to open.
                HomeBeanResponse.DataBean homeCardInfo = (HomeBeanResponse.DataBean) adapter.getData().get(position);
                int id = view.getId();
                switch (id) {
                    case R.id.ll_spike_type12:
                    case R.id.ll_home_spike:
                        // Both spike layouts open the spike list for the promotion of the card's
                        // first entry.
                        jumpToSpikeListActivity(homeCardInfo.getList().get(0).getPromotionSysNo());
                        break;
                    // The numeric suffix of each id picks the entry: _01 is index 0, _02 is index
                    // 1, and so on, so sdv_home_type_05_04 opens getList().get(3). A card with
                    // fewer entries than its layout expects throws IndexOutOfBoundsException here.
                    case R.id.sdv_home_type_01_01:
                        homeCardJumpTo(homeCardInfo.getList().get(0));
                        break;
                    case R.id.sdv_home_type_01_02:
                        homeCardJumpTo(homeCardInfo.getList().get(1));
                        break;
                    case R.id.sdv_home_type_01_03:
                        homeCardJumpTo(homeCardInfo.getList().get(2));
                        break;
                    case R.id.sdv_home_type_02_01:
                        homeCardJumpTo(homeCardInfo.getList().get(0));
                        break;
                    case R.id.sdv_home_type_03_01:
                        homeCardJumpTo(homeCardInfo.getList().get(0));
                        break;
                    case R.id.sdv_home_type_03_02:
                        homeCardJumpTo(homeCardInfo.getList().get(1));
                        break;
                    case R.id.sdv_home_type_03_03:
                        homeCardJumpTo(homeCardInfo.getList().get(2));
                        break;
                    case R.id.sdv_home_type_04_01:
                        homeCardJumpTo(homeCardInfo.getList().get(0));
                        break;
                    case R.id.sdv_home_type_04_02:
                        homeCardJumpTo(homeCardInfo.getList().get(1));
                        break;
                    case R.id.sdv_home_type_05_01:
                        homeCardJumpTo(homeCardInfo.getList().get(0));
                        break;
                    case R.id.sdv_home_type_05_02:
                        homeCardJumpTo(homeCardInfo.getList().get(1));
                        break;
                    case R.id.sdv_home_type_05_03:
                        homeCardJumpTo(homeCardInfo.getList().get(2));
                        break;
                    case R.id.sdv_home_type_05_04:
                        homeCardJumpTo(homeCardInfo.getList().get(3));
                        break;
                    // These single-image card types always use the first entry.
                    case R.id.sdv_home_type_10:
                    case R.id.sdv_home_type_13:
                    case R.id.sdv_home_type_default:
                        homeCardJumpTo(homeCardInfo.getList().get(0));
                        break;
                }
            }
        });

        // Inflated without a parent because the adapter attaches it as a footer below the last
        // card.
        View copyright = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_copyright, null);
        TextView tvVersion = (TextView) copyright.findViewById(R.id.tv_version_info);
        // Shows the app version prefixed with v, so a version name of 2.3.1 reads v2.3.1.
        tvVersion.setText(String.format("v%s", SystemUtils.getVersionName()));
        ptrHomeFragment.setEnabledNextPtrAtOnce(true);


        mHomeAdapter.addFooterView(copyright);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        rvHomeFragment.setLayoutManager(linearLayoutManager);
        rvHomeFragment.setHasFixedSize(true);
        rvHomeFragment.setAdapter(mHomeAdapter);

        ptrHomeFragment.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list cannot scroll further up, so pulling in the
                // middle of the list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The host activity fetches both responses; setting isRefresh lets whichever of
                // the two arrives last close the header.
                homeActivity.onRefreshHomeData();
                isRefresh = true;
            }
        });

        showLocation();

    }


    /**
     * Turns the entry's typeApp into a jump target and passes the entry's valueApp with it to
     * JumpToUtils.goNextPage.
     */
    public void homeCardJumpTo(HomeBeanResponse.DataBean.ListBean listBean) {

        JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(listBean.getTypeApp());
        Logger.d("XXX", listBean.getSysNo());
        Logger.d("Jump to Type:" + jump_to.toString());
        JumpToUtils.getInstance(mActivity).goNextPage(jump_to, listBean.getValueApp());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        // homeActivity is used later for every reload.
        homeActivity = (HomeActivity) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = 1;
        if (isVisible) {

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = 2;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isResume == 1) {

        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isResume == 1) {

        }
    }

    /**
     * 给列表顶部的透明titlebar上色
     *
     */
    private void handleTitleBarColorByScrolledY() {
        //减去titlebar高度的一半
        float modifyValue = ScreenUtils.dpToPx(46f) / 2f;

        //渐变取固定值 ,超过这个高度,就是终点色值
        int gradientScrollY = ScreenUtils.dpToPx(180);
        // The blend starts after half the 46dp title bar and ends 180dp later. For example, if
        // dpToPx gives 46 and 180, a scroll of 113 px yields (113 - 23) / 180 = 0.5; results
        // outside 0..1 are clamped.
        float scaleFloat = (mTotalScrolledY - modifyValue) / (gradientScrollY + .0f);
        if (scaleFloat < 0) {
            scaleFloat = 0;
        }
        if (scaleFloat > 1) {
            scaleFloat = 1;
        }
        // 实时设置透明通道值
        rlTitleBar.setAlpha(1F);
        // 变化到终点值后直接使用固定色值
        if (scaleFloat == 1) {

            // At full scroll fixed colours are applied and the method returns early, skipping the
            // blend calls below.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(ResourcesUtils.getColor(R.color.bl_color_gray_dark1), PorterDuff.Mode.SRC_ATOP);
            PorterDuffColorFilter colorFilter2 = new PorterDuffColorFilter(ResourcesUtils.getColor(R.color.bl_color_gray3), PorterDuff.Mode.SRC_ATOP);

            rlTitleBar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
            tvTitlebarLocation.setTextColor(ResourcesUtils.getColor(R.color.bl_color_gray_dark1));
            tvTitleBarHomeTitle.setTextColor(ResourcesUtils.getColor(R.color.bl_color_gray3));
            ivTitlebarLocation.setColorFilter(colorFilter);
            ivSearch.setColorFilter(colorFilter2);
            return;
        }

        // 重点:渐变到顶部时使用透明色图
        if (scaleFloat == 0) {
            // At zero scroll a drawable background is used instead of a colour; any value between
            // 0 and 1 blends the background from transparent to white.
            rlTitleBar.setBackgroundResource(R.drawable.title_test);
        } else {
            rlTitleBar.setBackgroundColor(ColorUtils.getNewColorByStartEndColor(mActivity.getApplicationContext(), scaleFloat, R.color.transparent, R.color.white));
        }

        // Text and icons blend from white to their dark end colours with the same factor as the
        // background.
        tvTitlebarLocation.setTextColor(ColorUtils.getNewColorByStartEndColor(mActivity.getApplicationContext(), scaleFloat, R.color.white, R.color.bl_color_gray_dark1));
        tvTitleBarHomeTitle.setTextColor(ColorUtils.getNewColorByStartEndColor(mActivity.getApplicationContext(), scaleFloat, R.color.white, R.color.bl_color_gray3));


        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(ColorUtils.getNewColorByStartEndColor(mActivity.getApplicationContext(), scaleFloat, R.color.white, R.color.bl_color_gray_dark1), PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter colorFilter2 = new PorterDuffColorFilter(ColorUtils.getNewColorByStartEndColor(mActivity.getApplicationContext(), scaleFloat, R.color.white, R.color.bl_color_gray3), PorterDuff.Mode.SRC_ATOP);

        ivTitlebarLocation.setColorFilter(colorFilter);
        ivSearch.setColorFilter(colorFilter2);

    }

    @Override
    protected void execRequest() {

    }

    private void showLocation() {
        CommonLogic logic = new CommonLogic(mActivity);
        // Reads the stored city through CommonLogic; when no city row exists, the title bar shows
        // a location-failed message instead.
        DBLocationCityBean bean = logic.getLocationDB();
        if (bean != null) {
            tvTitlebarLocation.setText(bean.getCityName());
        } else {
            tvTitlebarLocation.setText("城市定位失败");
        }
    }

    @OnClick({R.id.rl_titlebar_word, R.id.ll_titlebar_home_location})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the two ids bound by the annotation reach this method, and each one sets a non-null
        // intent before startActivity.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_titlebar_word: //去搜索界面
                intent = new Intent(mActivity, SearchActivity.class);
                break;
            case R.id.ll_titlebar_home_location: //去城市选择界面
                intent = new Intent(mActivity, SiteSelectionActivity.class);
                break;

        }
        startActivity(intent);
    }

    public void createBannerView(HomeBeanResponse homeBeanResponse) {

        // A non-null response counts as the banner half of a refresh; the header closes here only
        // if the card half has already arrived.
        if (homeBeanResponse != null) {

            isBannerComplete = true;

            if (isRefresh && isOtherComplete) {
                ptrHomeFragment.refreshComplete();
            }
        }

        // mBannerList is initialised at declaration, so the null check never fails. A null
        // homeBeanResponse leaves the current banners in place.
        if (homeBeanResponse == null) {
            return;
        }
        if (mBannerList != null) {
            mBannerList.clear();
        }
        mBannerList.addAll(homeBeanResponse.getData());

        // The adapter is notified once with the emptied list, then again after banners and cards
        // are re-added, with setShouldRefreshVp(true) set before that second notify.
        mTotalList.clear();
        if (mHomeAdapter != null) {
            mHomeAdapter.notifyDataSetChanged();
        }

        mTotalList.addAll(mBannerList);
        mTotalList.addAll(mHomeCardList);

        if (mHomeAdapter != null) {
            mHomeAdapter.setShouldRefreshVp(true);
            mHomeAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 未知的卡片类型置为0, 秒杀卡片设置倒计时
     */
    public List<HomeBeanResponse.DataBean> handleSpikeData(List<HomeBeanResponse.DataBean> dataBeans) {
        // The list is logged as JSON before and after processing, so the normalised card types can
        // be compared.
        Logger.d("devtwo", "" + new Gson().toJson(dataBeans));
        // Old timers are stopped first; otherwise they would keep writing into beans from the
        // previous response.
        cancelSpikeTimers();
        for (HomeBeanResponse.DataBean dataBean : dataBeans) {

            // Arrays.binarySearch needs lotTypes sorted ascending. A negative result means the
            // type is not listed; such cards are set to type 0 and skipped.
            int checkPosition = Arrays.binarySearch(HomeBeanResponse.DataBean.lotTypes, dataBean.getLotType());

            if (checkPosition < 0) {
                dataBean.setLotType(0);
                continue;
            }

            // Only types 11 and 12 carry a countdown, taken from the first entry of the card's
            // list.
            if (dataBean.getLotType() != 11 && dataBean.getLotType() != 12) {
                continue;
            }
            HomeBeanResponse.DataBean.ListBean listBean = dataBean.getList().get(0);

            // The seconds are widened to long before multiplying, so 3,000,000 seconds gives
            // 3,000,000,000 ms instead of overflowing int.
            listBean.setHour(TimeUtils.getSpikeHours(listBean.getPromotionLastTimeSecond() * 1000L));
            listBean.setMinute(TimeUtils.getSpikeMinutes(listBean.getPromotionLastTimeSecond() * 1000L));
            listBean.setSecond(TimeUtils.getSpikeSeconds(listBean.getPromotionLastTimeSecond() * 1000L));

            // The end fields are filled from the promotion start time, parsed to milliseconds.
            listBean.setEndHour(TimeUtils.getHour(TimeUtils.getMillis(listBean.getPromotionStartTime(), true)));
            listBean.setEndMinute(TimeUtils.getMinute(TimeUtils.getMillis(listBean.getPromotionStartTime(), true)));
            listBean.setEndSecond(TimeUtils.getSecond(TimeUtils.getMillis(listBean.getPromotionStartTime(), true)));

            //活动是抢购或者即将开售
            if (listBean.getPromotionStatus() == 1 || listBean.getPromotionStatus() == 2) {
                SpikeTimer SpikeTimer = new SpikeTimer(listBean.getPromotionLastTimeSecond() * 1000L, 1000L, listBean);
                SpikeTimer.start();
                mSpikeTimers.add(SpikeTimer);
            }
        }
        Logger.d("devtwo", "" + new Gson().toJson(dataBeans));
        // Returns the same list it was given, changed in place.
        return dataBeans;
    }

    public void createOtherView(HomeBeanResponse homeBeanResponse) {

        // Marks the card half as done; if a refresh is active and the banners are already in, the
        // header closes.
        isOtherComplete = true;

        if (isRefresh && isBannerComplete) {
            ptrHomeFragment.refreshComplete();
        }

        mHomeCardList.clear();
        // Cards are normalised before being stored, so unknown types reach the adapter as 0 and
        // spike cards already have running timers.
        mHomeCardList.addAll(handleSpikeData(homeBeanResponse.getData()));

        mTotalList.clear();
        if (mHomeAdapter != null) {
            mHomeAdapter.notifyDataSetChanged();
        }

        mTotalList.addAll(mBannerList);
        mTotalList.addAll(mHomeCardList);

        if (mHomeAdapter != null) {
            // The adapter reports spike-card taps back through innerClick, which opens the spike
            // list.
            mHomeAdapter.setmInnerClick(this);
            mHomeAdapter.setShouldRefreshVp(true);
        }
        if (mHomeAdapter != null) {
            mHomeAdapter.notifyDataSetChanged();
        }

        // An update prompt appears only when isHaveUpdate is 1. If isUsual is "1", it shows on
        // every load; otherwise it shows until the preference stored under the version string
        // equals that version, a value written by the dialog's first button.
        if (null != homeBeanResponse.getDataComplement()) {
            final String version = homeBeanResponse.getDataComplement().getVersion();
            final String updateUrl = homeBeanResponse.getDataComplement().getUpdateUrl();
            final String describe = homeBeanResponse.getDataComplement().getDescribe();
            if (homeBeanResponse.getDataComplement().getIsHaveUpdate() == 1) {
                if (homeBeanResponse.getDataComplement().getIsUsual().equals("1")) {
                    showUpdateDialog(updateUrl, describe, true, version);
                } else {
                    // The preference key and value are both the version string, so the empty
                    // default means the prompt was never dismissed for this version.
                    String saveVersionCode = PreferencesUtils.getString(version, "");
                    if (!saveVersionCode.equals(version)) {
                        showUpdateDialog(updateUrl, describe, true, version);
                    }
                }
            }
        }

    }

    /**
     * 切换城市首页刷新
     */
    @Subscribe
    public void onEventMainThread(ChangeCityEvent event) {
        // Reloads the home data, relabels the title bar with the stored city and calls
        // getAdvertises on a new HomeLogic. With plain @Subscribe, EventBus calls this on the
        // posting thread.
        homeActivity.onRefreshHomeData();
        showLocation();
        HomeLogic logic = new HomeLogic(getActivity());
        logic.getAdvertises();
    }

    /**
     * 更改用密码首页刷新
     */
    @Subscribe
    public void onEventMainThread(ChangePwdEvent event) {
        // Only successful events trigger a reload; failed ones are ignored.
        if (event.isSuccess()) {
            homeActivity.onRefreshHomeData();
        }
    }

    /**
     * 登录后首页刷新
     */
    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event) {
        // A successful login also rereads the stored city for the title-bar label.
        if (event.isSuccess()) {
            homeActivity.onRefreshHomeData();
            showLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        if (event.isSuccess()) {
            homeActivity.onRefreshHomeData();
        }
    }

    /**
     * 版本更新
     *
     * @param event 请求失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeErrorEvent event) {

        // Every error closes the pull header first, so it does not stay open after a failed load.
        ptrHomeFragment.refreshComplete();

        // Code -999 shows a non-cancellable update dialog. Its first button finishes the activity;
        // its second downloads from the update URL found in the event's JSON, or shows a toast
        // when no URL is present.
        if (event.getErrorCode() == -999) {
            DialogWarning.getInstance().showUpdateWarnDialog(event.getErrorMessage(), false, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    getActivity().finish();
                }
            }, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    DialogWarning.getInstance().dismiss();
                    UpdateBean updateBean = new Gson().fromJson(event.getJsonString(), UpdateBean.class);
                    if (updateBean.getDataComplement() != null && updateBean.getDataComplement().getUpdateUrl() != null) {
                        CommonLogic commonLogic = new CommonLogic(mActivity);
                        commonLogic.downloadApp(updateBean.getDataComplement().getUpdateUrl());
                    } else {
                        Toast toast = Toast.makeText(getActivity(), "更新失败，请到应用市场下载最新版本", Toast.LENGTH_SHORT);
                        toast.show();
                        if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                            VdsAgent.showToast(toast);
                        }
                    }
                }
            }, getFragmentManager());
            return;
        }
        // Codes 0 and -1 show the no-network view, -2 is ignored, and every other code also shows
        // the no-network view.
        if (event.getErrorCode() == 0) {
            showNoNetwork();
            return;
        }
        if (event.getErrorCode() == -1) {
            showNoNetwork();
            return;
        }
        if (event.getErrorCode() == -2) {
            return;
        }
        showNoNetwork();
    }

    @Override
    public void onReload() {
        super.onReload();
        // Retrying from the error view starts the same reload as a pull.
        homeActivity.onRefreshHomeData();
    }


    /**
     * The first button dismisses the dialog and stores the version under its own string as key,
     * which silences later non-usual prompts for that version; the second downloads from downPath.
     */
    private void showUpdateDialog(final String downPath, final String updateMessage, final boolean isCanCancel, final String version) {

        DialogWarning.getInstance().showUpdateWarnDialog(updateMessage, isCanCancel, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DialogWarning.getInstance().dismiss();
                PreferencesUtils.putString(version, version);
            }
        }, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DialogWarning.getInstance().dismiss();
                CommonLogic commonLogic = new CommonLogic(mActivity);
                commonLogic.downloadApp(downPath);
            }
        },getFragmentManager());
    }


    /**
     * Writes the remaining time of one spike entry into that entry's bean on each tick, so the
     * adapter can redraw it.
     */
    private class SpikeTimer extends ProductTimer {

        private HomeBeanResponse.DataBean.ListBean listBean;

        public SpikeTimer(long millisInFuture, long countDownInterval, HomeBeanResponse.DataBean.ListBean listBean) {
            super(millisInFuture, countDownInterval);
            this.listBean = listBean;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are split into hours, minutes and seconds with the same
            // helpers handleSpikeData used for the starting values.
            long hour = TimeUtils.getSpikeHours(millisUntilFinished);
            long minute = TimeUtils.getSpikeMinutes(millisUntilFinished);
            long second = TimeUtils.getSpikeSeconds(millisUntilFinished);
            // Exceptions from updating the bean or the adapter are printed rather than thrown, so
            // a failing tick does not crash the app.
            try {
                listBean.setHour(hour);
                listBean.setMinute(minute);
                listBean.setSecond(second);
                mHomeAdapter.refreshTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            // When a countdown runs out, the whole page reloads.
            homeActivity.onRefreshHomeData();
        }
    }

    private void cancelSpikeTimers() {
        // Cancels every running timer and empties the list, so those timers are not cancelled
        // twice or ticked again.
        for (SpikeTimer timer : mSpikeTimers) {
            timer.cancel();
        }
        mSpikeTimers.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timers are cancelled before the views go away, since each tick calls into the adapter;
        // unbind then nulls the bound view fields.
        cancelSpikeTimers();
        ButterKnife.unbind(this);
        if (mHomeAdapter != null) {
            // Stops the adapter's pager through stopViewPager, then notifies it once more.
            mHomeAdapter.stopViewPager();
            mHomeAdapter.notifyDataSetChanged();
        }

        Logger.e("devone", "home fragment home destroy");
    }
}
