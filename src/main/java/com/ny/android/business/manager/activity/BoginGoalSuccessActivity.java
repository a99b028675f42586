/*
 * Screen on layout bogin_goal_success with a fixed title and four text fields for name, type,
 * price and date; every lifecycle and network hook hands straight to BaseActivity.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;

public class BoginGoalSuccessActivity extends BaseActivity {


	/**
	 * These fields must stay non-private because BoginGoalSuccessActivity_ViewBinding assigns them
	 * directly and clears them on unbind.
	 */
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
		return R.layout.bogin_goal_success;
	}

	@Override
	public String getTitleStr() {
		return "博金进球";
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
