/*
 * Shows the club's pending-settlement balance and lets the user enter an amount to withdraw.
 * initView hides the withdraw button for admins and sets the minimum step to 1000. initData shows
 * progress and requests the income totals with request code 1. success parses that reply, shows
 * the balance and precomputes the largest amount that can be withdrawn. The text watcher enables
 * the button and clamps typed amounts, and the click handler checks the amount before opening the
 * confirmation screen. success divides by minWithdrawalMoney, which is zero until initView sets
 * it.
 */
package com.ny.android.business.account.activity;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.club.entity.ClubIncomeEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;

/**
 * 待结算
 *
 */
public class WithdrawalWaitSettledActivity extends BaseActivity {

	@BindView(R.id.aws_wait_settle_amount)
	TextView awsWaitSettleAmount;

	@BindView(R.id.aws_withdrawal_amount)
	EditText awsWithdrawalAmount;

	@BindView(R.id.aws_withdrawal)
	Button awsWithdrawal;

	/**
	 * Largest amount that can be withdrawn, a multiple of minWithdrawalMoney taken from the server
	 * balance; it is 0 until success runs, so until then the watcher clamps any typed amount to 0.
	 */
	private int withdrawalMoney;
	/**
	 * Both the lower bound and the step for withdrawals; it is 1000 once initView has run.
	 */
	private int minWithdrawalMoney;

	@Override
	public String getTitleStr() {
		return getString(R.string.wait_settle_amount);
	}

	@Override
	public int getContentViewId() {
		return R.layout.amount_wait_settled;
	}

	@Override
	public String getMenuTextStr() {
		return getString(R.string.withdrawal_record);
	}

	@Override
	public void onMenuItemClick() {
		super.onMenuItemClick();
		ActivityUtil.startActivity(context, WithdrawalRecordActivity.class);
	}

	@Override
	public void success(int what, String result) {
		super.success(what, result);
		switch (what) {
		case 1:
			// Case 1 matches the request code passed in initData.
			ClubIncomeEntity entity = GsonUtil.from(result, new TypeToken<SingleResult<ClubIncomeEntity>>() {
			}).value;
			if (entity != null) {
				awsWaitSettleAmount.setText(StringUtil.formatPriceStr(entity.balance));
				//需要转成成能提的现金（筛为最小提现额度的整数倍）
				withdrawalMoney = (int)(entity.balance/minWithdrawalMoney)*minWithdrawalMoney;
				// The balance is rounded down to a multiple of the minimum, so 2350 gives
				// (int)(2.35)*1000 = 2000. Any balance under 1000 gives 0 and leaves the amount
				// field empty.
				if(withdrawalMoney >= minWithdrawalMoney){
					awsWithdrawalAmount.setText(String.valueOf(withdrawalMoney));
				}
				// Moves the cursor after the last character, so further typing appends to the
				// prefilled amount.
				Editable amountText = awsWithdrawalAmount.getText();
				Selection.setSelection(amountText, amountText.length());
			}

			break;
		}
	}

	@OnClick(R.id.aws_withdrawal)
	void withdrawal() {
		long editedWithdrawalMoney;
		try {
			// Empty or non-numeric text throws here, which shows the toast and stops before any
			// navigation.
			editedWithdrawalMoney = Long.parseLong(awsWithdrawalAmount.getText().toString());
		} catch (NumberFormatException nfe) {
			//未填写或填写的金额无效
			SToast.showString(context, R.string.withdrawal_please_input_right_amount);
			return;
		}
		//余额大于最小提现额度，则可以提现
		if(withdrawalMoney >= minWithdrawalMoney){
			//老板需要判断是否能够整除
			if(UserUtil.isBoss() && editedWithdrawalMoney%minWithdrawalMoney > 0){
				// Reached only for a boss whose amount is not a multiple of the minimum, e.g. 1500
				// % 1000 = 500; other roles skip this check.
				SToast.showString(context, R.string.withdrawal_amount_hint);
			}else{

				// The typed amount itself is not compared with either limit here; the text watcher
				// disables the button below the minimum and clamps amounts above withdrawalMoney.
				// Parsing and then calling String.valueOf passes the amount as a plain decimal
				// string extra named withdrawalMoney.
				ActivityUtil.startActivity(context, WithdrawalConfirmActivity.class, "withdrawalMoney", String.valueOf(Long.parseLong(awsWithdrawalAmount.getText().toString())));
			}
		}else{
			//余额不足
			SToast.showString(context, R.string.withdrawal_amount_not_enough_hint);
		}

	}

	@OnTextChanged(R.id.aws_withdrawal_amount)
	void onWithdrawalAmountChanged(CharSequence s) {
		String input = s.toString();
		// Multi-digit input that starts with 0, such as "05", is rejected and cleared, while a
		// lone "0" goes on to parsing.
		if (input.length() > 1 && input.startsWith("0")){
			//首位只允许有一个0
			SToast.showString(context, R.string.withdrawal_please_input_right_amount);
			// This setText calls the watcher again with an empty string, whose parse fails and is
			// caught below, so the button keeps its earlier state.
			awsWithdrawalAmount.setText("");
		}else {
			try {
				// An empty field throws here and is only logged, so the button's state is left as
				// it was.
				long editedWithdrawalMoney = Long.parseLong(input);
				//判断是否达到最小提现额度
				if(editedWithdrawalMoney < minWithdrawalMoney) {
					// An amount below the minimum, e.g. 999 against 1000, greys out and disables
					// the button.
					awsWithdrawal.setBackgroundResource(R.drawable.bg_fill_gray_xml_5dc);
					awsWithdrawal.setEnabled(false);
				}else{
					awsWithdrawal.setBackgroundResource(R.drawable.bg_fill_orange_xml_5dc);
					awsWithdrawal.setEnabled(true);
				}
				//填写金额是否超过可提
				if(editedWithdrawalMoney > withdrawalMoney){
					// Typing more than withdrawalMoney, e.g. 5000 against 2000, replaces the text
					// with 2000. The setText calls this method again with 2000, which passes both
					// checks.
					awsWithdrawalAmount.setText(String.valueOf(withdrawalMoney));
					SToast.showString(context, R.string.withdrawal_amount_most_money);
					Editable amountText = awsWithdrawalAmount.getText();
					Selection.setSelection(amountText, amountText.length());
				}
			}catch (NumberFormatException nfe){
				nfe.printStackTrace();
			}
		}
	}

	@Override
	public void initView() {
		super.initView();
		//管理员不需要提现
		if(UserUtil.isAdmin()){
			awsWithdrawal.setVisibility(View.GONE);
		}
		//默认最小提现金额
		minWithdrawalMoney = 1000;
	}

	@Override
	public void initData() {
		super.initData();
		showProgress();
		// Request code 1 ties this reply to the case 1 branch in success.
		SMFactory.getClubService().getClubTotalIncomeAndWithdrawalAmount(callback, 1);
	}
}
