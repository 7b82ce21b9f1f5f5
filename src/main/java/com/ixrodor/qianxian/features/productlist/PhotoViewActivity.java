/*
 * Full-screen pager over a list of photo URLs, opened with the "imgUrls" and "position" extras.
 * initData reads them, and initViews builds the pager, the dot indicator and the start page from
 * them.
 */
package com.ixrodor.qianxian.features.productlist;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class PhotoViewActivity extends BaseActivity
{
    /**
     * The empty list is replaced in initData by the intent's list.
     */
    private List<String> imgList = new ArrayList<String>();
    private int position;
    private PhotoViewPagerAdapter adapter;
    private HackyViewPager hackyViewPager;
    private MagicIndicator indicator;
    private ProgressBar progessBar;

    @Override
    public int getLayoutResID()
    {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initData()
    {
        // Defaults to the first photo when no position extra is present.
        position = this.getIntent().getIntExtra("position", 0);
        imgList = this.getIntent().getStringArrayListExtra("imgUrls");
    }

    @Override
    protected void initViews()
    {
        hackyViewPager = (HackyViewPager) findViewById(R.id.photo_view_pager);
        indicator = (MagicIndicator) findViewById(R.id.photo_view_dot);
        progessBar = (ProgressBar) findViewById(R.id.photo_view_progress_bar);
        adapter = new PhotoViewPagerAdapter(imgList,this,getSupportFragmentManager());
        // Keeps every page alive. For example, with 5 images the limit is 5, so swiping never
        // recreates a photo page.
        hackyViewPager.setOffscreenPageLimit(imgList.size());
        hackyViewPager.setAdapter(adapter);
        initIndicator();
        // Set after ViewPagerHelper.bind, so the indicator's page listener sees the starting page.
        hackyViewPager.setCurrentItem(position);
    }

    private void initIndicator()
    {
        // Dots appear only for two or more photos; with one photo the indicator is hidden.
        if(imgList.size() > 1)
        {
            indicator.setVisibility(View.VISIBLE);
            CircleNavigator circleNavigator = new CircleNavigator(this);
            circleNavigator.setCircleCount(imgList.size());
            circleNavigator.setCircleColor(Color.WHITE);
            indicator.setNavigator(circleNavigator);
            ViewPagerHelper.bind(indicator,hackyViewPager);
        }
        else
        {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Exposes the activity's progress bar to other code.
     */
    public ProgressBar getProgressBar()
    {
        return this.progessBar;
    }
}
