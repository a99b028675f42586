/*
 * Adapts a list to ViewPager pages. Each page is inflated fresh when the pager asks for it, bound
 * through the subclass's holder, added to the container, and removed again when the pager drops
 * it. The inflated view itself is the page key, so no view is reused between positions.
 */
package com.zalneto.android.core.base.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalneto.android.core.base.holder.ViewHolder;

import java.util.ArrayList;

/**
 * ViewPager 适配器基类：每页按 {@link #getContentViewId()} 新建 view，用 {@link #setView} 绑定该页数据
 */
public abstract class BaseDyePageAdapter<T> extends PagerAdapter {

    protected Context context;

    private ArrayList<T> list;

    public BaseDyePageAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        // The caller's list object is kept as is, not copied. A null list becomes an empty one, so
        // getCount returns 0.
        this.list = list == null ? new ArrayList<>() : list;
    }

    protected abstract int getContentViewId();

    protected abstract ViewHolder getHolder(View view);

    protected abstract void setView(ViewHolder holder, int position, T item);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container below. Passing true
        // would make inflate return the container instead of the page view.
        View view = LayoutInflater.from(container.getContext()).inflate(getContentViewId(), container, false);
        setView(getHolder(view), position, list.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
