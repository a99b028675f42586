/*
 * Lets the user move the products of one category into other categories. The category id and title
 * come from the launching intent. initData sends two requests, and their replies reach success
 * keyed by tag: tag 1 fills the adapter's product list and tag 2 its category choices. Tapping the
 * toolbar menu compares each listed product's category with the opened one, asks for confirmation,
 * and sends the changed products as request tag 3. When that succeeds, the screen sets result code
 * 1 and closes. The title must be read before initView, because the adapter is built with it.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.adapter.TransferClassificationAdapter;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.ny.android.business.util.DialogUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.util.ArrayList;

public class TransferClassificationActivity extends BaseActivity {

    /**
     * Shows the products and is bound through the ViewBinding class by its view id.
     */
    @BindView(R.id.tc_lv)
    ListView tcLv;
    private String title;
    /**
     * The category the screen was opened for; a product whose category no longer matches it counts
     * as moved.
     */
    private String categoryId;
    private TransferClassificationAdapter adapter;

    @Override
    protected void success(int tag, String result) {
        super.success(tag, result);
        switch (tag) {
            case 1:
                // Both list replies have the same JSON shape: a SingleResult wrapping a list of
                // ClubProductEntity.
                ArrayList<ClubProductEntity> products = GsonUtil
                        .from(result, new TypeToken<SingleResult<ArrayList<ClubProductEntity>>>() {
                        }).value;
                adapter.setList(products);
                break;
            case 2:

                ArrayList<ClubProductEntity> categories = GsonUtil
                        .from(result, new TypeToken<SingleResult<ArrayList<ClubProductEntity>>>() {
                        }).value;
                adapter.setTypes(categories);
                break;

            case 3:
                // Result code 1 is set only after the change request succeeds, so the caller can
                // tell a completed transfer from a screen left with back.
                setResult(1);
                finish();
                break;
        }
    }

    @Override
    protected void failure(int tag, String result) {
        super.failure(tag, result);
    }

    @Override
    public void initData() {
        super.initData();
        SMFactory.getManagerService().clubProductList(callback, 1, categoryId);
        SMFactory.getManagerService().clubProductCategory(callback, 2);
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new TransferClassificationAdapter(context, title);
        tcLv.setAdapter(adapter);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        title = intent.getStringExtra("title");
        categoryId = intent.getStringExtra("categoryId");
    }

    @Override
    public String getTitleStr() {
        return title;
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        final ArrayList<String> tip = new ArrayList<>();
        final ArrayList<ClubProductEntity> data = new ArrayList<>();
        for (ClubProductEntity item : adapter.getList()) {
            // Concatenating with "" turns the entity's category into text so it can be compared
            // with the intent string; for example, a value of 5 becomes "5" and matches an extra
            // of "5", while a null becomes "null".
            if (!(item.categoryId + "").equals(categoryId)) {
                // Copies only the fields sent in the change request and leaves the adapter's own
                // items untouched.
                ClubProductEntity pro = new ClubProductEntity();
                pro.categoryId = item.categoryId;
                pro.id = item.id;
                pro.name = item.name;
                pro.barCode = item.barCode;
                pro.clubId = item.clubId;
                pro.price = item.price;
                pro.stock = item.stock;
                data.add(pro);
            }
        }
        // When no product moved, only a toast is shown and no request goes out.
        if (!NullUtil.isNotNull(data)) {
            SToast.showShort(context, "尚未更改商品类型");
        } else {
            for (ClubProductEntity datum : data) {
                tip.add(datum.name);
            }
            // The list's text form becomes a run of names once the brackets are removed and the
            // commas swapped, so [A, B] becomes "A、 B".
            DialogUtil.showAlert("转移提醒", "您即将对" + tip.toString().replace("[", "")
                    .replace("]", "").replace(",", "、") + "进行分类调整，确认吗？", "取消", new String[]{"确定"}, null, context, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Only position 0, the single entry in the button array, sends the change
                    // request.
                    if (position == 0) {
                        SMFactory.getManagerService().clubProductChange(callback, 3, data);
                    }
                }
            });
        }
    }

    @Override
    public String getMenuTextStr() {
        return "提交";
    }

    @Override
    public int getContentViewId() {
        return R.layout.transfer_classification;
    }
}
