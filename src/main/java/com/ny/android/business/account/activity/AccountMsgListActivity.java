package com.ny.android.business.account.activity;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.adapter.AccountMsgListAdapter;
import com.ny.android.business.account.entity.AccountMsgEntity;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.activity.UnpaidBillsActivity;
import com.ny.android.business.order.activity.OrdersActivity;
import com.ny.android.business.setting.activity.WithdrawAccountManagerActivity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * Notification list. Tapping an item opens a screen chosen by its type string.
 */
public class AccountMsgListActivity extends BaseRecyclerActivity<AccountMsgEntity> {

    @Override
    public void onListItemClick(int position) {
        AccountMsgEntity accountMsgEntity = getListItem(position);
        String msgType = accountMsgEntity.type;
        // Items without a type do nothing on tap.
        if (NullUtil.isNotNull(msgType)) {
            // Types match exactly and case-sensitively, with the spellings as written here. A type
            // not listed, like "Normarl", falls through with no action.
            switch (msgType) {
                case "ConfirmPayOrder"://确认支付订单
                    Bundle bundle = new Bundle();
                    // OrdersActivity receives orderStatus 4 as its filter.
                    bundle.putInt("orderStatus", 4);
                    ActivityUtil.startActivity(context, OrdersActivity.class, bundle);
                    break;
                case "MatchBill":
                    ActivityUtil.startActivity(context, UnpaidBillsActivity.class);
                    break;
                case "WithdrwalSuccess"://提现到账成功
                    ActivityUtil.startActivity(context, WithdrawalRecordActivity.class);
                    break;
                // Both withdrawal message types open the same record screen.
                case "WithdrwalRemit"://提现到账汇款
                    ActivityUtil.startActivity(context, WithdrawalRecordActivity.class);
                    break;
                case "CommissionsAccountSubmit"://提交佣金账户
                    Bundle bundleWithdraw = new Bundle();
                    // isWithdraw false tells the account manager screen that it was not opened
                    // from a withdrawal.
                    bundleWithdraw.putBoolean("isWithdraw", false);
                    ActivityUtil.startActivity(context, WithdrawAccountManagerActivity.class, bundleWithdraw);
                    break;
                case "Normarl"://普通信息前端不处理
                    break;
                case "Web"://web消息
                    ActivityUtil.startWebActivity(context, accountMsgEntity.url, accountMsgEntity.title);
                    break;
            }
        }
    }

    @Override
    public BaseRecyclerAdapter<AccountMsgEntity> getAdapter() {
        return new AccountMsgListAdapter(context);
    }

    @Override
    public void getData(int requestId) {
        // Every page load also sends clearAllAccountMsgCount, with no request id. Both refreshing
        // and loading the next page reset the unread count.
        SMFactory.getAccountService().getAccountMsg(callback, requestId, pageNo);
        SMFactory.getAccountService().clearAllAccountMsgCount(callback);
    }

    @Override
    public ArrayList<AccountMsgEntity> getList(int requestId, String resultJson) {
        // The list sits at value.list, inside SingleResult wrapping Pagination.
        return GsonUtil.from(resultJson, new TypeToken<SingleResult<Pagination<AccountMsgEntity>>>() {
        }).value.list;
    }

    @Override
    public int getEmptyTextId() {
        return R.string.default_page_text_tip_all;
    }


    @Override
    public String getTitleStr() {
        return "通知";
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview_default;
    }
}
