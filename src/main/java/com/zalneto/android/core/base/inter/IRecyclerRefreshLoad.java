package com.zalneto.android.core.base.inter;

import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 列表刷新、加载更多。
 */
public interface IRecyclerRefreshLoad<T> {

    /**
     * 列表适配器
     */
    BaseRecyclerAdapter<T> getAdapter();

    /**
     * 请求数据
     *
     * @param requestCode 24 刷新，48 加载更多
     */
    void getData(int requestCode);

    /**
     * 从返回的 json 中取出列表
     */
    ArrayList<T> getList(int requestCode, String json);
}
