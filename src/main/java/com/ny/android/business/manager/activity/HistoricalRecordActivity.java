/*
 * Shows a paged list of club coupon records. BaseRecyclerActivity calls getData with a method code
 * and the current pageNo, and getList unpacks each reply into that page's items for
 * HistoricalRecordAdapter. An empty-state image appears only when a method 24 reply carries no
 * items.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.adapter.HistoricalRecordAdapter;
import com.ny.android.business.manager.entity.ClubCouponListEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

public class HistoricalRecordActivity extends BaseRecyclerActivity<ClubCouponListEntity> {


    @BindView(R.id.empty_img)
    ImageView empty_img;

    @Override
    public BaseRecyclerAdapter<ClubCouponListEntity> getAdapter() {
        return new HistoricalRecordAdapter(context);
    }

    @Override
    public void getData(int method) {
        // pageNo is kept by BaseRecyclerActivity. The method code is passed through so getList can
        // tell which request answered.
        SMFactory.getManagerService().clubCouponRecord(callback, method, pageNo);
    }

    @Override
    public ArrayList<ClubCouponListEntity> getList(int method, String result) {
        ArrayList<ClubCouponListEntity> list = GsonUtil.from(result, new TypeToken<SingleResult<Pagination<ClubCouponListEntity>>>() {}).value.list;
        // Only method 24 can show the empty image. Any other method, or a non-empty list, hides
        // it; for example, method 24 with zero items shows it.
        if (24 == method && !NullUtil.isNotNull(list)) {
            empty_img.setVisibility(View.VISIBLE);
        }else{
            empty_img.setVisibility(View.GONE);
        }
        return list;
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

    @Override
    public int getContentViewId() {
        return R.layout.historical_record;
    }

    @Override
    public String getTitleStr() {
        return "历史记录";
    }

}
