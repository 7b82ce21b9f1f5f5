/*
 * An auto-scrolling image banner made of a ViewPager and a row of dot indicators. createViewpager
 * resets state, copies the images and adds one dot per image. It then sets the page count to ten
 * times the image count, so swiping can go past the last image, and starts a BannerTimerTask that
 * advances the page. Each page change passes through VpChangeListener to setIndicator.
 * setIndicator maps the pager position to an image index, moves the highlighted dot, and keeps
 * that index for the tap handler. The tap handler opens the image's target through JumpToUtils.
 * stopBannerTask cancels the timer.
 */
package com.ixrodor.qianxian.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.home.JumpToUtils;
import com.ixrodor.qianxian.features.home.model.HomeBeanResponse;
import com.ixrodor.qianxian.util.BannerTimerTask;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class BannerViewpager extends RelativeLayout {
    private NestingViewPager viewPager;
    private LinearLayout  llIndicator;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * DEFAULT_BANNER_SIZE is the image count. FAKE_BANNER_SIZE is that count times MULTIPLE: 3
     * images give 30 pages.
     */
    private int DEFAULT_BANNER_SIZE;
    private int FAKE_BANNER_SIZE;
    /**
     * previousDot is the dot to disable on the next change. mBannerPosition is the pager position
     * the timer advances from. mCurrentPosition is the image index of the shown page.
     */
    private int previousDot = 0;
    private int mBannerPosition = 0;
    private int mCurrentPosition = 0;
    private final int MULTIPLE = 10;
    /**
     * Both are in milliseconds: the first tick comes after delay, then one tick every period.
     */
    private int delay = 2000;
    private int period = 5000;
    private List<HomeBeanResponse.DataBean.ListBean> mImageSrc = new ArrayList<>();
    private BannerTimerTask mBannerTask;

    public BannerViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d("devlog", "BannerView");
        LayoutInflater.from(context).inflate(R.layout.include_banner, this);

        viewPager = (NestingViewPager) findViewById(R.id.fg_home_viewpager);
        llIndicator = (LinearLayout) findViewById(R.id.ll_home_vp_indicator);

        viewPagerAdapter = new ViewPagerAdapter(getContext());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new BannerViewpager.VpChangeListener());
    }

    public void stopBannerTask() {
        if (mBannerTask == null) {
            return;
        }
        mBannerTask.cancel();
    }

    /**
     * Cancelling the old timer first means repeated createViewpager calls do not leave several
     * timers advancing the same pager.
     */
    private void statusReset() {
        if (mBannerTask != null) {
            mBannerTask.cancel();
        }
        previousDot = 0;
        mBannerPosition = 0;
        FAKE_BANNER_SIZE = 0;
        DEFAULT_BANNER_SIZE = 0;

        mImageSrc.clear();
        llIndicator.removeAllViews();
    }

    public void createViewpager(List<HomeBeanResponse.DataBean.ListBean> imageSrc, int BroadcastSpeed) {
        statusReset();

        mImageSrc.addAll(imageSrc);


        // 添加轮播指示标
        for (int i = 0; i < mImageSrc.size(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.sl_home_vp_dot);
            // Each dot is 20 by 20 pixels with a 10-pixel left gap. LayoutParams sizes are in
            // pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 10;
            dot.setLayoutParams(params);
            // All dots start disabled. The enabled state marks the current image: the first dot is
            // enabled below, and setIndicator moves it.
            dot.setEnabled(false);
            llIndicator.addView(dot);
        }

        DEFAULT_BANNER_SIZE = mImageSrc.size();
        FAKE_BANNER_SIZE = DEFAULT_BANNER_SIZE * MULTIPLE;

        // The sizes are set before notifying because getCount returns FAKE_BANNER_SIZE.
        viewPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(mBannerPosition);

        if (llIndicator.getChildCount() > 0) {
            llIndicator.getChildAt(0).setEnabled(true);
        }
        // With zero or one image there is nothing to page between, so the dots are hidden.
        if (mImageSrc.size() <= 1) {
            llIndicator.setVisibility(GONE);
        } else {
            llIndicator.setVisibility(VISIBLE);
        }

        final GestureDetector tapGestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        // Returning false leaves swipes to the pager. The gesture detector only watches the same
        // events to spot single taps.
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tapGestureDetector.onTouchEvent(event);

                return false;
            }
        });

        // 轮播广告要改变一下间隔
        if (BroadcastSpeed != 0) {
            period = BroadcastSpeed * 1000;
        }

        // An empty list has no pages, so no timer is started.
        if (FAKE_BANNER_SIZE == 0) {
            return;
        }

        mBannerTask = new BannerTimerTask(delay, period) {
            @Override
            public void onTick() {
                // Wraps in 0..FAKE_BANNER_SIZE-1. An empty list never starts this timer, so
                // FAKE_BANNER_SIZE is not 0 here.
                mBannerPosition = ++mBannerPosition % FAKE_BANNER_SIZE;
                // The last page shows the same image as page DEFAULT_BANNER_SIZE - 1, so the pager
                // jumps there with no animation. With 3 images, page 29 (29 % 3 = 2) jumps to page
                // 2. onPageSelected then sets mBannerPosition to 2, so the next tick moves to 3.
                if (mBannerPosition == (FAKE_BANNER_SIZE - 1)) {
                    viewPager.setCurrentItem(DEFAULT_BANNER_SIZE - 1, false);
                } else {
                    viewPager.setCurrentItem(mBannerPosition);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        mBannerTask.start();
    }

    private void setIndicator(int viewPagerPosition) {
        // Page 0 is swapped for page DEFAULT_BANNER_SIZE, which shows the same image but has pages
        // on both sides, so the user can still swipe left. With 3 images, 0 becomes 3, still image
        // 0.
        if (viewPagerPosition == 0) {
            viewPagerPosition = DEFAULT_BANNER_SIZE;
            viewPager.setCurrentItem(viewPagerPosition, false);
        } else if (viewPagerPosition == FAKE_BANNER_SIZE) {
            viewPagerPosition = DEFAULT_BANNER_SIZE - 1;
            viewPager.setCurrentItem(viewPagerPosition, false);
        }

        // Storing the pager position lets the timer continue from wherever the user swiped to.
        mBannerPosition = viewPagerPosition;
        // Reduces the position to an image index: position 7 with 3 images lights dot 1.
        viewPagerPosition %= DEFAULT_BANNER_SIZE;
        mCurrentPosition = viewPagerPosition;
        llIndicator.getChildAt(previousDot).setEnabled(false);
        llIndicator.getChildAt(viewPagerPosition).setEnabled(true);
        previousDot = viewPagerPosition;
    }

    /**
     * 此类负责viewpage的layout和数据设置
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private LayoutInflater mInflater;

        public ViewPagerAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // This returns 0 until createViewpager has set the sizes, so the pager shows no pages
            // before then.
            return FAKE_BANNER_SIZE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages share images by modulo: with 3 images, page 11 shows image 2.
            final int pageposition = position % DEFAULT_BANNER_SIZE;

            // Every page is inflated fresh and returned as its own key. isViewFromObject compares
            // by identity, and destroyItem removes the same view.
            View view = mInflater.inflate(R.layout.include_home_type_banner, container, false);
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_home_type_banner);

            if (!ListUtils.isEmpty(mImageSrc)) {
                imageView.setImageURI(Uri.parse(mImageSrc.get(pageposition).getImg()));
            }

            container.addView(view);

            return view;
        }

        @Override
        public void finishUpdate(ViewGroup container) {

        }

    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mImageSrc.isEmpty()) {
                return false;
            }

            // mCurrentPosition is the image index set by setIndicator, not the pager position.
            HomeBeanResponse.DataBean.ListBean homeBean = mImageSrc.get(mCurrentPosition);

            Logger.d("XXX", homeBean.getSysNo());

            // The target screen is chosen from the item's typeApp value and then opened with the
            // item.
            JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(homeBean.getTypeApp());

            JumpToUtils.getInstance(getContext()).goNextPage(jump_to, homeBean);

            // Returning false does not consume the tap.
            return false;
        }
    }

    private class VpChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
