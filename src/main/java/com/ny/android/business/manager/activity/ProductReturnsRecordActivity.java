/*
 * Lists return records one page at a time through BaseRecyclerActivity. getData requests the
 * current pageNo with AppConfig.pageSize. getList unwraps the paginated JSON into rows for
 * ReturnRecordGroupAdapter. isSupportLoadmore returning true lets the base class request further
 * pages.
 */
package com.ny.android.business.manager.activity;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.adapter.ReturnRecordGroupAdapter;
import com.ny.android.business.manager.entity.ProductRecordListEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

public class ProductReturnsRecordActivity extends BaseRecyclerActivity<ProductRecordListEntity> {

    @Override
    public BaseRecyclerAdapter<ProductRecordListEntity> getAdapter() {
        return new ReturnRecordGroupAdapter(context);
    }

    @Override
    public void getData(final int requestId) {
        // The requestId received is passed straight to the service call.
        SMFactory.getAccountService().getClubProductRecordDay(callback, requestId, pageNo, AppConfig.pageSize);
    }


    @Override
    public ArrayList<ProductRecordListEntity> getList(int requestId, String data) {
        // The page sits inside SingleResult's value, and only its list is returned to the base
        // class.
        Pagination<ProductRecordListEntity> data_entity = GsonUtil.from(data, new TypeToken<SingleResult<Pagination<ProductRecordListEntity>>>() {
        }).value;
        return data_entity.list;
    }

    @Override
    public boolean isSupportLoadmore() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_return_record;
    }
}
