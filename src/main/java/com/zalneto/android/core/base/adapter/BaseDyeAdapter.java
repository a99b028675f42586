/*
 * Handles row recycling and list storage for ListView and GridView adapters. getView inflates and
 * decorates a row only when there is no convertView, then passes the holder and the item at that
 * position to setView. The list-changing methods each edit the backing list and call
 * notifyDataSetChanged, so the attached view redraws.
 */
package com.zalneto.android.core.base.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalneto.android.core.R;
import com.zalneto.android.core.base.holder.ViewHolder;

import java.util.ArrayList;

/**
 * ListView / GridView 适配器基类.<br/>
 * 子类提供布局 {@link #getContentViewId()}、holder {@link #getHolder(View)}，在 {@link #setView} 中绑定一行数据；
 * holder 存在行 view 的 tag 中随 convertView 复用。
 */
public abstract class BaseDyeAdapter<T> extends BaseAdapter {

    /**
     * 水波纹按下颜色
     */
    static final int RIPPLE_COLOR = 0x1F000000;

    protected Context context;

    /**
     * Never null, because both the constructor and setList replace null with an empty list.
     */
    private ArrayList<T> list;

    public BaseDyeAdapter(Context context) {
        this(context, null);
    }

    /**
     * list 直接作为数据集合（不复制）；null 时为空集合
     */
    public BaseDyeAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        // The caller's list is shared, so edits made through it show only after
        // notifyDataSetChanged.
        this.list = list == null ? new ArrayList<>() : list;
    }

    protected abstract int getContentViewId();

    /**
     * Called once for each inflated row. The recycle path later reads the holder from the view's
     * tag, which this class does not set, so getHolder must store it there.
     */
    protected abstract ViewHolder getHolder(View view);

    protected abstract void setView(ViewHolder holder, int position, T item);

    /**
     * 行背景是否设为水波纹，底色为 {@link #setRippleBg()}
     */
    public boolean isSetRippleBg() {
        return true;
    }

    /**
     * 水波纹底色（颜色资源id）
     */
    public int setRippleBg() {
        return R.color.white;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getContentViewId(), parent, false);
            if (isSetRippleBg()) {
                // Applied only when a row is inflated, so a recycled row keeps the background it
                // was created with. The base color is the resource from setRippleBg, resolved
                // through the parent's context.
                convertView.setBackground(new RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR),
                        new ColorDrawable(ContextCompat.getColor(parent.getContext(), setRippleBg())), null));
            }
            holder = getHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binds on every call, new or recycled, so setView must reset anything it may have changed
        // for another item.
        setView(holder, position, list.get(position));
        return convertView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, not the item.
        return position;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public T getListItem(int position) {
        return list.get(position);
    }

    public void setList(ArrayList<T> list) {
        // Replaces the reference, not the contents; the old list itself is left unchanged.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void add(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
