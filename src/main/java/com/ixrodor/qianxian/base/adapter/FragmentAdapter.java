/*
 * Feeds a FragmentStatePagerAdapter from a list of BaseFragment. The list comes from a constructor
 * or update, and add and remove change it in place before notifying. getItemPosition reports each
 * fragment's current index or POSITION_NONE, so after notifyDataSetChanged the pager drops
 * fragments no longer in the list.
 */
package com.ixrodor.qianxian.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixrodor.qianxian.ui.fragment.BaseFragment;

import java.util.List;

/**
 * 自定义Fragment适配器（带状态）
 *
 * @param <E>
 */
public class FragmentAdapter<E extends BaseFragment> extends FragmentStatePagerAdapter {

    private List<E> mFragmentList;

    /**
     * One-argument constructors leave the list null, so the pager has zero pages until update is
     * called.
     */
    @SuppressWarnings("deprecation") public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @SuppressWarnings("deprecation") public FragmentAdapter(FragmentManager fm, List<E> fragmentList) {
        this(fm);
        this.mFragmentList = fragmentList;
    }

    /**
     * Uses the activity's support FragmentManager for the pages.
     */
    public <T extends FragmentActivity> FragmentAdapter(T context) {
        super(context.getSupportFragmentManager());
    }

    public <T extends FragmentActivity> FragmentAdapter(T context, List<E> fragmentList) {
        this(context);
        this.mFragmentList = fragmentList;
    }

    public void update(List<E> fragmentList) {
        this.mFragmentList = fragmentList;
        this.notifyDataSetChanged();
    }

    public void remove(int index) {
        if (mFragmentList != null) {
            mFragmentList.remove(index);
            notifyDataSetChanged();
        }
    }

    public void remove(E fragment) {
        if (mFragmentList != null) {
            mFragmentList.remove(fragment);
            notifyDataSetChanged();
        }
    }

    public void add(E fragment) {
        if (mFragmentList != null) {
            mFragmentList.add(fragment);
            notifyDataSetChanged();
        }
    }

    @Override public Fragment getItem(int i) {
        return mFragmentList == null ? null : mFragmentList.get(i);
    }

    @Override public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override public int getItemPosition(Object object) {
        // indexOf uses equals: after removing index 0, the fragment that was at index 2 reports 1,
        // and a removed one gets POSITION_NONE.
        int index = mFragmentList.indexOf(object);
        if (index >= 0) {
            return index;
        } else {
            return POSITION_NONE;
        }
    }
}
