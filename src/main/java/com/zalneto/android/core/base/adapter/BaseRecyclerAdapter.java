/*
 * Base RecyclerView adapter over a list it holds by reference. Subclasses supply a layout id, wrap
 * each inflated row in a holder and bind one item per position. Rows get a white ripple background
 * unless isSetRippleBg is overridden to return false. Click listeners are attached inside
 * onBindViewHolder with the bound position, and every list-changing method ends with
 * notifyDataSetChanged, so all rows rebind with fresh positions.
 */
package com.zalneto.android.core.base.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalneto.android.core.R;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;

import java.util.ArrayList;

/**
 * RecyclerView 适配器基类.<br/>
 * 子类提供布局 {@link #getContentViewId()}、holder {@link #getHolder(View)}，在 {@link #setView} 中绑定一行数据。
 * 列表操作后整表刷新，行点击回调的 position 即绑定时的数据下标。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context context;

    private ArrayList<T> list;

    private OnItemClickListener onItemClickListener;

    private OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    /**
     * list 直接作为数据集合（不复制）；null 时为空集合
     */
    public BaseRecyclerAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        // Changes the caller later makes to this same list object appear on screen only after a
        // notify call.
        this.list = list == null ? new ArrayList<>() : list;
    }

    protected abstract int getContentViewId();

    protected abstract RecyclerViewHolder getHolder(View view);

    protected abstract void setView(RecyclerViewHolder holder, int position, T item);

    /**
     * 行背景是否设为白底水波纹
     */
    public boolean isSetRippleBg() {
        return true;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getContentViewId(), parent, false);
        if (isSetRippleBg()) {
            // Draws a ripple in the shared BaseDyeAdapter color over a plain white layer and
            // replaces any background the layout set. With a null mask, the ripple is bounded by
            // the white layer.
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(BaseDyeAdapter.RIPPLE_COLOR),
                    new ColorDrawable(ContextCompat.getColor(parent.getContext(), R.color.white)), null));
        }
        return getHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        setView(holder, position, list.get(position));
        // Listeners are read only here, so a listener set after rows are bound takes effect at
        // each row's next bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                onItemLongClickListener.onItemLongClick(v, position);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 调用方会 setHasStableIds(true)，以下标为id
     */
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so removing row 2 of 5 gives the old row 3 the id 2.
        return position;
    }

    public ArrayList<T> getList() {
        // Returns the live list, not a copy. Changing it directly needs a notify call on this
        // adapter.
        return list;
    }

    public T getListItem(int position) {
        return list.get(position);
    }

    public void setList(ArrayList<T> list) {
        // Replaces the list reference. Null becomes an empty list, so a later addList still works.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * 加载更多：追加到末尾
     */
    public void addList(ArrayList<T> list) {
        // The argument must not be null, or addAll throws before any notify.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void set(int position, T item) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException from the list, both here
        // and in remove.
        list.set(position, item);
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
