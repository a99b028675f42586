/*
 * Displays a payment bill for the current club. It takes the OrderEntity passed under the PayBill
 * extra, lists its payInfos through CodeBillDetailAdapter, and sizes the bill panel and back
 * button to about two thirds of the screen width. Both the system back key and the on-screen back
 * button make sure MainActivity ends up on the task: if it is already in the activity stack the
 * screen closes or unwinds to it, otherwise a fresh MainActivity is started first.
 */
package com.ny.android.business.order.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.order.adapter.CodeBillDetailAdapter;
import com.ny.android.business.order.entity.OrderEntity;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.ShowUtil;
import com.view.listview.SocListView;

/**
 * fileName：CodeBillActivity
 */
public class CodeBillActivity extends BaseActivity {


    @BindView(R.id.codebill_clubname)
    TextView codebillClubname;
    @BindView(R.id.codebill_back)
    Button codebill_back;
    @BindView(R.id.bill_detail_layout)
    RelativeLayout bill_detail_layout;

    /**
     * Set in initIntentData. It may be null when the extra is absent, which initData tolerates.
     */
    private OrderEntity payBill;
    @BindView(R.id.bill_detail)
    SocListView bill_detail;

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        payBill = intent.getParcelableExtra("PayBill");
    }

    @Override
    public void initView() {
        super.initView();
        // The panel width is 67.6% of the screen; for example, a 1080 px wide screen gives (int)
        // 730.08 = 730 px.
        int billWidth = (int) (ScreenUtil.getScreenWidth(context) * 0.676);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(billWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        bill_detail_layout.setLayoutParams(layoutParams);

        // Casts the existing params rather than creating new ones, so the button's other layout
        // settings are kept. The cast assumes the button's parent is a LinearLayout.
        LinearLayout.LayoutParams backButtonParams = (LinearLayout.LayoutParams) codebill_back.getLayoutParams();
        backButtonParams.width = billWidth;
        backButtonParams.setMargins(0, DipUtil.dip2px(context, 50), 0, 0);
        codebill_back.setLayoutParams(backButtonParams);
        ShowUtil.setTextAddRough(codebillClubname);
        codebillClubname.setText(UserUtil.getClubName());
    }

    @Override
    public void initData() {
        super.initData();
        // Both the entity and its payInfos must be present; otherwise no adapter is set and the
        // list stays empty.
        if (NullUtil.isNotNull(payBill) && NullUtil.isNotNull(payBill.payInfos)) {
            CodeBillDetailAdapter adapter = new CodeBillDetailAdapter(context, payBill.payInfos);
            bill_detail.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        if (ActivityStackUtil.getInstanse().getActivityByClass(MainActivity.class) != null) {
            super.onBackPressed();
        } else {
            // Starting MainActivity before going back keeps the user from leaving the app when
            // this screen was opened without MainActivity beneath it.
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            super.onBackPressed();
        }
    }

    @OnClick(R.id.codebill_back)
    public void onViewClicked() {
        if (ActivityStackUtil.getInstanse().getActivityByClass(MainActivity.class) != null) {
            // Returns to the existing MainActivity through popUntilActivity rather than starting a
            // second copy of it.
            ActivityStackUtil.getInstanse().popUntilActivity(MainActivity.class);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public int getTitleRes() {
        return R.string.order_qr_code;
    }


    @Override
    public int getContentViewId() {
        return R.layout.codebill_layout;
    }


}
