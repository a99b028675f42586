/*
 * Shows the club's withdrawal bank card. initData requests the account under code 1. success
 * parses the value from a SingleResult, lets BankInfoUtil set the bank logo, and fills in the
 * trimmed bank name, the last four digits of the card, and a card-type label. A separate button
 * opens the dialer with a fixed service number.
 */
package com.ny.android.business.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.entity.ClubsBankInfoEntity;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.util.BankInfoUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;

/**
 * 银行卡管理
 */
public class ManagementBankCardActivity extends BaseActivity {
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_bankTailnumber)
    TextView tv_bankTailnumber;
    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.img_bank)
    ImageView img_bank;

    @OnClick(R.id.btn_call)
    public void callCustomerService() {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + "000-0000-0000"));
        startActivity(phoneIntent);
    }

    @Override
    public void success(int requestCode, String result) {
        super.success(requestCode, result);
        switch (requestCode) {
            case 1:
                // The value of the SingleResult holds bankName, cardType and tailNo; bankName is
                // trimmed before it is shown.
                ClubsBankInfoEntity mBankInfo = GsonUtil.from(result, new TypeToken<SingleResult<ClubsBankInfoEntity>>() {}).value;
                BankInfoUtil.setBankInfo(context, img_bank, mBankInfo);
                tv_bankName.setText(mBankInfo.bankName.trim());
                // Only card types 1 (credit card) and 2 (savings card) fill the tail-number and
                // type views. Any other value leaves both unchanged.
                switch (mBankInfo.cardType) {
                    case 1:
                        // Keeps the last four characters, so a tailNo of "6222001234" shows as
                        // "1234". tailNo must have at least four characters, or substring throws.
                        tv_bankTailnumber.setText("尾号 " + mBankInfo.tailNo.substring(mBankInfo.tailNo.length() - 4, mBankInfo.tailNo.length()));
                        tv_type.setText("信用卡");
                        break;
                    case 2:
                        // Same four-digit extraction as the credit branch, with a trailing space
                        // added.
                        tv_bankTailnumber.setText("尾号 " + mBankInfo.tailNo.substring(mBankInfo.tailNo.length() - 4, mBankInfo.tailNo.length()) + " ");
                        tv_type.setText("储蓄卡");
                        break;
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The response arrives in success under request code 1.
        SMFactory.getClubService().getClubWithdrawAccount(callback,1);
    }

    @Override
    public String getTitleStr() {
        return "银行卡管理";
    }

    @Override
    public int getContentViewId() {
        return R.layout.management_bank_card;
    }
}
