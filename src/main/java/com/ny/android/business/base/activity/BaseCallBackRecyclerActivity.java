/*
 * Drives a paged pull-to-refresh list on an XRecyclerView. initView wires the layout, header,
 * divider, loading view and adapter, and registers this activity as the loading listener. A pull
 * calls onRefresh, which resets pageNo to 1 and requests code 24. Reaching the end calls
 * onLoadMore, which after 300 ms bumps pageNo and requests code 48. success and failure stop the
 * spinner, then replace or append rows, or show an empty view or mark that no more data exists.
 */
package com.ny.android.business.base.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ny.android.business.R;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.inter.IRecyclerRefreshLoad;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.view.divider.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * Base activity for a pull-to-refresh / load-more recycler list.
 * Request code 24 is a refresh, 48 is a load-more.
 */
public abstract class BaseCallBackRecyclerActivity<T> extends BaseActivity implements XRecyclerView.LoadingListener,
		IRecyclerRefreshLoad<T> {

	protected XRecyclerView refreshRecyclerView;
	protected RelativeLayout refresh_recyclerview_rela;

	/**
	 * Page of the next request: reset to 1 on refresh and incremented before each load-more, but
	 * not lowered when that request fails, so after pages 1 and 2 a failed third leaves it at 3.
	 */
	protected int pageNo = 1;
	private BaseRecyclerAdapter<T> adapter;
	private View emptyView;

	@Override
	public void success(int code, String result) {
		super.success(code, result);
		ArrayList<T> list;
		switch (code) {
			// 刷新成功返回数据
			case 24:
				try {
					// Cache errors are only printed, so a bad cache write cannot stop the list
					// update below.
					savaCacheData(result);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				refreshRecyclerView.refreshComplete();
				list = getList(code, result);
				// Old rows are cleared before the result is checked, so an empty refresh removes
				// stale items and then shows the empty view.
				clear();
				if (NullUtil.isNotNull(list)) {
					// Only the empty view this class inflated is hidden here; one returned by
					// getEmptyView stays as the subclass left it.
					if (emptyView != null) {
						emptyView.setVisibility(View.GONE);
					}
					adapter.setList(list);
				} else {
					setEmptyView();
				}
				onRefreshSuccess();
				break;
			case 48:
				refreshRecyclerView.loadMoreComplete();
				list = getList(code, result);
				// A non-empty page is appended; an empty or null page instead marks the end so the
				// widget stops asking for more, and onLoadMoreSuccess runs in both cases.
				if (NullUtil.isNotNull(list)) {
					adapter.addList(list);
				} else {
					refreshRecyclerView.setNoMore(true);
					onLoadMoreNoData();
				}
				onLoadMoreSuccess();
				break;
		}

	}

	@Override
	public void failure(int code, String result) {
		super.failure(code, result);
		switch (code) {
			case 24:
				if (refreshRecyclerView != null) {
					refreshRecyclerView.refreshComplete();
				}
				break;
			case 48:
				if (refreshRecyclerView != null) {
					// A failed page is handled like the last page: load-more is turned off and
					// onLoadMoreNoData fires.
					refreshRecyclerView.loadMoreComplete();
					refreshRecyclerView.setNoMore(true);
					onLoadMoreNoData();
				}

				break;
		}
	}

	@Override
	public void initView() {
		super.initView();
		// Views already set by a subclass or binding are kept; lookup only fills fields still
		// null.
		if (refreshRecyclerView == null) {
			refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
		}

		if (refresh_recyclerview_rela == null) {
			refresh_recyclerview_rela = findViewById(R.id.refresh_recyclerview_rela);
		}
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		refreshRecyclerView.setLayoutManager(layoutManager);
		refreshRecyclerView.setRefreshProgressStyle(22);
		refreshRecyclerView.setLoadingMoreProgressStyle(22);
		refreshRecyclerView.setArrowImageView(R.drawable.icon_pulltorefresh);
		if (getLoadingView() != null) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			refresh_recyclerview_rela.addView(getLoadingView(), layoutParams);
		}

		// Zero means no header; otherwise the header is inflated against the list without
		// attaching, added, then passed to initHeadView.
		if (getHeadViewLayoutId() != 0) {
			View headView = LayoutInflater.from(context).inflate(getHeadViewLayoutId(), refreshRecyclerView, false);
			refreshRecyclerView.addHeaderView(headView);
			initHeadView(headView);
		}

		if (getDividerHeight() != 0) {
			// Divider height is given in dip and converted to pixels for the spacing decoration.
			refreshRecyclerView.addItemDecoration(new SpaceItemDecoration(DipUtil.dip2px(context, getDividerHeight())));
		}
		refreshRecyclerView.setLoadingListener(this);
		refreshRecyclerView.setLoadingMoreEnabled(isSupportLoadmore());
		// The adapter is created only once; getListItem and clear depend on it being set here.
		if (adapter == null) {
			adapter = getAdapter();
		}
		adapter.setHasStableIds(true);
		refreshRecyclerView.setAdapter(adapter);
		if (isSetItemClick()) {
			adapter.setOnItemClickListener((view, position) -> onListItemClick(position));
		}
		if (isSetItemLongClick()) {
			adapter.setOnItemLongClickListener((view, position) -> onListItemLongClick(position));
		}
	}

	@Override
	public void initData() {
		super.initData();
		refresh();
	}

	protected void refresh() {
		refreshRecyclerView.refresh();
	}

	/**
	 * Held in fields so onDestroy can remove a pending post and no request starts after the
	 * activity is destroyed.
	 */
	private Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			pageNo = 1;
			getData(24);
		}
	};
	private Runnable loadMoreRunnable = new Runnable() {
		@Override
		public void run() {
			pageNo++;
			getData(48);
		}
	};

	@Override
	public void onRefresh() {
		refreshRecyclerView.post(refreshRunnable);
	}

	@Override
	public void onLoadMore() {
		refreshRecyclerView.postDelayed(loadMoreRunnable, 300);
	}

	@Override
	protected void onDestroy() {
		if (refreshRecyclerView != null) {
			if (refreshRunnable != null) {
				refreshRecyclerView.removeCallbacks(refreshRunnable);
			}
			if (loadMoreRunnable != null) {
				refreshRecyclerView.removeCallbacks(loadMoreRunnable);
			}
		}
		super.onDestroy();
	}

	public void onRefreshSuccess() {

	}

	public void onLoadMoreSuccess() {

	}

	public void onLoadMoreNoData() {

	}

	public boolean isSupportLoadmore() {
		return true;
	}

	public boolean isSetItemClick() {
		return true;
	}

	public void onListItemClick(int position) {

	}

	public boolean isSetItemLongClick() {
		return false;
	}

	public void onListItemLongClick(int position) {

	}

	public View getLoadingView() {
		return null;
	}

	public int getEmptyTextId() {
		return 0;
	}

	public View getEmptyView() {
		return null;
	}

	public int getEmptyImgId() {
		return 0;
	}

	public boolean isShowEmptyButton() {
		return false;
	}

	public int getEmptyButtonTextId() {
		return 0;
	}

	public void onEmptyButtonClick() {

	}

	/**
	 * Picks one empty view in order: the subclass view, the one already inflated, or a new one
	 * inflated once when getEmptyTextId is non-zero; with none of these nothing is shown.
	 */
	public void setEmptyView() {
		if (refreshRecyclerView != null) {
			if (getEmptyView() != null) {
				getEmptyView().setVisibility(View.VISIBLE);
			} else if (emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
			} else if (getEmptyTextId() != 0 && emptyView == null) {
				// The decor view only supplies layout params and is not attached; the view is
				// added full-size over the list below.
				emptyView = LayoutInflater.from(context).inflate(R.layout.public_empty_view, (ViewGroup) context.getWindow().getDecorView(), false);
				TextView emptyText = emptyView.findViewById(R.id.tv_empty_text);
				emptyText.setText(getEmptyTextId());
				if (getEmptyImgId() != 0) {
					ImageView emptyIcon = emptyView.findViewById(R.id.img_empty_icon);
					emptyIcon.setBackgroundResource(getEmptyImgId());
				}

				if (isShowEmptyButton()) {
					Button emptyBtn = emptyView.findViewById(R.id.btn_empty);
					emptyBtn.setVisibility(View.VISIBLE);
					emptyBtn.setText(getEmptyButtonTextId());
					emptyBtn.setOnClickListener(view -> onEmptyButtonClick());
				}
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				refresh_recyclerview_rela.addView(emptyView, layoutParams);
			}
		}
	}

	public int getDividerHeight() {
		return 0;
	}

	public int getHeadViewLayoutId() {
		return 0;
	}

	public void initHeadView(View headview) {

	}

	public void addHeadView(View headView) {
		refreshRecyclerView.addHeaderView(headView);
	}

	public T getListItem(int position) {
		return this.adapter.getListItem(position);
	}

	public void clear() {
		this.adapter.clear();
	}

}
