/*
 * Screen on layout bogin_goal with a fixed title, four bound text fields for name, type, price and
 * date, and one click handler that tells the add and confirm buttons apart by view id. Its data,
 * view, intent and network hooks pass straight to BaseActivity without adding work.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;

public class BoginGoalActivity extends BaseActivity {


	@BindView(R.id.bg_name)
	TextView bgName;
	@BindView(R.id.bg_typename)
	TextView bgTypename;
	@BindView(R.id.bg_price)
	TextView bgPrice;
	@BindView(R.id.bg_date)
	TextView bgDate;

	@Override
	protected void success(int status, String result) {
		super.success(status, result);
	}

	@Override
	protected void failure(int status, String result) {
		super.failure(status, result);
	}

	@Override
	public int getContentViewId() {
		return R.layout.bogin_goal;
	}

	@Override
	public String getTitleStr() {
		return "博金进球";
	}

	/**
	 * Both buttons share this handler, and the switch picks the branch from the clicked view's id.
	 */
	@OnClick({R.id.bg_add, R.id.bg_ok})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.bg_add:
				break;
			case R.id.bg_ok:
				break;
		}
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initView() {
		super.initView();
	}

	@Override
	public void initIntentData(Intent intent) {
		super.initIntentData(intent);

	}
}
