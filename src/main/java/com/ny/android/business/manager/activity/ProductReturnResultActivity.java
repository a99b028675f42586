/*
 * Shows the result of a product return: a success tag when the is_success extra is true, the
 * returned products in a list, and the total refund amount. initView uses is_success and
 * clubProducts, which initIntentData fills from the intent extras, so the extras must be read
 * before initView runs. The toolbar back button opens ProductReturnActivity again and finishes
 * this screen. The back-home button returns to MainActivity.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.adapter.ReturnSuccessAdapter;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.HtmlUtil;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;
import com.view.listview.SocListView;

import java.util.ArrayList;

public class ProductReturnResultActivity extends BaseActivity {
    /**
     * Defaults to false, in which case the layout's own tag icon and text stay as they are.
     */
    private boolean is_success;
    /**
     * Replaced in initIntentData by the list parsed from the "Products" JSON extra.
     */
    private ArrayList<ClubProductEntity> clubProducts = new ArrayList<>();
    private ReturnSuccessAdapter adapter;
    @BindView(R.id.toolbar_back)
    ImageView toolbar_back;
    @BindView(R.id.iv_refund_tag)
    ImageView mIvRefundTag;
    @BindView(R.id.tv_refund_tag)
    TextView mTvRefundTag;
    @BindView(R.id.back_home)
    TextView back_home;
    @BindView(R.id.tv_refund_total_amount)
    TextView mTvRefundTotalAmount;
    @BindView(R.id.tv_refund_amount)
    TextView mTvRefundAmount;
    @BindView(R.id.refund_account_type_lv)
    SocListView mRefundTypeLv;

    @Override
    public void initView() {
        super.initView();
        if (is_success) {
            mIvRefundTag.setImageResource(R.drawable.icon_success);
            mTvRefundTag.setText("退货成功");
        }

        if (NullUtil.isNotNull(clubProducts)) {
            adapter = new ReturnSuccessAdapter(context, clubProducts);
            mRefundTypeLv.setAdapter(adapter);
            setPriceAndCount();
        }

        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(context, ProductReturnActivity.class);
                finish();
            }
        });
    }

    /**
     * The total is the sum of selectCount times price over the adapter's list. Example: 2 items at
     * 3.5 plus 1 item at 10 give 17.0. The text is built as HTML so that the amount can be shown
     * in its own color.
     */
    private void setPriceAndCount() {
        int productCount = 0;
        double totlePrice = 0;
        for (ClubProductEntity clubProductEntity : adapter.getList()) {
            productCount += clubProductEntity.selectCount;
            totlePrice += clubProductEntity.selectCount * clubProductEntity.price;
        }
        mTvRefundTotalAmount.setText(HtmlUtil.getTextFromHtml("本次退货总金额<font color='#fb6c27'>" + StringUtil.formatPriceStr(totlePrice) + "</font>，<br/>退货商品已返回于库存中，请及时退款至用户"));

    }


    @OnClick({R.id.back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_home:
                // If MainActivity is already on the activity stack, the stack is popped back to
                // it; otherwise a new MainActivity is started and this screen finishes.
                if (ActivityStackUtil.getInstanse().getActivityByClass(MainActivity.class) != null) {
                    ActivityStackUtil.getInstanse().popUntilActivity(MainActivity.class);
                } else {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }

                break;
        }
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        is_success = intent.getBooleanExtra("is_success", false);

        // "Products" holds the JSON list that ProductSaleOrReturnListActivity writes with
        // GsonUtil.to.
        clubProducts = GsonUtil.from(intent.getStringExtra("Products"), new TypeToken<ArrayList<ClubProductEntity>>() {
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_refund_product;
    }
}
