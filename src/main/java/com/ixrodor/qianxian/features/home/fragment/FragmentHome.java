/*
 * Shows the home screen: a looping banner pager above a stack of sections built from response
 * data, inside a pull-to-refresh frame. createBannerView and createOtherView receive the two
 * responses; one that arrives before the views are bound is kept and drawn by initViews. A pull
 * asks the activity to reload, and the header closes once both responses are drawn. Flash-sale
 * sections run countdowns kept in mSpikeTimers, cancelled whenever sections are rebuilt or the
 * view is destroyed. Event handlers reload the page after city, login, logout or password changes.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.database.dbmodel.DBLocationCityBean;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.features.app.CommonLogic;
import com.ixrodor.qianxian.features.app.model.ChangeCityEvent;
import com.ixrodor.qianxian.features.authentication.model.LoginRefreshEvent;
import com.ixrodor.qianxian.features.authentication.model.LogoutEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.home.JumpToUtils;
import com.ixrodor.qianxian.features.home.adapter.HomeSpikeItemAdapter;
import com.ixrodor.qianxian.features.home.model.HomeBeanResponse;
import com.ixrodor.qianxian.features.home.model.HomeErrorEvent;
import com.ixrodor.qianxian.features.home.model.HomeSpikeItem;
import com.ixrodor.qianxian.features.home.model.UpdateBean;
import com.ixrodor.qianxian.features.personal.model.ChangePwdEvent;
import com.ixrodor.qianxian.features.search.SearchActivity;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.features.timetobuy.SpikeExtra;
import com.ixrodor.qianxian.features.timetobuy.SpikeListActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.ui.widget.LoopViewPager.holder.HolderCreator;
import com.ixrodor.qianxian.ui.widget.LoopViewPager.holder.ViewHolder;
import com.ixrodor.qianxian.ui.widget.LoopViewPager.view.CircleViewPager;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.SystemUtils;
import com.ixrodor.qianxian.util.TimeUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FragmentHome extends HomeBaseFragment {

    /**
     * These are the server lotType values that pick a section layout in createOtherView. The
     * numbers do not follow the names: the first type is 2, the fourth is 6 and the fifth is 8.
     * Any lotType not listed here, such as 5 or 7, falls to the default single-image layout.
     */
    private static final int LOT_TYPE_1 = 2;//首页1类型
    private static final int LOT_TYPE_2 = 3;//首页2类型
    private static final int LOT_TYPE_3 = 4;//首页3类型
    private static final int LOT_TYPE_4 = 6;//首页4类型
    private static final int LOT_TYPE_5 = 8;//首页5类型
    private static final int LOT_TYPE_10 = 10;//首页10类型
    private static final int LOT_TYPE_11 = 11;//首页11类型
    private static final int LOT_TYPE_12 = 12;//首页12类型
    private static final int LOT_TYPE_13 = 13;//首页13类型
    /**
     * A single shared instance, created lazily on first request and cleared when it is destroyed,
     * so every caller gets the same fragment while its activity lives.
     */
    private static FragmentHome sFragmentHome;

    /**
     * FragmentHome$$ViewBinder binds these fields, and ButterKnife.unbind in onDestroyView sets
     * them to null. They are therefore null before initViews runs and after the view is gone.
     */
    @Bind(R.id.fg_home_other)
    LinearLayout fgHomeOther;
    @Bind(R.id.fg_home_ptr_frame)
    PtrClassicFrameLayout fgHomePtrFrame;
    @Bind(R.id.rl_titlebar_word)
    RelativeLayout rlTitlebarWord;
    @Bind(R.id.tv_titlebar_home_location)
    TextView tvTitlebarLocation;
    @Bind(R.id.ll_titlebar_home_location)
    LinearLayout llTitlebarLocation;
    /**
     * createBannerView checks this field for null to decide whether to draw a response now or keep
     * it for initViews.
     */
    @Bind(R.id.fg_home_viewpager)
    CircleViewPager mViewpager;//广告栏控件

    /**
     * onAttach sets this by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there. Every reload in this class goes through it.
     */
    private HomeActivity homeActivity;
    /**
     * Positions in this list match pager positions, because onPageClick reads the clicked item by
     * index. createBannerView clears and refills it from the first data block of each banner
     * response.
     */
    private List<HomeBeanResponse.DataBean.ListBean> mImageSrc;//首页广告栏数据
    /**
     * Screen width in pixels, read in initData. Every section size in createOtherView is a
     * fraction of it.
     */
    private int displayWidth;//屏幕宽度
    private int displayHeight;//屏幕高度

    /**
     * These three flags gate refreshComplete. The pull header closes only when a pull is in
     * progress and both the banner and the section responses have been drawn, in either order.
     */
    private boolean isRefresh;//正在刷新
    private boolean isBannerComplete;//广告栏刷新完毕
    private boolean isOtherComplete;//其它栏目刷新完毕

    /**
     * 同步商品状态
     */
    public static final int APPROVE = 1;//正常通过
    /**
     * createOtherView compares promotion status against the literals 1 to 4, which hold these same
     * values.
     */
    public static final int RUN = 2;//进行中
    public static final int STOP = 3;//下架
    public static final int END = 4;//已过期

    /**
     * Banner interval in milliseconds. createBannerView replaces it with broadcastSpeed seconds
     * times 1000 when that speed is nonzero, and otherwise keeps the last value set.
     */
    private int period = 5000;//设定循环时间
    private boolean isFirstRecycler = true;
    /**
     * The countdowns of the spike sections on screen, cancelled with the views they write to.
     */
    private List<CountDownTimer> mSpikeTimers = new ArrayList<>();
    /**
     * Answers handed over by HomeActivity before this fragment's views exist, drawn once they do.
     */
    private HomeBeanResponse mPendingBanner;
    private HomeBeanResponse mPendingOther;

    /**
     * Lazily creates the shared instance. Later calls return the same object until onDestroy
     * clears the field, after which the next call builds a new one.
     */
    public static FragmentHome getFragmentHomeInstance() {
        if (sFragmentHome == null) {
            sFragmentHome = new FragmentHome();
        }
        return sFragmentHome;
    }

    /**
     * Nothing is requested here. Loading starts through homeActivity.onRefreshHomeData, from the
     * pull handler, retries and event handlers.
     */
    @Override
    protected void execRequest() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_home;
    }

    /**
     * 初始化数据必备
     */
    @Override
    protected void initData() {
        // Runs the base setup first, then records the screen size and creates mImageSrc, which
        // createBannerView and the banner click handler rely on.
        super.initData();
        Display currDisplay = getActivity().getWindowManager().getDefaultDisplay(); //获取手机分辨率
        // Display.getWidth returns pixels. On a 1080-pixel screen the section widths below come
        // out as 360, 540 and 270 for the three-, two- and four-across rows.
        displayWidth = currDisplay.getWidth();
        displayHeight = currDisplay.getHeight();
        mImageSrc = new ArrayList<>();
    }

    /**
     * Configures the banner pager from mImageSrc and period and hands it the pages.
     * createBannerView calls this after every non-empty response, so the click listener and the
     * pages are replaced each time.
     */
    private void setViewPager() {
        mViewpager.setIndicatorGravity(2);
        mViewpager.isShowIndicator(true);
        mViewpager.setInterval(period);
        mViewpager.setIndicatorRadius(3);
        mViewpager.setIndicatorColor(getResources().getColor(R.color.dot_normal),
                getResources().getColor(R.color.dot_checked));
        // The click position indexes mImageSrc, the same list the pager receives in setPages. The
        // two stay aligned as long as mImageSrc changes only just before setPages is called again.
        mViewpager.setOnPageClickListener(new CircleViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                Logger.e("position = " + position);
                HomeBeanResponse.DataBean.ListBean bean = mImageSrc.get(position);
                Logger.d("XXX", bean.getSysNo());
                JumpToUtils.JUMP_TO jmpTo = JumpToUtils.JUMP_TO.getJumpTo(bean.getTypeApp());
                // The analytics label starts with 0 for the banner, while sections count from 1: a
                // banner item whose position is 3 is logged as "0-3". A failure here is printed,
                // and the jump below still runs.
                try {
                    GrowingIOStatistics.growingIOMain(0 + "-" + bean.getPosition(), bean.getLotType(), bean.getSysNo(), jmpTo.name());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //广告栏点击跳转
                JumpToUtils.getInstance(mActivity).goNextPage(jmpTo, bean);
            }
        });
        mViewpager.setAutoPlay(true);
        // Looping is enabled only for two or more images. With one image the pager shows it
        // without cycling; with none, createBannerView has already hidden the pager and returned.
        if (mImageSrc.size() > 1) {
            mViewpager.setCanLoop(true);
        } else {
            mViewpager.setCanLoop(false);
        }
        //设定数据源
        mViewpager.setPages(mImageSrc, new HolderCreator<ViewHolder>() {
            @Override
            public ViewHolder createViewHolder() {
                return new MyViewHolder();
            }
        });
    }

    @Override
    protected void initViews(View parentView) {
        super.initViews(parentView);
        // The pull handler allows a pull only when the content is scrolled to its top, and on a
        // pull asks the activity to reload. isRefresh lets the two draw methods close the header
        // once both answers are in.
        fgHomePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                homeActivity.onRefreshHomeData();
                isRefresh = true;
            }
        });

        // Pending responses are drawn only after the views are bound, because both draw methods
        // keep their input and return while their target view is still null.
        showLocation();
        if (mPendingBanner != null) {
            createBannerView(mPendingBanner);
        }
        if (mPendingOther != null) {
            createOtherView(mPendingOther);
        }
    }

    /**
     * 返回当前定位点
     */
    private void showLocation() {
        // Reads the stored location city and shows its name. When none is stored, the title shows
        // a failure text meaning the city could not be located.
        CommonLogic logic = new CommonLogic(mActivity);
        DBLocationCityBean beans = logic.getLocationDB();
        if (beans != null) {
            tvTitlebarLocation.setText(beans.getCityName());
        } else {
            tvTitlebarLocation.setText("城市定位失败");
        }
    }

    /**
     * 可否向上滑动
     */
    public static boolean canChildScrollUp(View view) {
        // Before API 14, a list counts as scrolled when its first visible item is past 0 or its
        // first child's top sits above the top padding. For example, first position 0 with child
        // top -12 and padding 0 returns true. Other views use scrollY. From API 14 on,
        // canScrollVertically(-1) answers directly.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            return view.canScrollVertically(-1);
        }
    }

    /**
     * 查询是否可以下拉刷新
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        // Inverts canChildScrollUp: a pull is allowed only when the content cannot scroll further
        // toward its top. The frame and header arguments do not affect the answer.
        return !canChildScrollUp(content);
    }

    /**
     * 清除所有view
     */
    private void clearAllView() {
        // Timers are cancelled first, so no countdown keeps writing into text views that are about
        // to be removed or reloads the page for a section that no longer exists.
        cancelSpikeTimers();
        fgHomeOther.removeAllViews();
    }

    private void cancelSpikeTimers() {
        for (CountDownTimer timer : mSpikeTimers) {
            timer.cancel();
        }
        // Emptying the list keeps it holding only the timers of the sections currently shown.
        mSpikeTimers.clear();
    }

    /**
     * 产生广告栏View
     *
     * @param homeBeanResponse 返回的数据对象
     */
    public void createBannerView(HomeBeanResponse homeBeanResponse) {
        // While the pager is unbound, the response is kept for initViews and the method returns;
        // once bound, the pending slot is cleared and the response is drawn. A null response while
        // unbound keeps nothing, since the ternary stores the null itself.
        mPendingBanner = mViewpager == null ? homeBeanResponse : null;
        if (mPendingBanner != null) {
            return;
        }
        if (homeBeanResponse != null) {
            mViewpager.setVisibility(View.VISIBLE);
            // The banner is marked complete before the empty check, so an empty banner still
            // counts toward closing the pull header.
            isBannerComplete = true;
            if (isRefresh && isBannerComplete && isOtherComplete) {
                fgHomePtrFrame.refreshComplete();
            }
            //如果没有数据则不显示数据
            if (homeBeanResponse.getData().size() == 0) {
                mViewpager.setVisibility(View.GONE);
                return;
            }

            //广告栏数据处理
            HomeBeanResponse.DataBean dataBean = homeBeanResponse.getData().get(0);
            //画出幻灯片
            mImageSrc.clear();
            //遍历数据源
            for (HomeBeanResponse.DataBean.ListBean bean : dataBean.getList()) {
                // Each item gets its block's lotType so the page click can log it. Only the first
                // data block of the response feeds the banner.
                bean.setLotType(dataBean.getLotType());
                mImageSrc.add(bean);

                //画出底下灰色小点
                View view = new View(getActivity());
                //默认灰色
                view.setBackgroundResource(R.drawable.sl_home_vp_dot);
                LinearLayout.LayoutParams params = new LinearLayout
                        .LayoutParams(20, 20);
                params.leftMargin = 10;
                view.setLayoutParams(params);
                view.setEnabled(false);
            }
            //设定循环播放速度，默认5秒钟
            if (homeBeanResponse.getData().get(0).getBroadcastSpeed() != 0) {
                // broadcastSpeed is in seconds: a speed of 4 gives 4000 ms. A speed of 0 leaves
                // period at its current value, which is 5000 unless an earlier response changed
                // it.
                period = homeBeanResponse.getData().get(0).getBroadcastSpeed() * 1000;
            }

            setViewPager();
        } else {
            // A null response with bound views hides the banner without setting isBannerComplete.
            mViewpager.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_titlebar_word, R.id.ll_titlebar_home_location})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before routing it by view id.
        VdsAgent.onClick(this, view);
        Intent intent = null;
        // The location in the title bar opens city selection, and the search box opens search.
        // ButterKnife attaches this method only to these two ids.
        switch (view.getId()) {
            case R.id.ll_titlebar_home_location:
                intent = new Intent(mActivity, SiteSelectionActivity.class);
                break;
            case R.id.rl_titlebar_word:
                intent = new Intent(mActivity, SearchActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * 产生其他栏目View
     *
     * @param homeBeanResponse 返回的数据对象
     */
    public void createOtherView(HomeBeanResponse homeBeanResponse) {
        // Uses the same hand-off as createBannerView: while fgHomeOther is unbound, the response
        // is kept for initViews. Once views are bound, the response must not be null, because
        // getData is read from it without a check.
        mPendingOther = fgHomeOther == null ? homeBeanResponse : null;
        if (mPendingOther != null) {
            return;
        }
        // Removing the old sections and their timers first keeps each response from stacking on
        // top of the previous one.
        clearAllView();
        // This flag is set before the sections are built. The header closes in whichever of the
        // two draw methods runs second.
        isOtherComplete = true;
        if (isRefresh && isBannerComplete && isOtherComplete) {
            fgHomePtrFrame.refreshComplete();
        }

        //画出所有布局
        int positionNum = 1;
        // Each data block becomes one section. A block's list must hold as many items as its
        // layout reads: three for types 2 and 4, one for type 3, two for type 6, four for type 8
        // and one otherwise. A shorter list throws IndexOutOfBoundsException.
        for (final HomeBeanResponse.DataBean bean : homeBeanResponse.getData()) {
            View view = null;
            final int lotType = bean.getLotType();
            switch (lotType) {
                case LOT_TYPE_1:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_01, null);
                    ViewHolder1 holder1 = new ViewHolder1(view);
                    // Three across: on a 1080-pixel screen each image is 360 wide and 360 * 642 /
                    // 410 = 563 tall after integer division. All three images share one
                    // LayoutParams object.
                    final int width1 = displayWidth / 3;
                    int height1 = width1 * 642 / 410;
                    // The inflated image's own LayoutParams object is edited in place and
                    // reassigned, so it keeps the type the layout gave it.
                    ViewGroup.LayoutParams params1 = holder1.sdvHomeType0101.getLayoutParams();
                    params1.width = width1;
                    params1.height = height1;
                    holder1.sdvHomeType0101.setLayoutParams(params1);
                    holder1.sdvHomeType0102.setLayoutParams(params1);
                    holder1.sdvHomeType0103.setLayoutParams(params1);
                    holder1.sdvHomeType0101.setImageURI(Uri.parse(bean.getList().get(0).getImg()));
                    holder1.sdvHomeType0101.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0), positionNum, lotType));
                    holder1.sdvHomeType0102.setImageURI(Uri.parse(bean.getList().get(1).getImg()));
                    holder1.sdvHomeType0102.setOnClickListener(new HomeOtherClickListener(bean.getList().get(1), positionNum, lotType));
                    holder1.sdvHomeType0103.setImageURI(Uri.parse(bean.getList().get(2).getImg()));
                    holder1.sdvHomeType0103.setOnClickListener(new HomeOtherClickListener(bean.getList().get(2), positionNum, lotType));
                    break;
                case LOT_TYPE_2:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_02, null);
                    ViewHolder2 holder2 = new ViewHolder2(view);
                    ViewGroup.LayoutParams params2 = holder2.sdvHomeType0201.getLayoutParams();
                    final int width2 = displayWidth;
                    // Full width with a 640 by 304 ratio: 1080 pixels wide gives 1080 * 304 / 640
                    // = 513 tall.
                    int height2 = displayWidth * 304 / 640;
                    params2.width = width2;
                    params2.height = height2;
                    holder2.sdvHomeType0201.setLayoutParams(params2);
                    holder2.sdvHomeType0201.setImageURI(Uri.parse(bean.getList().get(0).getImg()));
                    holder2.sdvHomeType0201.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0), positionNum, lotType));
                    break;
                case LOT_TYPE_3:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_03, null);
                    ViewHolder3 holder3 = new ViewHolder3(view);
                    ViewGroup.LayoutParams params3 = holder3.sdvHomeType0303.getLayoutParams();
                    // The large image takes 489/1236 of the width and is 726/489 times as tall as
                    // it is wide, so its height is width * 726 / 1236. On 1080 pixels that gives
                    // 427 wide and 634 tall once the float results are truncated.
                    final int width3 = (int) (((float) 489 / (float) 1236) * displayWidth);
                    int height3 = (int) (((float) 489 / (float) 1236) * displayWidth * 726 / 489);
                    params3.width = width3;
                    params3.height = height3;
                    holder3.sdvHomeType0303.setLayoutParams(params3);

                    // The container takes the remaining 1080 - 427 = 653 pixels at the same 634
                    // height. Its two images share one LayoutParams and each gets half that
                    // height, 317.
                    int width3_1 = displayWidth - width3;
                    int height3_1 = height3;

                    ViewGroup.LayoutParams params3_1 = holder3.llSdvHomeType03.getLayoutParams();
                    params3_1.width = width3_1;
                    params3_1.height = height3_1;
                    holder3.llSdvHomeType03.setLayoutParams(params3_1);

                    ViewGroup.LayoutParams params3_2 = holder3.sdvHomeType0301.getLayoutParams();
                    params3_2.width = width3_1;
                    params3_2.height = height3_1 / 2;
                    holder3.sdvHomeType0301.setLayoutParams(params3_2);
                    holder3.sdvHomeType0302.setLayoutParams(params3_2);

                    holder3.sdvHomeType0301.setImageURI(Uri.parse(bean.getList().get(0).getImg()));
                    holder3.sdvHomeType0301.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0), positionNum, lotType));
                    holder3.sdvHomeType0302.setImageURI(Uri.parse(bean.getList().get(1).getImg()));
                    holder3.sdvHomeType0302.setOnClickListener(new HomeOtherClickListener(bean.getList().get(1), positionNum, lotType));
                    holder3.sdvHomeType0303.setImageURI(Uri.parse(bean.getList().get(2).getImg()));
                    holder3.sdvHomeType0303.setOnClickListener(new HomeOtherClickListener(bean.getList().get(2), positionNum, lotType));
                    break;
                case LOT_TYPE_4:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_04, null);
                    ViewHolder4 holder4 = new ViewHolder4(view);
                    // Two across: 540 wide and 540 * 134 / 318 = 227 tall on a 1080-pixel screen.
                    final int width4 = displayWidth / 2;
                    int height4 = width4 * 134 / 318;
                    ViewGroup.LayoutParams params4 = holder4.sdvHomeType0401.getLayoutParams();
                    params4.width = width4;
                    params4.height = height4;
                    holder4.sdvHomeType0401.setLayoutParams(params4);
                    holder4.sdvHomeType0402.setLayoutParams(params4);
                    holder4.sdvHomeType0401.setImageURI(Uri.parse(bean.getList().get(0).getImg()));
                    holder4.sdvHomeType0401.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0), positionNum, lotType));
                    holder4.sdvHomeType0402.setImageURI(Uri.parse(bean.getList().get(1).getImg()));
                    holder4.sdvHomeType0402.setOnClickListener(new HomeOtherClickListener(bean.getList().get(1), positionNum, lotType));
                    break;
                case LOT_TYPE_5:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_05, null);
                    ViewHolder5 holder5 = new ViewHolder5(view);
                    // Four across: 270 wide and 270 * 198 / 160 = 334 tall on a 1080-pixel screen.
                    final int width5 = displayWidth / 4;
                    int height5 = width5 * 198 / 160;
                    ViewGroup.LayoutParams params5 = holder5.sdvHomeType0501.getLayoutParams();
                    params5.width = width5;
                    params5.height = height5;
                    holder5.sdvHomeType0501.setLayoutParams(params5);
                    holder5.sdvHomeType0502.setLayoutParams(params5);
                    holder5.sdvHomeType0503.setLayoutParams(params5);
                    holder5.sdvHomeType0504.setLayoutParams(params5);
                    holder5.sdvHomeType0501.setImageURI(Uri.parse(bean.getList().get(0).getImg()));
                    holder5.sdvHomeType0501.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0), positionNum, lotType));
                    holder5.sdvHomeType0502.setImageURI(Uri.parse(bean.getList().get(1).getImg()));
                    holder5.sdvHomeType0502.setOnClickListener(new HomeOtherClickListener(bean.getList().get(1), positionNum, lotType));
                    holder5.sdvHomeType0503.setImageURI(Uri.parse(bean.getList().get(2).getImg()));
                    holder5.sdvHomeType0503.setOnClickListener(new HomeOtherClickListener(bean.getList().get(2), positionNum, lotType));
                    holder5.sdvHomeType0504.setImageURI(Uri.parse(bean.getList().get(3).getImg()));
                    holder5.sdvHomeType0504.setOnClickListener(new HomeOtherClickListener(bean.getList().get(3), positionNum, lotType));
                    break;
                case LOT_TYPE_10:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_10, null);
                    ViewHolder10 holder10 = new ViewHolder10(view);
                    // The container is made clickable before the title is checked, so it works
                    // even when the title is null and the flipper stays empty.
                    holder10.sdvHomeType10.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0), positionNum, lotType));
                    // The first item's title is cut into 20-character lines, shown one at a time.
                    // A 45-character title gives three lines of 20, 20 and 5 characters.
                    List<String> mList = getStrList(bean.getList().get(0).getTitle(), 20);
                    if (mList != null) {
                        LinearLayout.LayoutParams params10 =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                        params10.gravity = Gravity.CENTER;
                        holder10.sdvHomeType10Vf.setLayoutParams(params10);
                        for (String text : mList) {
                            TextView textView = new TextView(getContext());
                            textView.setText(text);
                            textView.setTextSize(15);
                            textView.setSingleLine();
                            textView.setTextColor(getContext().getResources().getColor(R.color.light_black));
                            holder10.sdvHomeType10Vf.addView(textView);
                        }
                        //设定循环时间，默认5秒钟
                        int progressP = 5000;
                        // broadcastSpeed is in seconds, so 3 gives a 3000 ms flip; 0 keeps the
                        // 5000 ms default.
                        if (bean.getBroadcastSpeed() != 0) {
                            progressP = bean.getBroadcastSpeed() * 1000;
                        }
                        holder10.sdvHomeType10Vf.setFlipInterval(progressP);
                        //移出
                        holder10.sdvHomeType10Vf.setOutAnimation(getContext(), R.anim.push_up_out);
                        //移入
                        holder10.sdvHomeType10Vf.setInAnimation(getContext(), R.anim.push_down_in);
                        // A one-line title stays still; longer titles cycle using the push
                        // animations set above.
                        if (mList.size() != 1) {
                            holder10.sdvHomeType10Vf.startFlipping();
                        } else {
                            holder10.sdvHomeType10Vf.stopFlipping();
                        }
                    }
                    break;
                case LOT_TYPE_11:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_11, null);
                    final ViewHolder11 holder11 = new ViewHolder11(view);
                    final List<HomeSpikeItem> homeSpikeItems = new ArrayList<>();
                    // The adapter is built over homeSpikeItems, so products are added to that list
                    // and the adapter is notified; the list is never replaced.
                    final HomeSpikeItemAdapter mAdapter = new HomeSpikeItemAdapter(R.layout.item_home_spike, homeSpikeItems);
                    View viewLoadMore = LayoutInflater.from(getContext()).inflate(R.layout.include_loadmore, null, false);
                    mAdapter.addFooterView(viewLoadMore, 0, 0);
                    // A child click inside any product logs that product's adapter position
                    // together with the block's first item, then opens the sale list for the
                    // promotion. Which product was clicked does not change the target.
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            HomeBeanResponse.DataBean.ListBean bean1 = bean.getList().get(0);
                            JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(bean1.getTypeApp());
                            try {
                                GrowingIOStatistics.growingIOMain(position + "-" + bean1.getPosition(), lotType, bean1.getSysNo(), jump_to.name());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            jumpToSpikeListActivity(bean.getList().get(0).getPromotionSysNo());
                        }
                    });
                    // The container and the list both use the sale constructor of
                    // HomeOtherClickListener. That constructor opens the sale list for the
                    // promotion number instead of routing through JumpToUtils.
                    holder11.llHomeSpike.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0).getPromotionSysNo(), positionNum, lotType, bean.getList().get(0)));
                    holder11.rcvHomeSpike.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0).getPromotionSysNo(), positionNum, lotType, bean.getList().get(0)));
                    final HomeBeanResponse.DataBean.ListBean bean1 = bean.getList().get(0);
                    mAdapter.setOutPosition(bean1.getPromotionSysNo());
                    holder11.tvHomeSpikeTitle.setText(String.valueOf(bean1.getPromotionName()));
                    if (isFirstRecycler) {
                        homeSpikeItems.clear();
                        mAdapter.notifyDataSetChanged();
                        // The promotion's products are copied into the adapter's list, which is
                        // then shown as a horizontal row. setHasFixedSize is set before the
                        // adapter is attached.
                        homeSpikeItems.addAll(bean1.getProductList());
                        holder11.rcvHomeSpike.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        holder11.rcvHomeSpike.setHasFixedSize(true);
                        holder11.rcvHomeSpike.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                    isFirstRecycler = true;

                    if (bean1.getPromotionStatus() == 1) {
                        // Status 1, not started: wait backgrounds and the text for time until
                        // start. Hours, minutes and seconds are zero-padded below 10, so 7 shows
                        // as "07" and 12 as "12". Statuses other than 1 to 4 keep the layout's own
                        // texts.
                        holder11.tvHomeSpikeStatus.setText("后开始");
                        holder11.tvHomeSpikeTip.setText("抢先看");
                        holder11.tvHomeSpikeHour.setBackgroundResource(R.drawable.bg_home_product_wait);
                        holder11.tvHomeSpikeMinute.setBackgroundResource(R.drawable.bg_home_product_wait);
                        holder11.tvHomeSpikeSecond.setBackgroundResource(R.drawable.bg_home_product_wait);
                        holder11.tvHomeSpikeHour.setText(bean1.getHour() < 10 ? "0" + bean1.getHour() : bean1.getHour() + "");
                        holder11.tvHomeSpikeMinute.setText(bean1.getMinute() < 10 ? "0" + bean1.getMinute() : bean1.getMinute() + "");
                        holder11.tvHomeSpikeSecond.setText(bean1.getSecond() < 10 ? "0" + bean1.getSecond() : bean1.getSecond() + "");
                    } else if (bean1.getPromotionStatus() == 2) {
                        // Status 2, running: countdown backgrounds, the text for time until end
                        // and the same zero padding.
                        holder11.tvHomeSpikeStatus.setText("后结束");
                        holder11.tvHomeSpikeTip.setText("马上抢");
                        holder11.tvHomeSpikeHour.setBackgroundResource(R.drawable.bg_home_product_countdown);
                        holder11.tvHomeSpikeMinute.setBackgroundResource(R.drawable.bg_home_product_countdown);
                        holder11.tvHomeSpikeSecond.setBackgroundResource(R.drawable.bg_home_product_countdown);
                        holder11.tvHomeSpikeHour.setText(bean1.getHour() < 10 ? "0" + bean1.getHour() : bean1.getHour() + "");
                        holder11.tvHomeSpikeMinute.setText(bean1.getMinute() < 10 ? "0" + bean1.getMinute() : bean1.getMinute() + "");
                        holder11.tvHomeSpikeSecond.setText(bean1.getSecond() < 10 ? "0" + bean1.getSecond() : bean1.getSecond() + "");
                    } else if (bean1.getPromotionStatus() == 3 || bean1.getPromotionStatus() == 4) {
                        // Statuses 3 and 4, ended: end backgrounds and the end-time fields,
                        // written without zero padding.
                        holder11.tvHomeSpikeStatus.setText("已结束");
                        holder11.tvHomeSpikeTip.setText("您来晚了");
                        holder11.tvHomeSpikeHour.setBackgroundResource(R.drawable.bg_home_product_end);
                        holder11.tvHomeSpikeMinute.setBackgroundResource(R.drawable.bg_home_product_end);
                        holder11.tvHomeSpikeSecond.setBackgroundResource(R.drawable.bg_home_product_end);
                        holder11.tvHomeSpikeHour.setText(String.valueOf(bean1.getEndHour()));
                        holder11.tvHomeSpikeMinute.setText(String.valueOf(bean1.getEndMinute()));
                        holder11.tvHomeSpikeSecond.setText(String.valueOf(bean1.getEndSecond()));
                    }
                    mAdapter.notifyDataSetChanged();
                    //首页倒计时
                    long ms1 = bean.getList().get(0).getPromotionLastTimeSecond() * 1000L;
                    // When it finishes it reloads the whole home page, which builds a new timer.
                    final CountDownTimer timer1 = new CountDownTimer(ms1, 1000) {
                        // Each tick, about once a second, replaces the three boxes with the
                        // remaining time that TimeUtils derives from millisUntilFinished,
                        // overwriting the padded starting values.
                        @Override
                        public void onTick(long millisUntilFinished) {
                            holder11.tvHomeSpikeHour.setText(String.valueOf(TimeUtils.getSpikeHours(millisUntilFinished)));
                            holder11.tvHomeSpikeMinute.setText(String.valueOf(TimeUtils.getSpikeMinutes(millisUntilFinished)));
                            holder11.tvHomeSpikeSecond.setText(String.valueOf(TimeUtils.getSpikeSeconds(millisUntilFinished)));
                        }

                        @Override
                        public void onFinish() {
                            homeActivity.onRefreshHomeData();
                        }
                    };
                    // ms1 was built with a long multiplier, so the product is computed in long
                    // arithmetic. The timer starts and joins mSpikeTimers only when time remains,
                    // because a zero countdown would finish at once and reload the page again
                    // right away.
                    if (bean.getList().get(0).getPromotionLastTimeSecond() > 0) {
                        timer1.start();
                        mSpikeTimers.add(timer1);
                    }
                    break;
                case LOT_TYPE_12:
                    // Single-image sale section: the whole card opens the sale list. Status texts,
                    // zero padding and the countdown follow the same rules as the horizontal sale
                    // section.
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_12, null);
                    final ViewHolder12 holder12 = new ViewHolder12(view);
                    holder12.llSpikeType12.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0).getPromotionSysNo(), positionNum, lotType, bean.getList().get(0)));
                    final HomeBeanResponse.DataBean.ListBean bean2 = bean.getList().get(0);
                    //变量赋值
                    holder12.tvHomeSpikeTitle.setText(String.valueOf(bean2.getPromotionName()));
                    holder12.sdvHomeType1201.setImageURI(Uri.parse(bean2.getImg()));
                    /**
                     * 为不同状态下的倒计时设定不同的颜色
                     */
                    if (bean2.getPromotionStatus() == 1) {
                        holder12.tvHomeSpikeStatus.setText("后开始");
                        holder12.tvHomeSpikeTip.setText("抢先看");
                        holder12.tvHomeSpikeHour.setBackgroundResource(R.drawable.bg_home_product_wait);
                        holder12.tvHomeSpikeMinute.setBackgroundResource(R.drawable.bg_home_product_wait);
                        holder12.tvHomeSpikeSecond.setBackgroundResource(R.drawable.bg_home_product_wait);
                        holder12.tvHomeSpikeHour.setText(bean2.getHour() < 10 ? "0" + bean2.getHour() : bean2.getHour() + "");
                        holder12.tvHomeSpikeMinute.setText(bean2.getMinute() < 10 ? "0" + bean2.getMinute() : bean2.getMinute() + "");
                        holder12.tvHomeSpikeSecond.setText(bean2.getSecond() < 10 ? "0" + bean2.getSecond() : bean2.getSecond() + "");
                    } else if (bean2.getPromotionStatus() == 2) {
                        holder12.tvHomeSpikeStatus.setText("后结束");
                        holder12.tvHomeSpikeTip.setText("马上抢");
                        holder12.tvHomeSpikeHour.setBackgroundResource(R.drawable.bg_home_product_countdown);
                        holder12.tvHomeSpikeMinute.setBackgroundResource(R.drawable.bg_home_product_countdown);
                        holder12.tvHomeSpikeSecond.setBackgroundResource(R.drawable.bg_home_product_countdown);
                        holder12.tvHomeSpikeHour.setText(bean2.getHour() < 10 ? "0" + bean2.getHour() : bean2.getHour() + "");
                        holder12.tvHomeSpikeMinute.setText(bean2.getMinute() < 10 ? "0" + bean2.getMinute() : bean2.getMinute() + "");
                        holder12.tvHomeSpikeSecond.setText(bean2.getSecond() < 10 ? "0" + bean2.getSecond() : bean2.getSecond() + "");
                    } else if (bean2.getPromotionStatus() == 3 || bean2.getPromotionStatus() == 4) {
                        holder12.tvHomeSpikeStatus.setText("已结束");
                        holder12.tvHomeSpikeTip.setText("您来晚了");
                        holder12.tvHomeSpikeHour.setBackgroundResource(R.drawable.bg_home_product_end);
                        holder12.tvHomeSpikeMinute.setBackgroundResource(R.drawable.bg_home_product_end);
                        holder12.tvHomeSpikeSecond.setBackgroundResource(R.drawable.bg_home_product_end);
                        holder12.tvHomeSpikeHour.setText(String.valueOf(bean2.getEndHour()));
                        holder12.tvHomeSpikeMinute.setText(String.valueOf(bean2.getEndMinute()));
                        holder12.tvHomeSpikeSecond.setText(String.valueOf(bean2.getEndSecond()));
                    }
                    //首页倒计时
                    long ms2 = bean.getList().get(0).getPromotionLastTimeSecond() * 1000L;
                    // Runs the same countdown as the horizontal section, writing into this
                    // section's boxes and reloading the page when it finishes.
                    final CountDownTimer timer2 = new CountDownTimer(ms2, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            holder12.tvHomeSpikeHour.setText(String.valueOf(TimeUtils.getSpikeHours(millisUntilFinished)));
                            holder12.tvHomeSpikeMinute.setText(String.valueOf(TimeUtils.getSpikeMinutes(millisUntilFinished)));
                            holder12.tvHomeSpikeSecond.setText(String.valueOf(TimeUtils.getSpikeSeconds(millisUntilFinished)));
                        }

                        @Override
                        public void onFinish() {
                            homeActivity.onRefreshHomeData();
                        }
                    };
                    // Only a positive remaining time starts the timer and registers it for
                    // cancellation.
                    if (bean.getList().get(0).getPromotionLastTimeSecond() > 0) {
                        timer2.start();
                        mSpikeTimers.add(timer2);
                    }
                    break;

                case LOT_TYPE_13:
                    // Image section: the image and its container both open the first item.
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_13, null);
                    ViewHolder13 holder13 = new ViewHolder13(view);
                    holder13.sdvHomeType13.setImageURI(Uri.parse(bean.getList().get(0).getImg()));
                    holder13.sdvHomeType13.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0), positionNum, lotType));
                    holder13.llHomeType13.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0), positionNum, lotType));
                    break;
                default:
                    // Any lotType not listed above lands here and shows the first item's image.
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_default, null);
                    ViewHolderDefault holderDefault = new ViewHolderDefault(view);
                    holderDefault.sdvHomeTypeDefault.setImageURI(Uri.parse(bean.getList().get(0).getImg()));
                    holderDefault.sdvHomeTypeDefault.setOnClickListener(new HomeOtherClickListener(bean.getList().get(0), positionNum, lotType));
                    break;
            }
            // Every branch sets view, so each data block adds exactly one section, in response
            // order.
            if (view != null) {
                fgHomeOther.addView(view);
            }
            // positionNum counts sections from 1. With blocks of types 3 then 6, a tap on an image
            // of the second section is logged as "2-" followed by that item's own position.
            positionNum++;//记录每次请求回来的第几次位置
        }

        //添加最底部的版权和版本号的说明
        View footView = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_copyright, null);
        final TextView tvVersion = (TextView) footView.findViewById(R.id.tv_version_info);
        tvVersion.setText("v" + SystemUtils.getVersionName());
        fgHomeOther.addView(footView);

        //判断是否有更新, 展示更新dialog
        if (homeBeanResponse.getDataComplement() != null) {
            // A prompt appears only when isHaveUpdate is 1. With isUsual "1" it shows on every
            // load. Otherwise it shows until the user declines that version; showUpdateDialog then
            // stores the version under its own name as the key.
            final String version = homeBeanResponse.getDataComplement().getVersion();
            final String downPath = homeBeanResponse.getDataComplement().getUpdateUrl();
            final String updateMessage = homeBeanResponse.getDataComplement().getDescribe();
            if (homeBeanResponse.getDataComplement().getIsHaveUpdate() == 1) {
                //1代表有更新
                if (homeBeanResponse.getDataComplement().getIsUsual().equals("1")) {
                    //isUsual==1，每次都提示更新
                    showUpdateDialog(downPath, updateMessage, true, version);
                } else {
                    //isUsual！=1，可以选择放弃更新，这里需要记录一下
                    String recordVersion = PreferencesUtils.getString(version, "");//记录的版本上一个
                    // A declined version maps to itself, so this check fails and no dialog
                    // appears. A newer version has no stored entry, so the default comes back,
                    // differs from the version, and the prompt shows.
                    if (!recordVersion.equals(version)) {
                        showUpdateDialog(downPath, updateMessage, true, version);
                    }
                }
            }
        }

    }

    /**
     * 跳转到限时抢购列表
     */
    public void jumpToSpikeListActivity(int sysno) {
        // Opens the sale list for a promotion number, passed in a SpikeExtra.
        mActivity.simpleStartActivity(SpikeListActivity.class, new SpikeExtra(sysno));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        homeActivity = (HomeActivity) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play runs only while the fragment is resumed; onStop stops it.
        mViewpager.startLoop();
    }

    @Override
    public void onStop() {
        super.onStop();
        mViewpager.stopLoop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance only when it is this one, so destroying an older instance
        // never drops a newer one.
        if (sFragmentHome == this) {
            sFragmentHome = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timers are cancelled before unbinding, so no countdown outlives the views it writes into
        // or reloads the page afterwards. After unbind the bound fields are null, so responses
        // that arrive later are kept as pending and drawn by the next initViews.
        cancelSpikeTimers();
        ButterKnife.unbind(this);
    }

    /**
     * Holders for the section layouts. Each one binds its fields from one inflated section view in
     * its constructor and is used only while createOtherView fills that section.
     */
    class ViewHolder1 {
        @Bind(R.id.sdv_home_type_01_01)
        SimpleDraweeView sdvHomeType0101;
        @Bind(R.id.sdv_home_type_01_02)
        SimpleDraweeView sdvHomeType0102;
        @Bind(R.id.sdv_home_type_01_03)
        SimpleDraweeView sdvHomeType0103;

        ViewHolder1(View itemView) {
            // bind looks the ids up under itemView, so the holder must be built from the matching
            // section layout or it throws.
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder2 {
        @Bind(R.id.sdv_home_type_02_01)
        SimpleDraweeView sdvHomeType0201;

        ViewHolder2(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder3 {
        @Bind(R.id.ll_sdv_home_type_03)
        LinearLayout llSdvHomeType03;
        @Bind(R.id.sdv_home_type_03_01)
        SimpleDraweeView sdvHomeType0301;
        @Bind(R.id.sdv_home_type_03_02)
        SimpleDraweeView sdvHomeType0302;
        @Bind(R.id.sdv_home_type_03_03)
        SimpleDraweeView sdvHomeType0303;

        ViewHolder3(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder4 {
        @Bind(R.id.sdv_home_type_04_01)
        SimpleDraweeView sdvHomeType0401;
        @Bind(R.id.sdv_home_type_04_02)
        SimpleDraweeView sdvHomeType0402;

        ViewHolder4(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder5 {
        @Bind(R.id.sdv_home_type_05_01)
        SimpleDraweeView sdvHomeType0501;
        @Bind(R.id.sdv_home_type_05_02)
        SimpleDraweeView sdvHomeType0502;
        @Bind(R.id.sdv_home_type_05_03)
        SimpleDraweeView sdvHomeType0503;
        @Bind(R.id.sdv_home_type_05_04)
        SimpleDraweeView sdvHomeType0504;

        ViewHolder5(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder10 {
        @Bind(R.id.sdv_home_type_10_vf)
        ViewFlipper sdvHomeType10Vf;
        @Bind(R.id.sdv_home_type_10)
        LinearLayout sdvHomeType10;

        ViewHolder10(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder11 {

        @Bind(R.id.tv_home_spike_title)
        TextView tvHomeSpikeTitle;//主标题
        @Bind(R.id.tv_home_spike_hour)
        TextView tvHomeSpikeHour;//时
        @Bind(R.id.tv_home_spike_minute)
        TextView tvHomeSpikeMinute;//分
        @Bind(R.id.tv_home_spike_second)
        TextView tvHomeSpikeSecond;//秒
        @Bind(R.id.tv_home_spike_status)
        TextView tvHomeSpikeStatus;//后开始 后结束 已结束
        @Bind(R.id.tv_home_spike_tip)
        TextView tvHomeSpikeTip;//抢先看、马上抢、你来晚了
        @Bind(R.id.rcv_home_spike)
        RecyclerView rcvHomeSpike;//抢购显示
        @Bind(R.id.ll_home_spike)
        LinearLayout llHomeSpike;

        ViewHolder11(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder12 {
        @Bind(R.id.tv_home_spike_title)
        TextView tvHomeSpikeTitle;//主标题
        @Bind(R.id.tv_home_spike_hour)
        TextView tvHomeSpikeHour;//时
        @Bind(R.id.tv_home_spike_minute)
        TextView tvHomeSpikeMinute;//分
        @Bind(R.id.tv_home_spike_second)
        TextView tvHomeSpikeSecond;//秒
        @Bind(R.id.tv_home_spike_status)
        TextView tvHomeSpikeStatus;//后开始 后结束 已结束
        @Bind(R.id.tv_home_spike_tip)
        TextView tvHomeSpikeTip;//抢先看、马上抢、你来晚了
        @Bind(R.id.sdv_home_type_12_01)
        SimpleDraweeView sdvHomeType1201;
        @Bind(R.id.ll_spike_type12)
        LinearLayout llSpikeType12;//跳转到点击活动列表

        ViewHolder12(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder13 {
        @Bind(R.id.sdv_home_type_13)
        SimpleDraweeView sdvHomeType13;

        @Bind(R.id.ll_home_type13)
        LinearLayout llHomeType13;

        ViewHolder13(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolderDefault {

        @Bind(R.id.sdv_home_type_default)
        SimpleDraweeView sdvHomeTypeDefault;

        ViewHolderDefault(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击事件处理
     */
    private class HomeOtherClickListener implements View.OnClickListener {
        /**
         * Promotion number, used only on the sale path.
         */
        private int sysNo;
        /**
         * True only when built through the sale constructor; onClick uses it to choose between the
         * sale list and JumpToUtils.
         */
        private boolean isSpike = false;
        private HomeBeanResponse.DataBean.ListBean listBean;
        /**
         * The target is resolved once from the item's typeApp when the listener is built, not at
         * click time.
         */
        private JumpToUtils.JUMP_TO jump_to;
        /**
         * Section number from createOtherView, starting at 1; it forms the first half of the
         * logged label.
         */
        private int position;
        private int lotType;

        /**
         * Sale constructor: stores the promotion number and marks the listener as a sale link. The
         * item is still kept for logging.
         */
        private HomeOtherClickListener(int sysno, int position, int lotType, HomeBeanResponse.DataBean.ListBean bean) {
            sysNo = sysno;
            isSpike = true;
            this.position = position;
            this.lotType = lotType;
            listBean = bean;
            jump_to = JumpToUtils.JUMP_TO.getJumpTo(bean.getTypeApp());
        }

        /**
         * Plain constructor: the click routes through JumpToUtils to the target named by the
         * item's typeApp.
         */
        private HomeOtherClickListener(HomeBeanResponse.DataBean.ListBean bean, int position, int lotType) {
            listBean = bean;
            jump_to = JumpToUtils.JUMP_TO.getJumpTo(bean.getTypeApp());
            this.position = position;
            this.lotType = lotType;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // Reports the click to the analytics agent before handling it.
            VdsAgent.onClick(this, v);
            // Logging and navigation share one try block, so an exception from either is printed
            // and the tap ends there instead of crashing. If logging throws, the jump after it is
            // skipped.
            try {
                if (isSpike) {//限时抢购跳转到'jumpToSpikeListActivity(sysNo)'处理
                    GrowingIOStatistics.growingIOMain(position + "-" + listBean.getPosition(),
                            lotType, listBean.getSysNo(), jump_to.name());
                    jumpToSpikeListActivity(sysNo);
                } else {
                    GrowingIOStatistics.growingIOMain(position + "-" + listBean.getPosition(),
                            lotType, listBean.getSysNo(), jump_to.name());
                    JumpToUtils.getInstance(mActivity).goNextPage(jump_to, listBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * City change: reloads the page for the new city and refreshes the city name in the title bar.
     */
    @Subscribe
    public void onEventMainThread(ChangeCityEvent event) {
        homeActivity.onRefreshHomeData();
        showLocation();
    }

    @Subscribe
    public void onEventMainThread(ChangePwdEvent event) {
        // Only a successful password change reloads the page.
        if (event.isSuccess()) {
            homeActivity.onRefreshHomeData();
        }
    }

    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event) {
        // A successful login reloads the page and re-reads the stored city.
        if (event.isSuccess()) {
            homeActivity.onRefreshHomeData();
            showLocation();
        }
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        // Only a successful logout reloads the page.
        if (event.isSuccess()) {
            homeActivity.onRefreshHomeData();
        }
    }

    @Subscribe
    public void onEventMainThread(final HomeErrorEvent event) {
        // Every error first closes the pull header. Code -999 forces an update, and -2 only closes
        // the header. Codes 0 and -1, and any other code (500, for example), show the no-network
        // view.
        fgHomePtrFrame.refreshComplete();
        if (event.getErrorCode() == -999) {//强制更新
            // Passes false in the slot where showUpdateDialog passes true. The first listener
            // finishes the host activity, so declining a forced update leaves this screen; the
            // second downloads the app.
            DialogWarning.getInstance().showUpdateWarnDialog(event.getErrorMessage(), false,
                    new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Activity activity = getActivity();
                            activity.finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            DialogWarning.getInstance().dismiss();
                            // The update URL is read from the event's raw JSON. When the
                            // complement or its URL is missing, a toast is shown instead, saying
                            // the update failed and the latest version should be downloaded from
                            // the app market.
                            Gson gson = new Gson();
                            UpdateBean updateBean = gson.fromJson(event.getJsonString(), UpdateBean.class);
                            if (updateBean.getDataComplement() != null && updateBean.getDataComplement().getUpdateUrl() != null) {
                                CommonLogic commonLogic = new CommonLogic(mActivity);
                                commonLogic.downloadApp(updateBean.getDataComplement().getUpdateUrl());
                            } else {
                                Toast toast = Toast.makeText(getActivity(), "更新失败，请到应用市场下载最新版本", Toast.LENGTH_SHORT);
                                toast.show();
                                // Reports the toast to the analytics agent when the agent
                                // recognises the Toast.show signature.
                                if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                                    VdsAgent.showToast(toast);
                                }
                            }
                        }
                    }, getFragmentManager());
        } else if (event.getErrorCode() == 0) {
            showNoNetwork();
        } else if (event.getErrorCode() == -1) {
            showNoNetwork();
        } else if (event.getErrorCode() != -2) {
            showNoNetwork();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        homeActivity.onRefreshHomeData();
    }

    /**
     * Shows an update prompt. The first listener stores the declined version under its own name,
     * which createOtherView checks to skip that version later; the second downloads the app from
     * downPath.
     */
    private void showUpdateDialog(final String downPath, final String updateMessage, final boolean isCanCancel, final String version) {
        DialogWarning.getInstance().showUpdateWarnDialog(updateMessage, isCanCancel,
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        DialogWarning.getInstance().dismiss();
                        //记录放弃更新的版本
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
                }, getFragmentManager());
    }

    /**
     * One banner page: createView inflates the page and keeps its image view, and onBind loads the
     * item's image into that view.
     */
    public class MyViewHolder implements ViewHolder<Object> {
        private SimpleDraweeView mImageView;

        @Override
        public View createView(Context context, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.include_home_type_banner, null);
            mImageView = (SimpleDraweeView) view.findViewById(R.id.sdv_home_type_banner);
            return view;
        }

        @Override
        public void onBind(Context context, Object data, int position, int size) {
            // Data of any other type is ignored, and the page keeps whatever image it already had.
            if (data instanceof HomeBeanResponse.DataBean.ListBean) {
                HomeBeanResponse.DataBean.ListBean item = (HomeBeanResponse.DataBean.ListBean) data;
                mImageView.setImageURI(Uri.parse(item.getImg()));
            }
        }
    }

    //拆份字符串变成list
    public static List<String> getStrList(String inputString, int length) {
        // A null title returns null, which createOtherView treats as no lines. length must be
        // above 0, since it is used as a divisor.
        if (inputString == null) {
            return null;
        }
        // Ceiling division: 45 characters cut into 20-character pieces gives 45 / 20 = 2, plus 1
        // for the remainder of 5, so 3 pieces.
        int size = inputString.length() / length;
        if (inputString.length() % length != 0) {
            size += 1;
        }
        return getStrList(inputString, length, size);
    }

    public static List<String> getStrList(String inputString, int length, int size) {
        List<String> list = new ArrayList<String>();
        // Piece i covers characters i * length up to (i + 1) * length; substring clips the last
        // piece at the end of the string.
        for (int index = 0; index < size; index++) {
            String childStr = substring(inputString, index * length, (index + 1) * length);
            list.add(childStr);
        }
        return list;
    }

    public static String substring(String str, int f, int t) {
        // A start past the end returns null, and a start equal to the length returns an empty
        // string. An end past the length is clamped, so substring("abcdefghij", 8, 12) returns
        // "ij".
        if (f > str.length()) {
            return null;
        }
        if (t > str.length()) {
            return str.substring(f, str.length());
        } else {
            return str.substring(f, t);
        }
    }
}
