/*
 * Collects a table fee and a drink fee, shows their sum live, and requests a payment QR code for
 * them. Two text watchers parse each field, cap it at 999, and keep the tableFee and drinkFee
 * fields and the total label in step. The confirm button checks the minimum amounts and then sends
 * the watcher-held values. A success with status 0 opens OrderQrCodeActivity with the formatted
 * amounts and the returned code. The button is disabled after that success and enabled again on
 * each resume.
 */
package com.ny.android.business.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.ShowUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;

/**
 * 收款
 */
public class ProceedsActivity extends BaseActivity {
    @BindView(R.id.proceeds_fee)
    EditText proceedsFee;
    @BindView(R.id.proceeds_drinks)
    EditText proceedsDrinks;
    @BindView(R.id.proceeds_total_money)
    TextView proceedsTotalMoney;

    @BindView(R.id.proceeds_cashiers)
    TextView proceedsCashiers;
    @BindView(R.id.proceeds_comfirm_code)
    Button proceeds_comfirm_code;


    /**
     * Written only by the fee watchers, and read when the request is sent and when the QR screen's
     * extras are built.
     */
    private double tableFee; //台费
    private double drinkFee; //酒水费


    @Override
    protected void success(int infoId, String info) {
        super.success(infoId, info);

        switch (infoId) {
            // 1 is the request tag passed to scanQrCodeGathering in onViewClicked.
            case 1:
                dismissProgress();
                SingleStringResult res = GsonUtil.from(info, SingleStringResult.class);
                if (res.status == 0) {
                    // Disabled so the same order cannot be sent twice while the QR screen is open.
                    // onResume turns it back on.
                    proceeds_comfirm_code.setEnabled(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("tableFee", StringUtil.formatPriceStr(tableFee));
                    bundle.putString("drinkFee", StringUtil.formatPriceStr(drinkFee));
                    bundle.putString("qrCode", res.value);
                    // The total is taken from the label text with its "合计：" prefix removed, so it
                    // has the same formatting as the label.
                    bundle.putString("totleFee", proceedsTotalMoney.getText().toString().replace("合计：", ""));
                    ActivityUtil.startActivity(context, OrderQrCodeActivity.class, bundle);
                } else {
                    proceeds_comfirm_code.setEnabled(true);
                }
                break;
        }
    }

    @Override
    protected void failure(int infoId, String info) {
        super.failure(infoId, info);
        switch (infoId) {
            case 1:
                dismissProgress();
                // The progress dialog is dismissed and the button is left as it is. Because only a
                // success disables it, the user can retry.
                SToast.showShort(context, "订单生成失败");
                break;
        }
    }


    @Override
    public int getTitleRes() {
        return R.string.proceeds;
    }

    @Override
    public int getContentViewId() {
        return R.layout.proceeds_layout;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
    }


    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();
        proceedsCashiers.setText(String.format("收银员：%s", UserUtil.getUserName()));

        ShowUtil.setTextAddRough(proceedsTotalMoney);

        proceedsFee.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);

        proceedsFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Calling setText inside afterTextChanged runs this watcher again. For example,
                // typing 1000 sets the text to "999", and the second pass stores 999 and updates
                // the total.
                tableFee = ShowUtil.setNumComplyRule(context, editable.toString());
                if (tableFee > 999) {
                    proceedsFee.setText("999");
                    // Moves the cursor to the end of the three-character "999".
                    proceedsFee.setSelection(3);
                } else {
                    proceedsFee.setSelection(editable.toString().length());
                    // The total uses the latest value of both fields. For example, 12.5 and 8 give
                    // formatStr(20.5).
                    proceedsTotalMoney.setText(String.format("合计：%s", StringUtil.formatPriceStr(Double.valueOf(tableFee + drinkFee))));
                }
            }
        });


        proceedsDrinks.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        proceedsDrinks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                drinkFee = ShowUtil.setNumComplyRule(context, editable.toString());
                // Uses the same 999 cap and re-entrant path as the table fee watcher.
                if (drinkFee > 999) {
                    proceedsDrinks.setText("999");
                    proceedsDrinks.setSelection(3);
                } else {
                    proceedsTotalMoney.setText(String.format("合计：%s", StringUtil.formatPriceStr(Double.valueOf(tableFee + drinkFee))));
                    proceedsDrinks.setSelection(editable.toString().length());
                }
            }
        });
        // Opens the keyboard on the table fee field so the user can type at once.
        KeyBoardUtil.openKeybord(proceedsFee, context);

    }

    @OnClick(R.id.proceeds_comfirm_code)
    public void onViewClicked() {
        // These locals are used only for the minimum checks. The request
        // sends the fields kept by the watchers.
        double enteredTableFee = 0;
        double enteredDrinkFee = 0;

        // The table fee is parsed first. If it fails, the drink fee is never parsed, both stay 0,
        // and the check below rejects it. If only the drinks text fails, enteredDrinkFee stays 0 and is
        // accepted.
        try {
            enteredTableFee = Double.parseDouble(proceedsFee.getText().toString());
            enteredDrinkFee = Double.parseDouble(proceedsDrinks.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The table fee must be at least 1. The drink fee may be 0 or at least 1. For example, a
        // drink fee of 0.5 is rejected.
        if (enteredTableFee < 1) {
            SToast.showShort(context, "台费金额最小为1元");
        } else if (enteredDrinkFee < 1 && enteredDrinkFee != 0) {
            SToast.showShort(context, "酒水金额最小为1元");
        } else {
            KeyBoardUtil.closeKeybord(proceedsFee, context);
            // When the drinks text counts as absent, only the table fee text goes through
            // NumComplyRule. Otherwise both texts must pass before the request is sent.
            if (!NullUtil.isNotNull(proceedsDrinks.getText().toString())) {
                if (ShowUtil.NumComplyRule(context, proceedsFee.getText().toString())) {
                    showProgress();
                    // Tag 1 routes the reply to case 1 in success and failure. The amounts come
                    // from the watcher fields, not from the parsed locals.
                    SMFactory.getOrderService().scanQrCodeGathering(callback, 1,
                            StringUtil.formatPriceStrNoUnit(this.tableFee),
                            StringUtil.formatPriceStrNoUnit(this.drinkFee));
                }
            } else {
                if (ShowUtil.NumComplyRule(context, proceedsDrinks.getText().toString())) {
                    if (ShowUtil.NumComplyRule(context, proceedsFee.getText().toString())) {
                        showProgress();
                        SMFactory.getOrderService().scanQrCodeGathering(callback, 1,
                                StringUtil.formatPriceStrNoUnit(this.tableFee),
                                StringUtil.formatPriceStrNoUnit(this.drinkFee));
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the button when the user returns from the QR screen, so a new order can be
        // made.
        proceeds_comfirm_code.setEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses focus, including when it moves to the QR
        // screen.
        KeyBoardUtil.closeKeybord(proceedsFee, context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
