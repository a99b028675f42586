/*
 * Shows the chosen products as a list and confirms either a return or a sale, depending on the
 * "type" extra. initIntentData reads the type and the JSON "Products" list. initView creates
 * SaleListGoodsAdapter, whose callback recomputes the count and the total. On confirm with type
 * "return", the items go to clubProductReturn as request 1. A successful reply opens
 * ProductReturnResultActivity, pops ProductReturnActivity and finishes this screen. Any other type
 * opens ProductBillActivity with the list.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.adapter.SaleListGoodsAdapter;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.zalneto.android.core.base.callback.SCallBackNoParams;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.ActivityUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;
import com.view.listview.SocListView;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 销售商品，退货清单
 */
public class ProductSaleOrReturnListActivity extends BaseActivity {

    @BindView(R.id.rg_list)
    SocListView rgList;
    @BindView(R.id.rg_count)
    TextView rgCount;
    @BindView(R.id.rg_return_comfrim)
    TextView rgReturnComfrim;
    private SaleListGoodsAdapter adapter;
    /**
     * Set from the intent in initIntentData; every branch compares it with "return".
     */
    private String type = "";
    private ArrayList<ClubProductEntity> clubProducts = new ArrayList<>();

    @OnClick(R.id.rg_return_comfrim)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rg_return_comfrim:
                if (type.equals("return")) {
                    // Each request item carries only id, price and count, where count is taken
                    // from the user's selectCount.
                    ArrayList<ClubProductEntity> datas = new ArrayList<>();
                    for (ClubProductEntity clubProductEntity : adapter.getList()) {
                        ClubProductEntity data = new ClubProductEntity();
                        data.count = clubProductEntity.selectCount;
                        data.id = clubProductEntity.id;
                        data.price = clubProductEntity.price;
                        datas.add(data);
                    }

                    SMFactory.getManagerService().clubProductReturn(callback, 1, datas);
                } else {
                    Bundle datas = new Bundle();
                    datas.putParcelableArrayList("data", adapter.getList());
                    datas.putInt("type", 1);
                    // Sets each entry's clubProductCount to its selectCount before
                    // ProductBillActivity is started.
                    for (int i = 0; i < adapter.getList().size(); i++) {
                        adapter.getList().get(i).clubProductCount = adapter.getList().get(i).selectCount;
                    }
                    ActivityUtil.startActivity(context, ProductBillActivity.class, datas);

                }

                break;
        }
    }

    @Override
    protected void success(int requestId, String data) {
        super.success(requestId, data);
        switch (requestId) {
            case 1:
                SingleResult singleResult = GsonUtil.from(data, new TypeToken<SingleResult>() {
                });
                // A status of 0 counts as success. Any other status shows the server's message and
                // leaves the user on this screen.
                if (singleResult.status == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_success", true);
                    // The result screen gets clubProducts, the list read from this screen's
                    // intent.
                    bundle.putString("Products", GsonUtil.to(clubProducts));
                    ActivityUtil.startActivity(context, ProductReturnResultActivity.class, bundle);
                    // ProductReturnActivity is popped and this screen finishes, so the result
                    // screen replaces the whole return flow.
                    ActivityStackUtil.getInstanse().popActivity(ProductReturnActivity.class);
                    finish();
                } else {
                    SToast.showShort(context, singleResult.message);
                }
                break;
        }
    }

    @Override
    protected void failure(int requestId, String data) {
        super.failure(requestId, data);
        switch (requestId) {
            case 1:
                // When request 1 fails, the toast shows the "message" field read from the raw
                // response.
                SToast.showShort(context, GsonUtil.getString(data, "message"));
                break;
        }
    }

    /**
     * Example: 2 items at 3.5 and 1 at 10 give a count of 3 and a total of 17.0. The button
     * wording depends on type: refund wording for "return", order wording otherwise.
     */
    private void setPriceAndCount() {
        int productCount = 0;
        double totlePrice = 0;
        for (ClubProductEntity clubProductEntity : adapter.getList()) {
            productCount += clubProductEntity.selectCount;
            totlePrice += clubProductEntity.selectCount * clubProductEntity.price;
        }
        rgCount.setText(MessageFormat.format("已选：{0}件", productCount));
        if (type.equals("return")) {
            rgReturnComfrim.setText(MessageFormat.format("确认退款({0})", StringUtil.formatPriceStr(totlePrice)));
        } else {
            rgReturnComfrim.setText(MessageFormat.format("下单({0})", StringUtil.formatPriceStr(totlePrice)));
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        // Starting button text, replaced when setPriceAndCount runs at the end of this method.
        if (type.equals("return")) {
            rgReturnComfrim.setText("确认退款(￥0.00)");
        } else {
            rgReturnComfrim.setText("下单(￥0.00)");
        }
        // The adapter calls back to recompute the count and the total, so the labels follow the
        // list's quantities.
        adapter = new SaleListGoodsAdapter(context, clubProducts, new SCallBackNoParams() {
            @Override
            public void onCallBack() {
                setPriceAndCount();
            }
        });
        rgList.setAdapter(adapter);
        setPriceAndCount();
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        clubProducts = GsonUtil.from(intent.getStringExtra("Products"), new TypeToken<ArrayList<ClubProductEntity>>() {
        });
        type = intent.getStringExtra("type");
    }

    @Override
    public String getTitleStr() {
        // The title depends on type, which initIntentData sets.
        return type.equals("return") ? "退货清单" : "售卖商品";
    }

    @Override
    public int getContentViewId() {
        return R.layout.salelist_goods;
    }

}
