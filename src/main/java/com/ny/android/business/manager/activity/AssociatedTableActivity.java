/*
 * Lets the user build the set of tables linked to one price entry, then submit it. Intent extras
 * supply priceId, the table type name and the isMatchRating flag, which every service call
 * carries. The grid's list always ends with one blank ClubNewTableEntity used as a trailing slot:
 * initView and the load reply both append it, and the submit handler strips it. Service replies
 * come back through success and are told apart by request code: 1 loads the linked tables, 2
 * submits the links, and 3 checks a scanned table.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.adapter.AssociatedTableAdapter;
import com.ny.android.business.table.entity.ClubNewTableEntity;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.util.ArrayList;

/**
 * 关联球台
 */
public class AssociatedTableActivity extends BaseActivity {


	@BindView(R.id.at_name)
	TextView          atName;
	@BindView(R.id.at_gv)
	GridView          atGv;
	private String             tableTypeName;
	private boolean isMatchRating;
	private AssociatedTableAdapter adapter;
	private String          priceId;

	@Override
	protected void success(int requestCode, String result) {
		super.success(requestCode, result);
		switch (requestCode) {
			//获取价目表关联的球台列表接口
			case 1: {
				ArrayList<ClubNewTableEntity> list = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<ClubNewTableEntity>>>() {}).value;
				// Appended after the loaded tables so the grid keeps its trailing blank slot.
				list.add(new ClubNewTableEntity());
				adapter.setList(list);
				break;
			}
			//关联球台
			case 2:
				// Once the links are saved, screens are closed back to ClubSettingActivity.
				ActivityStackUtil.getInstanse().popUntilActivity(ClubSettingActivity.class);
				break;
				//查询球台是否可用
			case 3:
				SingleResult<ClubNewTableEntity> tableResult = GsonUtil.from(result,new TypeToken<SingleResult<ClubNewTableEntity>>(){});
				ClubNewTableEntity tableEntity = tableResult.value;
				// Status 0 means the scanned table may be linked; any other status shows the
				// server's message and leaves the grid unchanged.
				if (tableResult.status==0) {
					adapter.addLastPosition(tableEntity);
				}else {
					SToast.showLong(context,tableResult.message);
				}
				break;
		}
	}

	@Override
	protected void failure(int requestCode, String result) {
		super.failure(requestCode, result);
	}

	@Override
	public int getContentViewId() {
		return R.layout.associated_table;
	}

	@Override
	public void initData() {
		super.initData();
		//获取球台类型的价目表可关联球台列表
		SMFactory.getClubService().getClubPriceRelationTable(callback, 1, priceId, isMatchRating);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 from request 1 carries a scanned tableId; other results are ignored.
		if (requestCode == 1 && resultCode == 1) {
			String scanTableId = data.getStringExtra("tableId");
			ArrayList<ClubNewTableEntity> list = adapter.getList();
			boolean isExist = false;
			// Linear scan over the current grid entries; a match skips the availability check, so
			// a table is not listed twice.
			for (ClubNewTableEntity entity : list) {
				if (scanTableId.equals(entity.tableId)) {
					isExist = true;
				}
			}
			if (!isExist) {
				SMFactory.getClubService().clubTableTypeStatus(callback,3,scanTableId,priceId,isMatchRating);
			}else {
				SToast.showShort(context,"该球台已存在列表中");
			}
		}
	}

	@Override
	public void initView() {
		super.initView();
		ArrayList<ClubNewTableEntity> list = Lists.newArrayList();
		list.add(new ClubNewTableEntity());
		adapter = new AssociatedTableAdapter(context, list);
		atGv.setAdapter(adapter);
		atName.setText(tableTypeName);
	}

	@Override
	public void initIntentData(Intent intent) {
		super.initIntentData(intent);
		priceId = intent.getStringExtra("priceId");
		tableTypeName = intent.getStringExtra("tableTypeName");
		isMatchRating = intent.getBooleanExtra("isMatchRating",false);
	}

	@Override
	public String getTitleStr() {
		return "关联球台";
	}

	@OnClick(R.id.btn)
	public void onViewClicked() {
		ArrayList<ClubNewTableEntity> list = adapter.getList();
		// Drops the trailing blank entry before the id list is built; if nothing remains, only a
		// hint is shown.
		list.remove(list.size()-1);
		if (NullUtil.isNotNull(list)) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < list.size(); i++) {
				sb.append(list.get(i).tableId);
				if (i != (list.size()-1)) {
					sb.append(",");
				}
			}
			// Example: tables with ids A and B give "A,B", and any spaces are stripped before
			// sending.
			SMFactory.getClubService().relateTable(callback, 2,priceId,isMatchRating,sb.toString().replace(" ",""));
		}else {
			SToast.showShort(context,"请添加要关联的球台");
		}
	}
}
