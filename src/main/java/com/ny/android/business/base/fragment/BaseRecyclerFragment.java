/*
 * Runs a pull-to-refresh list. The XRecyclerView's listener posts runnables that set pageNo and
 * call getData with code 24 or 48. Replies come back through success and failure, where getList
 * parses the page and the adapter's list is either replaced or extended. The adapter outlives view
 * rebuilds, while the views and the empty view are dropped in onDestroyView. The null checks let a
 * reply that arrives after that still update the data.
 */
package com.ny.android.business.base.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ny.android.business.R;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.inter.IRecyclerRefreshLoad;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * BaseCallBackRecyclerActivity 的 Fragment 版本：下拉刷新 / 上拉加载的列表。
 * 请求码 24 为刷新（pageNo 回到 1），48 为加载更多（pageNo 先加 1）。
 * 布局需包含 R.id.refresh_recyclerview（XRecyclerView）和 R.id.refresh_recyclerview_rela（RelativeLayout）。
 */
public abstract class BaseRecyclerFragment<T> extends BaseFragment implements XRecyclerView.LoadingListener,
        IRecyclerRefreshLoad<T> {

    protected XRecyclerView refreshRecyclerView;
    protected RelativeLayout refresh_recyclerview_rela;

    /**
     * This is the page requested by the next getData call, counted from 1.
     */
    protected int pageNo = 1;
    /**
     * Created once in initView and then kept, so the rows survive when the view is destroyed and
     * rebuilt.
     */
    private BaseRecyclerAdapter<T> adapter;
    /**
     * Inflated lazily by setEmptyView and then reused until the view is destroyed.
     */
    private View emptyView;

    @Override
    protected void success(int code, String result) {
        super.success(code, result);
        ArrayList<T> list;
        switch (code) {
            // 刷新成功返回数据
            case 24:
                // 视图已销毁（ViewPager 中）时只更新数据
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.refreshComplete();
                }
                list = getList(code, result);
                // 先清空旧数据，刷新无数据时只显示空视图
                clear();
                if (NullUtil.isNotNull(list)) {
                    // For example, a refresh that returns five rows leaves exactly those five,
                    // because clear() ran first.
                    adapter.setList(list);
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    setEmptyView();
                }
                break;
            case 48:
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.loadMoreComplete();
                }
                list = getList(code, result);
                if (NullUtil.isNotNull(list)) {
                    // Rows from a new page are appended after the existing ones.
                    adapter.addList(list);
                } else if (refreshRecyclerView != null) {
                    // 空页视为没有更多数据
                    refreshRecyclerView.setNoMore(true);
                }
                break;
        }
    }

    @Override
    protected void failure(int code, String result) {
        super.failure(code, result);
        switch (code) {
            case 24:
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.refreshComplete();
                }
                break;
            case 48:
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.loadMoreComplete();
                    // A failed page also stops further load-more, in the same way an empty page
                    // does.
                    refreshRecyclerView.setNoMore(true);
                }
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        refreshRecyclerView = rootView.findViewById(R.id.refresh_recyclerview);
        refresh_recyclerview_rela = rootView.findViewById(R.id.refresh_recyclerview_rela);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setRefreshProgressStyle(22);
        refreshRecyclerView.setLoadingMoreProgressStyle(22);
        refreshRecyclerView.setArrowImageView(R.drawable.icon_pulltorefresh);
        refreshRecyclerView.setLoadingListener(this);
        // Load-more is switched on only when the subclass returns true from isSupportLoadmore.
        refreshRecyclerView.setLoadingMoreEnabled(isSupportLoadmore());
        // 视图重建（ViewPager 中）时沿用同一个 adapter 及其数据
        if (adapter == null) {
            adapter = getAdapter();
            adapter.setHasStableIds(true);
        }
        refreshRecyclerView.setAdapter(adapter);
        // The listener is set again on every initView, so a rebuilt view still forwards clicks by
        // adapter position.
        adapter.setOnItemClickListener((view, position) -> onListItemClick(position));
    }

    @Override
    public void initData() {
        super.initData();
        // The first page loads when the view is created. BaseLazyFragment skips this call.
        refresh();
    }

    protected void refresh() {
        // This call requires refreshRecyclerView, so it may only run between initView and
        // onDestroyView.
        refreshRecyclerView.refresh();
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // For example, after pages 1 to 3 have loaded, pageNo is 3, and a refresh resets it to
            // 1.
            pageNo = 1;
            getData(24);
        }
    };
    private Runnable loadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            // The increment comes first so that getData reads the next page, for example 1 becomes
            // 2.
            pageNo++;
            getData(48);
        }
    };

    @Override
    public void onRefresh() {
        // Posting runs the request on a later pass of the view's message queue rather than inside
        // the listener call.
        refreshRecyclerView.post(refreshRunnable);
    }

    @Override
    public void onLoadMore() {
        // The page request is sent 300 ms after the load-more trigger.
        refreshRecyclerView.postDelayed(loadMoreRunnable, 300);
    }

    @Override
    public void onDestroyView() {
        // 视图销毁前移除尚未执行的请求
        if (refreshRecyclerView != null) {
            // Posted runnables that have not run yet are removed, so no request starts after the
            // view is gone.
            refreshRecyclerView.removeCallbacks(refreshRunnable);
            refreshRecyclerView.removeCallbacks(loadMoreRunnable);
        }
        refreshRecyclerView = null;
        refresh_recyclerview_rela = null;
        emptyView = null;
        super.onDestroyView();
    }

    public boolean isSupportLoadmore() {
        return true;
    }

    public void onListItemClick(int position) {
    }

    /**
     * 列表为空时显示的文字资源，0 表示不显示空视图
     */
    public int getEmptyTextId() {
        return 0;
    }

    public void setEmptyView() {
        // Nothing is shown when there is no view or no text resource.
        if (refreshRecyclerView == null || getEmptyTextId() == 0) {
            return;
        }
        if (emptyView == null) {
            // The view is inflated once into the container and added so that it fills the
            // container, centered.
            emptyView = LayoutInflater.from(context).inflate(R.layout.public_empty_view, refresh_recyclerview_rela, false);
            TextView emptyText = emptyView.findViewById(R.id.tv_empty_text);
            emptyText.setText(getEmptyTextId());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            refresh_recyclerview_rela.addView(emptyView, layoutParams);
        }
        // This is hidden again by the next refresh that returns rows.
        emptyView.setVisibility(View.VISIBLE);
    }

    public T getListItem(int position) {
        // Positions are looked up in the adapter's list, so a position taken from a click refers
        // to the current rows.
        return adapter.getListItem(position);
    }

    public void clear() {
        adapter.clear();
    }
}
