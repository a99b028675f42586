/*
 * Shows the bill for one preordained table. initIntentData reads billId, tableId and gameId from
 * the Intent, initView attaches a TableConsumptionListAdapter to the detail list, and initData
 * requests the bill. success() decodes the response into a TableBillEntity and fills in the list
 * rows, the order number and the formatted total.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.adapter.TableConsumptionListAdapter;
import com.ny.android.business.manager.entity.newBill.TableBillEntity;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;
import com.view.listview.SocListView;

public class PreordainBillActivity extends BaseActivity {

    @BindView(R.id.pb_table_bill_detail)
    SocListView pbTableBillDetail;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_cashier)
    TextView mTvCashier;
    @BindView(R.id.checkbox_receipt)
    CheckBox mCheckboxReceipt;
    @BindView(R.id.tv_should_reserveTotalAmount)
    TextView mTvShouldReserveTotalAmount;
    @BindView(R.id.iv_reserveConsumerAvatar)
    ImageView mIvReserveConsumerAvatar;
    @BindView(R.id.tv_reserveConsumer)
    TextView mTvReserveConsumer;
    @BindView(R.id.tv_reserveTotalAmount)
    TextView mTvReserveTotalAmount;
    @BindView(R.id.tv_reserveDuration)
    TextView mTvReserveDuration;
    @BindView(R.id.tv_reserveConsumeDuration)
    TextView mTvReserveConsumeDuration;
    @BindView(R.id.tv_reserveConsumeStatusText)
    TextView mTvReserveConsumeStatusText;
    @BindView(R.id.tv_preordain_remaintime)
    TextView mTvPreordainRemaintime;
    @BindView(R.id.tv_2close_preodain)
    TextView mTv2closePreodain;


    /**
     * Copied in initIntentData from the Intent extras of the same names; a missing extra leaves
     * its field null.
     */
    private String tableId, billId, gameId;
    private TableConsumptionListAdapter tableConsumptionListAdapter;


    /**
     * Decodes every response as a single TableBillEntity, whatever its flag. The adapter must
     * already exist, so initView has to have run before a response arrives. If the decoded bill
     * fails NullUtil.isNotNull, nothing on screen changes.
     */
    @Override
    protected void success(int flag, String data) {
        super.success(flag, data);
        TableBillEntity bill = GsonUtil.from(data, new TypeToken<SingleResult<TableBillEntity>>() {
        }).value;
        if (NullUtil.isNotNull(bill)) {
            // Replaces the adapter's rows with bill.details and then notifies the list so it
            // redraws them.
            tableConsumptionListAdapter.setList(bill.details);
            tableConsumptionListAdapter.notifyDataSetChanged();
            mTvOrderNo.setText(bill.orderNo);
            // The total is passed through StringUtil.formatPriceStr before it is displayed.
            mTvShouldReserveTotalAmount.setText(StringUtil.formatPriceStr(bill.totalAmount));
        }
    }

    @Override
    protected void failure(int flag, String message) {
        super.failure(flag, message);
    }


    @Override
    public void initData() {
        super.initData();
        // The detail list is made visible before the request is sent, so rows appear as soon as
        // success() supplies them.
        pbTableBillDetail.setVisibility(View.VISIBLE);
        // Requests the bill for billId under flag 1, with an empty last argument. success() shows
        // the bill's rows, order number and total.
        SMFactory.getManagerService().clubTableBill(this.callback, 1, this.billId, "");
    }

    @Override
    public void initView() {
        super.initView();
        tableConsumptionListAdapter = new TableConsumptionListAdapter(context, "white");
        pbTableBillDetail.setAdapter(tableConsumptionListAdapter);
    }


    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // getStringExtra returns null for a missing extra, and a null billId would be passed to
        // clubTableBill as it is.
        this.tableId = intent.getStringExtra("tableId");
        this.billId = intent.getStringExtra("billId");
        this.gameId = intent.getStringExtra("gameId");
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_preordain_bill;
    }
}
