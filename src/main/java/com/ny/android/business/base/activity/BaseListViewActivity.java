/*
 * Runs a single-page ListView list: initView sets the loading view, optional header, adapter and
 * item listeners, and initData requests code 24 through getData. A successful reply goes through
 * getList and replaces the rows when non-empty, otherwise it falls back to the empty view;
 * failures only reach the base class.
 */
package com.ny.android.business.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * Base activity for a ListView page; request code 24 is a refresh.
 */
public abstract class BaseListViewActivity<T> extends BaseActivity {
	@BindView(R.id.listview)
	protected ListView listView;
	private BaseDyeAdapter<T> adapter;
	private View emptyView;

	@Override
	public void success(int code, String result) {
		super.success(code, result);
		ArrayList<T> list;
		switch (code) {
			case 24:
				list = getList(result);
				if (NullUtil.isNotNull(list)) {
					// Rows are cleared only when new data arrived, so an empty reply keeps the
					// previous items, and the list shows its empty view only once the adapter is
					// empty.
					clear();
				}
				if (NullUtil.isNotNull(list)) {
					adapter.setList(list);
				} else {
					setEmptyView();
				}
				onRefreshSuccess();
				break;
		}
	}

	@Override
	public void failure(int code, String result) {
		super.failure(code, result);
	}

	@Override
	public void initView() {
		super.initView();
		if (listView == null) {
			listView = findViewById(R.id.listview);
		}
		if (getLoadingView() != null) {
			// The loading view is set as the list's empty view, so it shows until the adapter has
			// rows or setEmptyView replaces it.
			listView.setEmptyView(getLoadingView());
		}

		if (getHeadViewLayoutId() != 0) {
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			// Width is set explicitly because the header is inflated without a parent.
			View headView = LayoutInflater.from(context).inflate(getHeadViewLayoutId(), null);
			headView.setLayoutParams(layoutParams);
			listView.addHeaderView(headView);
			initHeadView(headView);
		}
		if (adapter == null) {
			adapter = getAdapter();
		}
		listView.setAdapter(adapter);
		if (isSetItemClick()) {
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
					// with a header view, position 0 is the header
					if (getHeadViewLayoutId() != 0) {
						if (position >= 1) {
							// For example, with a header, a tap on position 3 reports item 2.
							onListItemClick(position - 1);
						}
					} else {
						onListItemClick(position);
					}
				}
			});
		}
		if (isSetItemLongClick()) {
			listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					// With a header view, position 0 is the header, as in the click handler.
					if (getHeadViewLayoutId() != 0) {
						if (position >= 1) {
							onListItemLongClick(position - 1);
						}
					} else {
						onListItemLongClick(position);
					}
					// Returning true consumes the long press, so the click listener does not also
					// fire.
					return true;
				}
			});
		}
	}

	@Override
	public void initData() {
		super.initData();
		getData(24);
	}

	/**
	 * Subclasses must return the adapter; initView fetches it once, and getListItem and clear use
	 * it.
	 */
	public BaseDyeAdapter<T> getAdapter() {
		return null;
	}

	/**
	 * No-op by default, so initData sends nothing until a subclass overrides it.
	 */
	public void getData(int code) {

	}

	/**
	 * The default caches the raw reply, ignoring cache errors, and returns null, so without an
	 * override every refresh ends in setEmptyView.
	 */
	public ArrayList<T> getList(String result) {
		try {
			savaCacheData(result);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return null;
	}

	public void onRefreshSuccess() {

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

	public boolean isShowEmptyButton() {
		return false;
	}

	public int getEmptyButtonTextId() {
		return 0;
	}

	public void onEmptyButtonClick() {

	}

	public void setEmptyView() {
		if (listView != null) {
			if (getEmptyView() != null) {
				listView.setEmptyView(getEmptyView());
			} else if (getEmptyTextId() != 0 && emptyView == null) {
				emptyView = LayoutInflater.from(context).inflate(R.layout.public_empty_view, (ViewGroup) context.getWindow().getDecorView(), false);
				TextView emptyText = emptyView.findViewById(R.id.tv_empty_text);
				emptyText.setText(getEmptyTextId());
				if (isShowEmptyButton()) {
					Button emptyBtn = emptyView.findViewById(R.id.btn_empty);
					emptyBtn.setVisibility(View.VISIBLE);
					emptyBtn.setText(getEmptyButtonTextId());
					emptyBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onEmptyButtonClick();
						}
					});
				}
				listView.setEmptyView(emptyView);
			}
		}
	}

	public int getHeadViewLayoutId() {
		return 0;
	}

	public void initHeadView(View headview) {

	}

	public T getListItem(int position) {
		return this.adapter.getListItem(position);
	}

	public void clear() {
		this.adapter.clear();
	}

}
