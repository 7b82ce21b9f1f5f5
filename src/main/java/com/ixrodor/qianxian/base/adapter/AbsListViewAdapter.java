/*
 * BaseAdapter base for lists whose rows all come from one layout resource, mResID, with subclasses
 * filling each row in designView. Rows are read from mDataList, which may be null and then counts
 * as empty. The mutators change that list and call notifyDataSetChanged, except add(int, E) and
 * rawUpdate, which leave the refresh to the caller. The findViewById family caches each row's
 * child views in a SparseArray kept as the row's tag, so lookups on a recycled row skip the
 * view-tree search.
 */
package com.ixrodor.qianxian.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Adapter抽象类
 */
public abstract class AbsListViewAdapter<E> extends BaseAdapter {

    protected Context mContext;

    protected int mResID;

    protected List<E> mDataList;

    protected AbsListView mAbsListView;

    public AbsListViewAdapter(Context context, int resID) {
        super();
        this.mContext = context;
        this.mResID = resID;
    }

    public AbsListViewAdapter(Context context, int resID, List<E> data) {
        this(context, resID);
        setDataList(data);
    }

    public AbsListViewAdapter(Context context, int resID, AbsListView absListView) {
        this(context, resID);
        setAbsListView(absListView);
    }

    public AbsListViewAdapter(Context context, int resID, List<E> data, AbsListView absListView) {
        this(context, resID);
        setDataList(data);
        setAbsListView(absListView);
    }

    /**
     * Stores the reference without notifying, so the list view only shows it after the next
     * refresh.
     */
    public void setDataList(List<E> dataList) {
        this.mDataList = dataList;
    }

    public void setAbsListView(AbsListView absListView) {
        this.mAbsListView = absListView;
    }

    /**
     * 更新数据和视图
     */
    public void update(List<E> dataList) {
        // The caller's list itself is kept, so later add, remove and clear calls change the
        // caller's list too.
        this.mDataList = dataList;
        this.notifyDataSetChanged();
    }

    /**
     * 仅更新数据
     */
    public void rawUpdate(List<E> dataList) {
        // Copies into a fresh ArrayList, so adapter mutations leave the caller's list alone; no
        // notify is sent.
        mDataList = new ArrayList<E>();
        mDataList.addAll(dataList);
    }

    /**
     * With E as Integer, remove(3) picks this overload, since an exact int match wins over boxing,
     * and removes the item at position 3.
     */
    public void remove(int position) {
        if (mDataList != null) {
            mDataList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first element equal to data; if none matches, the list is unchanged but a
     * refresh is still sent.
     */
    public void remove(E data) {
        if (mDataList != null) {
            mDataList.remove(data);
            notifyDataSetChanged();
        }
    }

    /**
     * With a null list the item is silently dropped.
     */
    public void add(E data) {
        if (mDataList != null) {
            mDataList.add(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts at index without notifying, so the caller must call notifyDataSetChanged to show it.
     */
    public void add(int index, E data) {
        mDataList.add(index, data);
    }

    public void clear() {
        if (mDataList != null) {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public E getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when items are inserted or removed before a row.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old content, so designView must set every field it shows.
        if (convertView == null) {
            // Inflating with a null parent means the layout params of the XML root are not
            // applied.
            convertView = View.inflate(mContext, mResID, null);
        }
        designView(position, convertView, getItem(position));
        return convertView;
    }

    /**
     * 实现方法抽象化，由子类实现具体的数据设置逻辑
     *
     * @param position
     */
    public abstract void designView(int position, View convertView, E data);

    /**
     * 得到视图资源元素
     *
     * @param viewParent
     * @param id
     * @return
     */
    public View findViewById(View viewParent, int id) {
        // The row's tag must be null or a SparseArray<View>; any other tag object makes this cast
        // throw ClassCastException.
        @SuppressWarnings("unchecked")
        SparseArray<View> viewHolder = (SparseArray<View>) viewParent.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            viewParent.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // A missing id stores null, so its search repeats on every call; an id found once is
        // served from the cache on that row afterwards.
        if (childView == null) {
            childView = viewParent.findViewById(id);
            viewHolder.put(id, childView);
        }
        return childView;
    }

    /**
     * 得到视图资源元素
     *
     * @param viewParent
     * @param id
     * @return
     */
    public TextView findTextViewById(View viewParent, int id) {
        // If the cached view is not a TextView, this cast throws ClassCastException; the typed
        // finders below share this rule.
        return (TextView) findViewById(viewParent, id);
    }

    /**
     * 得到视图资源元素
     *
     * @param viewParent
     * @param id
     * @return
     */
    public EditText findEditTextById(View viewParent, int id) {
        return (EditText) findViewById(viewParent, id);
    }

    /**
     * 得到视图资源元素
     *
     * @param viewParent
     * @param id
     * @return
     */
    public Button findButtonById(View viewParent, int id) {
        return (Button) findViewById(viewParent, id);
    }

    /**
     * 得到视图资源元素
     *
     * @param viewParent
     * @param id
     * @return
     */
    public ImageView findImageViewById(View viewParent, int id) {
        return (ImageView) findViewById(viewParent, id);
    }

    /**
     * 得到视图资源元素
     *
     * @param viewParent
     * @param id
     * @return
     */
    public LinearLayout findLinearLayoutById(View viewParent, int id) {
        return (LinearLayout) findViewById(viewParent, id);
    }

    /**
     * 得到视图资源元素
     *
     * @param viewParent
     * @param id
     * @return
     */
    public FrameLayout findFrameLayoutById(View viewParent, int id) {
        return (FrameLayout) findViewById(viewParent, id);
    }

    /**
     * 设置TextView中的text
     *
     * @param viewParent
     * @param id
     * @param text
     */
    public void setTextViewText(View viewParent, int id, String text) {
        // If the id is not in the row, the lookup returns null and setText throws
        // NullPointerException.
        findTextViewById(viewParent, id).setText(text);
    }

    /**
     * 设置TextView中的text
     *
     * @param viewParent
     * @param id
     */
    public void setTextViewText(View viewParent, int id, int resID) {
        // This overload treats the int as a string resource id, not as a number to show.
        findTextViewById(viewParent, id).setText(resID);
    }

    /**
     * 设置ImageView中的资源
     *
     * @param viewParent
     * @param id
     */
    public void setImageViewResource(View viewParent, int id, int resID) {
        findImageViewById(viewParent, id).setImageResource(resID);
    }

}
