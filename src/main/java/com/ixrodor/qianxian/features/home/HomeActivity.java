/*
 * Runs the app's main screen, which has a pager of tab fragments switched by a RadioGroup, a
 * cart-count badge and an advertisement overlay with its own pager and dot indicator. initRequests
 * starts the home, cart-count and advertisement loads. Their results arrive through
 * getFragmentHomeData, which passes them on to the home fragment, and through EventBus handlers
 * such as getHomeAd and the CartCountEvent handler. Tab buttons and the content pager keep each
 * other in step: checking a button moves the pager, and a page change checks the matching button.
 * The ad overlay shares mImageSrc, previousDot and currentPosition among handleAds, the dot
 * listener and the tap listener.
 */
package com.ixrodor.qianxian.features.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.app.LoginChangeEvent;
import com.ixrodor.qianxian.features.app.model.ChangeCityEvent;
import com.ixrodor.qianxian.features.cart.CartLogic;
import com.ixrodor.qianxian.features.cart.FragmentCart;
import com.ixrodor.qianxian.features.cart.model.CartCountEvent;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.home.fragment.FragmentHome;
import com.ixrodor.qianxian.features.home.model.HomeAdEvent;
import com.ixrodor.qianxian.features.home.model.HomeBeanResponse;
import com.ixrodor.qianxian.features.launch.model.AdMessage;
import com.ixrodor.qianxian.features.launch.model.LauncherAdvertise;
import com.ixrodor.qianxian.features.order.model.CreateOrderEvent;
import com.ixrodor.qianxian.features.personal.FragmentPersonals;
import com.ixrodor.qianxian.features.personal.PersonalLogic;
import com.ixrodor.qianxian.features.push.GIntentService;
import com.ixrodor.qianxian.features.push.GPushService;
import com.ixrodor.qianxian.features.push.PushLogic;
import com.ixrodor.qianxian.features.push.PushMessage;
import com.ixrodor.qianxian.features.store.FragmentStore;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.ui.widget.BadgeView;
import com.ixrodor.qianxian.ui.widget.NoScrollViewPager;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/product/HomeActivity")
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, IFragmentHomeData, ViewPager.OnPageChangeListener {

    public static final String TAG = "HomeActivity";

    /**
     * These indices are also the content pager's page numbers: ContentVpAdapter.getItem,
     * onCheckedChanged and onPageSelected each map one index to one fragment or one radio button.
     */
    public static final int INDEX_TAB_HOME = 0;
    public static final int INDEX_TAB_STORE = 1;
    public static final int INDEX_TAB_PERSONAL = 2;
    public static final int INDEX_TAB_CART = 3;
    public static final int INDEX_TAB_ONLINE = 4;

    /**
     * Static, so every instance shares it; onCheckedChanged writes it, and onBackPressed and the
     * LoginChangeEvent handler read it to decide what to do.
     */
    public static int curPosition = 0;
    public static int homeBarHeight;
    @Bind(R.id.vp_content)
    NoScrollViewPager vp_Content;

    @Bind(R.id.rb_home)
    RadioButton rb_Home;

    @Bind(R.id.rb_store)
    RadioButton rb_Store;

    @Bind(R.id.rb_personal)
    RadioButton rb_Personal;

    @Bind(R.id.rb_cart)
    RadioButton rb_Cart;

    @Bind(R.id.rg_tab)
    RadioGroup rg_Tab;

    @Bind(R.id.btn_badge)
    Button btnBadge;

    @Bind(R.id.rl_home_bar)
    RelativeLayout rlHomeBar;

    //广告
    @Bind(R.id.vp_ads)
    ViewPager vpAds;

    @Bind(R.id.iv_close)
    ImageView ivClose;

    @Bind(R.id.ll_vp_indicator)
    LinearLayout llVpIndicator;

    @Bind(R.id.rl_ads)
    RelativeLayout rlAds;

    private ViewPagerAdapter viewPagerAdapter;
    private ViewGroup.LayoutParams params;
    private FragmentManager mFragmentManager;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always passes the 3000 ms test and only shows the toast.
     */
    private long mLastBackPressedTime;
    /**
     * Ads shown in the overlay, at most five. The ad adapter, handleAds and the tap listener all
     * index into this same list.
     */
    private List<AdMessage> mImageSrc;
    private int mBannerPosition;
    private boolean isUsual;//是否是常显广告
    /**
     * Static, so code outside this activity can reach them; mCartLogic is reused by
     * onRefreshHomeData and by the city, order and cart-count handlers.
     */
    public static CartLogic mCartLogic;
    public static BadgeView mBadgeView;
    public PersonalLogic mPersonalLogic;
    private int previousDot;//前一个选中的导航点

    /**
     * 个推
     */
    private Class userPushService = GPushService.class;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_home;
    }

    @Override
    protected void initRequests() {
        // Banner data and list data are requested separately; getFragmentHomeData tells the two
        // results apart by these same two type constants.
        HomeLogic logic = new HomeLogic(this);
        mCartLogic = new CartLogic(this);
        mPersonalLogic = new PersonalLogic(this);
        logic.getHomeInfo(HomeLogic.TYPE_BANNER);
        logic.getHomeInfo(HomeLogic.TYPE_OTHERS);
        mCartLogic.getCartCount();
        logic.getAdvertises();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs. getIntent still returns the first intent, so push or ad extras in a new
        // intent are not read by getGPushMessage or getAdData.
        Log.d(TAG, "onNewIntent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeAd(HomeAdEvent adEvent){
        if(adEvent.isSuccess()){
            handleAds(adEvent.getPushMessage());
        }else{
            rlAds.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity finishes at once and returns, so push initialization below runs
        // only on a fresh start.
        if(savedInstanceState != null){
            finish();
            return;
        }
        // 初始化个推并注册接收推送数据的 IntentService
        PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GIntentService.class);
    }

    @Override
    protected void initData() {
        super.initData();
        getGPushMessage();
    }

    /**
     * 获取个推推送消息数据
     */
    private void getGPushMessage() {
        // Only a non-null "push_message" extra is handled, and it is parsed as JSON into a
        // PushMessage; without it, the method does nothing.
        String jsonMessage = getIntent().getStringExtra("push_message");
        if(null != jsonMessage){
            Gson gson = new Gson();
           PushMessage pushMessage = gson.fromJson(jsonMessage, PushMessage.class);
            Logger.d("推送消息", "" + jsonMessage);
            //上传消息统计
            PushLogic.getInstance().uploadMsgStatistics(pushMessage.getMid());
            HomeBeanResponse.DataBean.ListBean bean = new HomeBeanResponse.DataBean.ListBean();
            // The push fields are copied onto a home list bean so the push can take the same jump
            // path as a home item. If a getter throws, for example when getUrl() returns null, the
            // exception is only logged, typeApp and id stay set, valueApp is never set, and the
            // jump below still runs.
            try {
                bean.setTypeApp(pushMessage.getType());
                bean.setId(pushMessage.getId());
                HomeBeanResponse.DataBean.ListBean.ValueAppBean valueAppBean = new HomeBeanResponse.DataBean.ListBean.ValueAppBean();
                valueAppBean.setC1SysNo(pushMessage.getUrl().getC1SysNo());
                valueAppBean.setC2SysNo(pushMessage.getUrl().getC2SysNo());
                valueAppBean.setC3SysNo(pushMessage.getUrl().getC3SysNo());
                valueAppBean.setQuery(pushMessage.getUrl().getQuery());
                valueAppBean.setSort(pushMessage.getUrl().getSort());
                valueAppBean.setOffset(pushMessage.getUrl().getOffset());
                valueAppBean.setLimit(pushMessage.getUrl().getLimit());
                valueAppBean.setExtCode(pushMessage.getUrl().getExtCode());
                valueAppBean.setFilter(pushMessage.getUrl().getFilter());
                valueAppBean.setSType(pushMessage.getUrl().getSType());
                valueAppBean.setMadeIn(pushMessage.getUrl().getMadeIn());
                valueAppBean.setUrl(pushMessage.getUrl().getUrl());
                valueAppBean.setProductSysNo(pushMessage.getUrl().getProductSysNo());
                valueAppBean.setAppSpecificPageID(pushMessage.getUrl().getASPID());
                valueAppBean.setSysNo(pushMessage.getUrl().getSysNo());
                bean.setValueApp(valueAppBean);
            }catch (Exception e){
                Logger.e("" + e);
            }
            // The jump target is picked from the type copied onto the bean, through the same
            // JUMP_TO lookup that ads use.
            JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(bean.getTypeApp());
            Logger.e("Type = " + bean.getTypeApp());
            JumpToUtils.getInstance(HomeActivity.this).goNextPage(jump_to, bean);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Order matters: mFragmentManager must be set before initViewPager builds ContentVpAdapter
        // with it. The radio listener must also be set before rb_Home.setChecked(true), so that
        // this check runs onCheckedChanged and shows page 0.
        initFragmentManager();
        initRadioGroup();
        initViewPager();
        rb_Home.setChecked(true);
        // The badge is attached to btnBadge and stored in a static field; the CartCountEvent
        // handler sets its text and visibility.
        mBadgeView = new BadgeView(this, btnBadge);
        // mImageSrc must exist before the adapter is set, because the adapter's getCount reads its
        // size.
        mImageSrc = new ArrayList<>();
        viewPagerAdapter = new ViewPagerAdapter(mActivity);
        vpAds.setAdapter(viewPagerAdapter);
        // Keeps the dot indicator and currentPosition following the visible ad page.
        vpAds.addOnPageChangeListener(new DotChangeListener());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAds();
            }
        });
        getAdData();
    }

    /**
     * 获取广告数据
     */
    private void getAdData() {
        // An "adMessage" extra opens its target page straight away; without it, nothing happens.
        AdMessage adMessage = (AdMessage) getIntent().getSerializableExtra("adMessage");
        if (adMessage != null) {
            JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(adMessage.getType());
            JumpToUtils.getInstance(mActivity).goNextPage(jump_to, adMessage.getUrl());
        }
    }

    private void initViewPager() {
        vp_Content.setNoScroll(true);
        // Keeps up to five pages on each side of the current one alive, so tab fragments that have
        // been created are not torn down when the user switches tabs.
        vp_Content.setOffscreenPageLimit(5);
        // The activity itself listens, so onPageSelected can recheck the radio button that matches
        // the page.
        vp_Content.addOnPageChangeListener(this);
        vp_Content.setAdapter(new ContentVpAdapter(mFragmentManager));
    }

    private void initRadioGroup() {
        rg_Tab.setOnCheckedChangeListener(this);
    }

    private void initFragmentManager() {
        mFragmentManager = getSupportFragmentManager();
    }

    /**
     * 首页tab点击事件
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each case records curPosition, jumps to the page without animation (false) and shows the
        // home bar. onBackPressed reads curPosition to return from the online tab to home.
        switch (i) {
            case R.id.rb_home:
                curPosition = INDEX_TAB_HOME;
                vp_Content.setCurrentItem(INDEX_TAB_HOME, false);
                rlHomeBar.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_cart:
                curPosition = INDEX_TAB_CART;
                vp_Content.setCurrentItem(INDEX_TAB_CART, false);
                rlHomeBar.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_personal:
                curPosition = INDEX_TAB_PERSONAL;
                vp_Content.setCurrentItem(INDEX_TAB_PERSONAL, false);
                rlHomeBar.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_store:
                curPosition = INDEX_TAB_STORE;
                vp_Content.setCurrentItem(INDEX_TAB_STORE, false);
                rlHomeBar.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_online:
                curPosition = INDEX_TAB_ONLINE;
                vp_Content.setCurrentItem(INDEX_TAB_ONLINE, false);
                rlHomeBar.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void getFragmentHomeData(int localType, HomeBeanResponse response) {
        // Both kinds of result go to the FragmentHome singleton. Any exception is printed and
        // dropped, so that part of the home page is left as it was.
        switch (localType) {
            case HomeLogic.TYPE_BANNER://广告
                try {
                    FragmentHome.getFragmentHomeInstance().createBannerView(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HomeLogic.TYPE_OTHERS://下方列表信息
                try {
                    FragmentHome.getFragmentHomeInstance().createOtherView(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Set once a non-persistent ad has been shown; after that, showAds no longer reveals such ads
     * for this activity instance.
     */
    private boolean isFirstAds = false;
    /**
     * 处理广告数据
     *
     * @param launcherAdvertise
     */
    private void handleAds(LauncherAdvertise launcherAdvertise) {
        // A null advertisement hides the overlay. An empty picture list shows the business-time
        // dialog instead. Otherwise the overlay is rebuilt and shown.
        if (launcherAdvertise != null) {
            if(!ListUtils.isEmpty(launcherAdvertise.getPicUrl())){
                //清空数据
                mImageSrc.clear();
                //设置显示张数
                if(launcherAdvertise.getPicUrl().size() <=5){
                    mImageSrc.addAll(launcherAdvertise.getPicUrl());
                }else{
                    // Keeps at most the first five pictures: with seven entries, the loop copies
                    // indices 0 to 4 and drops 5 and 6.
                    for(int i = 0;i < 5;i++){
                        mImageSrc.add(launcherAdvertise.getPicUrl().get(i));
                    }
                }
                //广告位大小
                params = vpAds.getLayoutParams();
                params.width = ViewPager.LayoutParams.MATCH_PARENT;
                // Type 1 gets a 200 dp pager and every other type gets 400 dp; the width always
                // fills the parent.
                if (launcherAdvertise.getType() == 1) {//固有广告尺寸
                    params.height = ScreenUtils.dpToPx(200) ;
                } else {//弹出广告尺寸
                    params.height = ScreenUtils.dpToPx(400) ;
                }
                vpAds.setLayoutParams(params);
                // Old dots and the page trackers are reset before new dots are added, so the dot
                // count equals mImageSrc.size() and previousDot is a valid child index.
                llVpIndicator.removeAllViews();
                mBannerPosition = 0;
                previousDot = 0;

                rlAds.setVisibility(View.VISIBLE);

                // One dot per ad: a 15 px square with a 20 px left margin, in raw pixels. Each dot
                // starts disabled, and the enabled state marks the selected dot.
                for (AdMessage adItem : mImageSrc) {
                    View dotView = new View(this);
                    dotView.setBackgroundResource(R.drawable.sl_launch_vp_dot);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
                    params.leftMargin = 20;
                    dotView.setLayoutParams(params);
                    dotView.setEnabled(false);
                    llVpIndicator.addView(dotView);
                }
                // The adapter is notified only after mImageSrc is refilled, so getCount gives the
                // new size before the pager is set to page 0.
                viewPagerAdapter.notifyDataSetChanged();
                vpAds.setCurrentItem(mBannerPosition);//锁定到0页
                //选中第一个导航点
                if (llVpIndicator.getChildCount() > 0) {
                    llVpIndicator.getChildAt(0).setEnabled(true);
                }

                // With a single ad there is nothing to page through, so the indicator is hidden.
                if (mImageSrc.size() <= 1) {
                    llVpIndicator.setVisibility(View.GONE);
                } else {
                    llVpIndicator.setVisibility(View.VISIBLE);
                }

                //设置点击监听
                final GestureDetector tapGestureDetector = new GestureDetector(this, new TapGestureListener());
                // Events go to the gesture detector, but onTouch returns false, so the pager still
                // gets them and can swipe. Only a confirmed single tap opens an ad.
                vpAds.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        tapGestureDetector.onTouchEvent(event);
                        return false;
                    }
                });
                // Both branches call showAds; they differ only in isUsual, which decides whether
                // the overlay is shown again.
                if(launcherAdvertise.getIsUsual() == 1){//常显
                    isUsual = true;
                    showAds();
                }else{
                    isUsual = false;
                    showAds();
                }
            }else{
                showBusinessTimeDialog(launcherAdvertise);
            }
        }else {
            dismissAds();
        }
    }

    /**
     * 如果有时间范围限制,显示范围提示
     * @param launcherAdvertise
     */
    private void showBusinessTimeDialog(LauncherAdvertise launcherAdvertise) {
        // getRemind must not return null here. The dialog appears only when getIsInRange() is 0;
        // any other value shows nothing.
        LauncherAdvertise.RemindBean remine = launcherAdvertise.getRemind();
        if (remine.getIsInRange() == 0)
            DialogWarning.getInstance().homeBusinessTimeDialog(this, remine, getSupportFragmentManager());
    }

    /**
     * 显示广告
     */
    private void showAds() {
        // An ad marked always-shown is revealed on every handleAds call. Any other ad is revealed
        // only on the first call, because isFirstAds stays true after it.
        if(isUsual){//常显
            rlAds.setVisibility(View.VISIBLE);
        }else{
            if(!isFirstAds){//非常显广告只在首次显示
                rlAds.setVisibility(View.VISIBLE);
            }
            isFirstAds = true;
        }
    }

    private void dismissAds() {
        rlAds.setVisibility(View.GONE);
    }

    /**
     * 设置选中的tip的背景
     *
     * @param selectItem
     */
    private void setIndicator(int selectItem) {
        // Page 0 is set again without animation. The previous dot is disabled and the new one
        // enabled, so exactly one dot stays enabled; previousDot must be a valid child index.
        if (selectItem == 0) {
            vpAds.setCurrentItem(selectItem, false);
        }
        mBannerPosition = selectItem;
        llVpIndicator.getChildAt(previousDot).setEnabled(false);
        llVpIndicator.getChildAt(selectItem).setEnabled(true);
        previousDot = selectItem;

    }

    private class DotChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setIndicator(position);
            // The tap listener reads currentPosition to pick the ad, so it must follow every page
            // selection.
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private int currentPosition;

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The overlay is hidden first, then the page for the ad at currentPosition in
            // mImageSrc opens.
            dismissAds();
            final AdMessage adItem = mImageSrc.get(currentPosition);
            JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(adItem.getType());
            JumpToUtils.getInstance(mActivity).goNextPage(jump_to, adItem.getUrl());
            return false;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // RadioGroup.check does nothing for an id that is already checked, so the round trip from
        // onCheckedChanged stops here. The login button is hidden only on the personal tab.
        switch (position) {
            case INDEX_TAB_HOME:
                rg_Tab.check(R.id.rb_home);
                break;
            case INDEX_TAB_STORE:
                rg_Tab.check(R.id.rb_store);
                break;
            case INDEX_TAB_PERSONAL:
                rg_Tab.check(R.id.rb_personal);
                break;
            case INDEX_TAB_CART:
                rg_Tab.check(R.id.rb_cart);
                break;
        }
        if (position == INDEX_TAB_PERSONAL) {
            getLoginButton().dismiss();
        } else {
            getLoginButton().show();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public class ContentVpAdapter extends FragmentPagerAdapter {

        public ContentVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab returns its fragment singleton; an index with no case returns null.
            Fragment fragment = null;
            switch (position) {
                case INDEX_TAB_HOME:
                    fragment = FragmentHome.getFragmentHomeInstance();
                    break;
                case INDEX_TAB_STORE:
                    fragment = FragmentStore.getFragmentStoreInstance();
                    break;
                case INDEX_TAB_PERSONAL:
                    fragment = FragmentPersonals.getFragmentPersonals();
                    break;
                case INDEX_TAB_CART:
                    fragment = FragmentCart.getFragmentCartInstance();
                    break;
                case INDEX_TAB_ONLINE:
                    fragment = OnlineFragment.getFragmentOnline();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the number of children in rg_Tab, so every button needs a
            // matching case in getItem.
            return rg_Tab.getChildCount();
        }
    }

    @Subscribe
    public void onEventMainThread(ChangeCityEvent event) {
        // A city change refreshes the cart count, and the result comes back as a CartCountEvent.
        mCartLogic.getCartCount();
    }

    @Subscribe
    public void onEventMainThread(CartCountEvent event) {
        // A count of 0 hides the badge after it has been shown. A count above 99 replaces the
        // text, so 150 first shows "150" and then "99+". A failed event hides the badge.
        if (event.isSuccess()) {
            int count = event.getResponse().getData().getTotalCount();
            mBadgeView.setTextSize(10);
            mBadgeView.setText(count + "");
            mBadgeView.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
            mBadgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            mBadgeView.show();
            if (count == 0) {
                mBadgeView.hide();
            }
            if (count > 99) {
                mBadgeView.setText("99+");
            }
        } else {
            mBadgeView.hide();
        }
    }

    @Subscribe
    public void onEventMainThread(CreateOrderEvent event) {
        if (!event.isSuccess())
            return;

        // Only a successful event whose error code parses to 0 refreshes the cart;
        // Integer.parseInt throws on a code that is not a number.
        if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
            mCartLogic.getCartCount();
        }

    }

    @Subscribe
    public void onEventMainThread(PositionEvent event) {
        // Checking a button runs onCheckedChanged, which moves the pager. Unknown indices,
        // INDEX_TAB_ONLINE among them, fall back to home.
        switch (event.getIndex()) {
            case INDEX_TAB_HOME:
                rg_Tab.check(R.id.rb_home);
                break;
            case INDEX_TAB_PERSONAL:
                rg_Tab.check(R.id.rb_personal);
                break;
            case INDEX_TAB_STORE:
                rg_Tab.check(R.id.rb_store);
                break;
            case INDEX_TAB_CART:
                rg_Tab.check(R.id.rb_cart);
                break;
            default:
                rg_Tab.check(R.id.rb_home);
                break;
        }
    }

    public class ViewPagerAdapter extends PagerAdapter {
        private LayoutInflater mInflater;

        public ViewPagerAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reads the shared list, so handleAds must call notifyDataSetChanged after every
            // change to it.
            return mImageSrc.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh, added to the container and returned itself, which is
            // why isViewFromObject compares by identity and destroyItem can remove the object as a
            // view.
            View view = mInflater.inflate(R.layout.include_home_ads_image, container, false);
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_home_ads_image);
            if (!ListUtils.isEmpty(mImageSrc)) {
                imageView.setImageURI(Uri.parse(mImageSrc.get(position).getContent()));
            }
            container.addView(view);
            return view;
        }
    }

    /**
     * Repeats the home and cart-count loads from initRequests, but not the advertisement load.
     */
    public void onRefreshHomeData() {
        HomeLogic logic = new HomeLogic(this);
        logic.getHomeInfo(HomeLogic.TYPE_BANNER);
        logic.getHomeInfo(HomeLogic.TYPE_OTHERS);
        mCartLogic.getCartCount();
    }

    @Override
    public void onBackPressed() {
        // While the overlay is shown, back only hides it. On the online tab, back posts a
        // PositionEvent that the handler above maps to home. Otherwise a second press within 3000
        // ms exits: with presses at 10000 and 12000 ms the second one finishes, but a second press
        // at 14000 ms only shows the toast again.
        if (!rlAds.isShown()) {
            if (curPosition == INDEX_TAB_ONLINE) {
                EventBus.getDefault().post(new PositionEvent(INDEX_TAB_HOME));
                return;
            }
            long currTimeMills = System.currentTimeMillis();
            if ((currTimeMills - mLastBackPressedTime) >= 3000) {
                mLastBackPressedTime = currTimeMills;
                Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
        } else {
            dismissAds();
        }
    }

    @Override
    public void onEventMainThread(LoginChangeEvent event) {
        // Logging in hides the login button. Any other status shows it again, except on the
        // personal tab, where onPageSelected also keeps it hidden.
        Logger.d("CCC", event.toString());
        if (event.getStatus() == LoginChangeEvent.Status.Login) {
            getLoginButton().dismiss();
        } else {
            if (curPosition == INDEX_TAB_PERSONAL) {//如果当前是我的界面则不显示
            } else {
                getLoginButton().show();
            }
        }
    }
}
