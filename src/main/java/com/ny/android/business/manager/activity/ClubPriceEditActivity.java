/*
 * Lets the user create or edit a club's billing scheme, either as editable price groups made of
 * time periods or, when the K8 box is checked, from a K8 price list loaded from the server.
 * initIntentData reads the scheme, its id and the opening and closing times, and initView builds
 * the editing adapter from them, so initIntentData must run first. Confirm checks the groups,
 * flattens them into an UpLoadPriceEntity and uploads it. After a successful upload the screen
 * opens AssociatedTableActivity with the price id and the name; after a delete it just finishes.
 * Each service call passes an integer flag (1 upload, 2 delete, 3 K8 list), and success and
 * failure switch on that flag.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.club.entity.ClubPriceEntity;
import com.ny.android.business.club.entity.UpLoadPriceEntity;
import com.ny.android.business.club.entity.clubEntity.ClubNewPriceEntity;
import com.ny.android.business.club.entity.clubEntity.PriceNewDetailEntity;
import com.ny.android.business.manager.adapter.ClubPriceEditAdapter;
import com.ny.android.business.manager.adapter.ClubPriceEditTimeframeK8Adapter;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.DialogUtil;
import com.ny.android.business.util.HtmlDescUtil;
import com.ny.android.business.util.ShowUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.view.divider.SpaceItemDecoration;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ClubPriceEditActivity extends BaseActivity {
    @BindView(R.id.bs_name)//收费方案
    EditText bsName;
    @BindView(R.id.bs_k8_check)
    CheckBox bsK8Check;
    @BindView(R.id.bs_parent)
    LinearLayout bs_parent;
    @BindView(R.id.bs_ordinary_layout)//普通时间
    LinearLayout bs_ordinary_layout;
    @BindView(R.id.bs_k8_layout)//K8时段
    LinearLayout bs_k8_layout;
    @BindView(R.id.bs_k8_recyclerview)
    RecyclerView bs_k8_recyclerview;
    @BindView(R.id.bs_recyclerview_ordinary)
    RecyclerView bs_recyclerview_ordinary;
    @BindView(R.id.bs_delect)//删除条目按钮
    Button bsDelete;
    @BindView(R.id.bs_comfrim)//确定按钮
    Button bsComfrim;


    /**
     * Scheme being edited. It comes from the intent or is created empty in initView, and on
     * confirm it receives the typed name and the edited price groups.
     */
    private ClubPriceEntity clubPriceEntity;
    private ClubPriceEditAdapter clubPriceEditAdapter;

    /**
     * K8 price list from the flag 3 response, replaced each time the K8 box is checked.
     */
    private ArrayList<ClubPriceEntity> clubNewPriceEntities;
    /**
     * Scheme id. It comes from the intent when editing, from the first K8 entry after a K8 load,
     * or from the upload response when it was empty, and it is used for the delete call and passed
     * to AssociatedTableActivity.
     */
    private String priceId;
    private String tableTypeName;


    /**
     * Mirrors the K8 check box; on confirm it decides whether the group checks and the upload are
     * skipped.
     */
    private boolean isMatchRating;

    /**
     * Business hours from the intent; on confirm, closeTime must equal the end time of each
     * group's last period.
     */
    private String openTime;
    private String closeTime;

    @Override
    protected void success(int flag, String result) {
        super.success(flag, result);
        switch (flag) {
            case 1:
                // An empty priceId means no id came with the intent, so the id is taken from the
                // response's value field before it is passed on.
                if (!NullUtil.isNotNull(priceId)) {
                    priceId = GsonUtil.getString(result, "value");
                }
                Bundle bundle = new Bundle();
                bundle.putString("priceId", priceId);
                bundle.putString("tableTypeName", tableTypeName);
                ActivityUtil.startActivity(context, AssociatedTableActivity.class, bundle);
                finish();
                break;
            case 2:
                SToast.showShort(context, "删除成功");
                finish();
                break;
            case 3:

                // Replaces any previous list, and a new adapter is built on every response instead
                // of refreshing the old one.
                clubNewPriceEntities = GsonUtil.<SingleResult<ArrayList<ClubPriceEntity>>>from(result, new TypeToken<SingleResult<ArrayList<ClubPriceEntity>>>() {
                }).value;
                // An empty list leaves priceId unchanged.
                if (!clubNewPriceEntities.isEmpty()) priceId = clubNewPriceEntities.get(0).priceId;
                ClubPriceEditTimeframeK8Adapter timeframeK8Adapter = new ClubPriceEditTimeframeK8Adapter(context, clubNewPriceEntities);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                bs_k8_recyclerview.setLayoutManager(linearLayoutManager);
                // The spacing decoration is added only while no adapter is set, that is on the
                // first load, so repeated toggling does not stack spacing.
                if (bs_k8_recyclerview.getAdapter() == null) bs_k8_recyclerview.addItemDecoration(new SpaceItemDecoration(10));
                bs_k8_recyclerview.setAdapter(timeframeK8Adapter);
                break;
        }
    }

    @Override
    protected void failure(int flag, String why) {
        super.failure(flag, why);
        switch (flag) {
            case 1:
                // Re-enables confirm, which was disabled before the upload so it cannot be sent
                // twice; the other flags need no recovery.
                bsComfrim.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.bs_delect, R.id.bs_comfrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bs_delect:
                delectProduct();
                break;
            case R.id.bs_comfrim:
                tableTypeName = bsName.getText().toString();
                // The name is required in both modes and is checked before anything else.
                if (!NullUtil.isNotNull(tableTypeName)) {
                    SToast.showShort(context, "请输入计费名称");
                    return;
                }
                // K8 mode hands off at once with whatever priceId is set, without checking or
                // uploading the price groups.
                if (isMatchRating) {
                    view.setEnabled(false);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("tableTypeName", tableTypeName);
                    bundle2.putBoolean("isMatchRating", isMatchRating);
                    bundle2.putString("priceId", priceId);
                    ActivityUtil.startActivity(context, AssociatedTableActivity.class, bundle2);
                    finish();
                    // Leaves the switch, so the periodDesc check and the upload below run only on
                    // the non-K8 path.
                    break;
                }else {
                    clubPriceEntity.name = tableTypeName;
                    // The adapter's list is written back so the checks and the upload see the
                    // user's edits.
                    clubPriceEntity.prices = clubPriceEditAdapter.getList();
                    for (ClubNewPriceEntity clubNewPriceEntity : clubPriceEntity.prices
                            ) {
                        // The end time of each group's last period must equal closeTime as a
                        // string. Any mismatch stops with a toast and nothing is sent.
                        if (!TextUtils.equals(clubNewPriceEntity.detail.get(clubNewPriceEntity.detail.size() - 1).endTime, closeTime)) {
                            SToast.showShort(context, "请将最后的时段结束时间，设置为营业结束时间");
                            return;
                        }
                    }

                    for (ClubNewPriceEntity clubNewPriceEntity : clubPriceEntity.prices
                            ) {
                        for (PriceNewDetailEntity priceNewDetailEntity : clubNewPriceEntity.detail
                                ) {
                            // Every period in every group needs a begin time, an end time and an
                            // original price above zero; a price of 0 is treated as missing.
                            if (TextUtils.isEmpty(priceNewDetailEntity.beginTime) ||
                                    TextUtils.isEmpty(priceNewDetailEntity.endTime) ||
                                    priceNewDetailEntity.originalPrice <= 0) {
                                SToast.showShort(context, "请选择完整的时段价格");
                                return;
                            }
                        }
                    }
                }
                // Only the first group's periodDesc is checked; it holds the weekday and holiday
                // setting.
                if (!NullUtil.isNotNull(clubPriceEntity.prices.get(0).periodDesc)){
                    SToast.showShort(context, "请设置工作日和节假日时间");
                    return;
                }
                // Stays disabled until failure re-enables it or success closes the screen.
                view.setEnabled(false);
                UpLoadPriceEntity post = new UpLoadPriceEntity();
                post.clubId = clubPriceEntity.clubId;
                post.name = clubPriceEntity.name;
                post.priceId = clubPriceEntity.priceId;
                // Flattens the groups into one list and stamps each detail with its group's
                // period. For example, groups of 2 and 3 periods give 5 entries. The period is
                // written onto the detail objects held in the groups.
                ArrayList<PriceNewDetailEntity> priceDetails = new ArrayList<>();
                for (ClubNewPriceEntity entity :
                        clubPriceEntity.prices) {
                    for (PriceNewDetailEntity priceNewDetailEntity :
                            entity.detail) {
                        priceNewDetailEntity.period = entity.period;
                        priceDetails.add(priceNewDetailEntity);
                    }

                }
                post.prices = priceDetails;
                // Flag 1 routes the reply to the first case in success and failure.
                SMFactory.getClubService().updateClubPrice(callback, 1, post);
                break;
        }
    }

    /**
     * 删除方案
     */
    private void delectProduct() {
        // Asks for confirmation, with the current name inserted into the message; the delete
        // request is sent only from the dialog listener.
        DialogUtil.showAlert("删除方案",
                HtmlDescUtil.setDelectProjectMsg(
                        MessageFormat.format("{0}", bsName.getText().toString())), null,
                new String[]{"取消", "确认"},
                null, context, (dialog, which) -> {
                    // Index 0 is the first entry of the button array; any other index sends the
                    // delete with the current priceId under flag 2.
                    if (which != 0) {
                        SMFactory.getClubService().deleteClubPrice(callback, 2, priceId);
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        // Checking the box fetches the K8 list (flag 3) and swaps the visible layout and
        // background. Unchecking only swaps them back, so the loaded K8 list and priceId stay as
        // they were.
        bsK8Check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isMatchRating = isChecked;
            if (isChecked) {
                SMFactory.getTableService().clubPrice(callback, 3, null);
                bs_parent.setBackgroundColor(ContextCompat.getColor(context, R.color.app_background));
                bs_ordinary_layout.setVisibility(View.GONE);
                bs_k8_layout.setVisibility(View.VISIBLE);
            } else {
                bs_parent.setBackgroundColor(ContextCompat.getColor(context, R.color.public_item_bg));
                bs_ordinary_layout.setVisibility(View.VISIBLE);
                bs_k8_layout.setVisibility(View.GONE);
            }
        });
        LinearLayoutManager recyclerPrice = new LinearLayoutManager(context);
        recyclerPrice.setOrientation(LinearLayoutManager.VERTICAL);
        bs_recyclerview_ordinary.addItemDecoration(new SpaceItemDecoration(5));
        bs_recyclerview_ordinary.setLayoutManager(recyclerPrice);
        // No scheme in the intent means a new one: it gets the user's club id and two empty price
        // groups to fill in.
        if (clubPriceEntity == null) {
            clubPriceEntity = new ClubPriceEntity();
            clubPriceEntity.clubId = UserUtil.getClubId();
            clubPriceEntity.prices = Lists.newArrayList();
            clubPriceEntity.prices.add(new ClubNewPriceEntity());
            clubPriceEntity.prices.add(new ClubNewPriceEntity());
            clubPriceEditAdapter = new ClubPriceEditAdapter(context, openTime, closeTime, clubPriceEntity.prices);
        } else {
            clubPriceEditAdapter = new ClubPriceEditAdapter(context, openTime, closeTime, clubPriceEntity.prices);
        }


        bs_recyclerview_ordinary.setAdapter(clubPriceEditAdapter);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Null for a new scheme. When a priceId extra is present, this entity must be present too,
        // because its fields are used just below.
        clubPriceEntity = intent.getParcelableExtra(ClubPriceEntity.class.getName());
        priceId = intent.getStringExtra("priceId");
        if (NullUtil.isNotNull(priceId)) {
            clubPriceEntity.priceId = priceId;
            bsName.setText(clubPriceEntity.name);
            ShowUtil.setEditableToEnd(bsName);
            // Delete is offered only for a scheme that already has an id.
            bsDelete.setVisibility(View.VISIBLE);
        } else {
            bsDelete.setVisibility(View.GONE);
        }
        // getStringExtra returns null for an absent key, and these values reach the adapter in
        // initView and the end-time check on confirm.
        openTime = intent.getStringExtra("openTime");
        closeTime = intent.getStringExtra("closeTime");
    }

    @Override
    public int getContentViewId() {
        return R.layout.billing_scheme;
    }

    @Override
    public String getTitleStr() {
        return "计费方案";
    }
}
