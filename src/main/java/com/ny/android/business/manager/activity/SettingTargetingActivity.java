/*
 * Lets the user enter several phone numbers, checks each one with the server as it is typed, and
 * sends a coupon to the numbers that were found. initListView adds one row per user to stLv. Each
 * row's text watcher sends a userInfoByMobile lookup under a fresh id that is stored in
 * lookupMobiles. success() turns that id back into its number, records the result in legalMap,
 * userIdMap and foundUsers, and recolors the rows. On commit, updataLegalMobile builds the number
 * list for clubCoupon, sent as id 2, and its success reply opens SetSuccessActivity and closes
 * this screen.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.entity.SettingTargetEntity;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class SettingTargetingActivity extends BaseActivity {
    @BindView(R.id.st_lv)
    LinearLayout stLv;

    @BindView(R.id.st_commit)
    Button stCommit;
    private String typeParam;
    private String discountsParam;
    private String validDatesParams;
    private String mobile;
    private String typeName;
    /**
     * Maps each pending lookup id to the number it was sent for, and success() removes the entry
     * when that reply arrives. The number is taken from here rather than from the row, because the
     * row text may have changed by the time the reply arrives.
     */
    private final HashMap<Integer, String> lookupMobiles = Maps.newHashMap();
    /**
     * Starting at 3 keeps lookup ids apart from request id 2 used by the coupon call, so a coupon
     * reply is never taken for a lookup. Each lookup takes the next value.
     */
    private int nextLookupId = 3;

    /**
     * Holds the four views of one target row. They are read right after construction in
     * initListView, so they must be set by the time the ViewHolder constructor returns.
     */
    class SettingTargetHolder extends ViewHolder {
        @BindView(R.id.parent)
        View parent;
        @BindView(R.id.sti_count)
        TextView sti_count;

        @BindView(R.id.sti_phone)
        EditText stiPhone;

        @BindView(R.id.sti_delect)
        ImageView stiDelect;

        public SettingTargetHolder(View v) {
            super(v);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        initListView();
    }

    /**
     * 初始列表界面
     */
    private void initListView() {
        // The row is inflated with no parent, so it joins the list only through the addView at the
        // end of this method.
        View v = LayoutInflater.from(context).inflate(R.layout.setting_targeting_item, null);
        SettingTargetHolder holder = new SettingTargetHolder(v);
        // The label number is the row's 1-based position. With two rows already in stLv, the new
        // row is labeled 3.
        holder.sti_count.setText(MessageFormat.format("用户{0}:", stLv.getChildCount() + 1));
        // The first row's delete icon is hidden, so that row can never be removed and stLv is
        // never emptied by deleting. INVISIBLE keeps the icon's space, so this row lines up with
        // the others.
        if (stLv.getChildCount() == 0) {
            holder.stiDelect.setVisibility(View.INVISIBLE);
        } else {
            holder.stiDelect.setVisibility(View.VISIBLE);
        }
        holder.stiDelect.setOnClickListener(v1 -> {
            // After the row is removed, every remaining row is relabeled by position, so deleting
            // row 2 of 4 turns labels 1, 3, 4 into 1, 2, 3. Lookup results are kept because they
            // are keyed by number, not by row.
            stLv.removeView(v);
            for (int i = 0; i < stLv.getChildCount(); i++) {
                TextView textView = stLv.getChildAt(i).findViewById(R.id.sti_count);
                textView.setText(MessageFormat.format("用户{0}:", i + 1));
            }

        });
        holder.stiPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // A lookup is sent only when the text is exactly 11 characters long. Each lookup
                // gets its own id, so the reply is recorded under the number it was sent for.
                if (NullUtil.isNotNull(str) && str.length() == 11) {
                    // Any edit that leaves exactly 11 characters sends a new lookup, even for a
                    // number checked before. A repeat reply overwrites that number's entries in
                    // legalMap and userIdMap.
                    int lookupId = nextLookupId++;
                    lookupMobiles.put(lookupId, str);
                    SMFactory.getManagerService().userInfoByMobile(callback, lookupId, str);
                }

            }
        });

        stLv.addView(v);

    }

    /**
     * All three collections are keyed by the typed phone number. userIdMap holds only numbers that
     * were found, legalMap holds every number that got a reply, and foundUsers keeps each found
     * entity in reply order.
     */
    private HashMap<String, String> userIdMap = Maps.newHashMap();
    private ArrayList<SettingTargetEntity> foundUsers = new ArrayList<>();
    private HashMap<String, Boolean> legalMap = Maps.newHashMap();

    @Override
    protected void success(int id, String result) {
        super.success(id, result);
        // A reply whose id is a pending lookup is handled as case 1. Its number is put in the
        // shared mobile field just before the parsing below reads it.
        if (lookupMobiles.containsKey(id)) {
            mobile = lookupMobiles.remove(id);
            id = 1;
        }
        switch (id) {
            case 1:
                SingleResult<SettingTargetEntity> entity = GsonUtil.from(result,
                        new TypeToken<SingleResult<SettingTargetEntity>>() {
                        });
                // A nonzero status, or status 0 with no value, marks the number false and shows
                // the not-registered toast. Only a found entity is stored, and its mobile is set
                // to the number that was typed.
                if (entity.status != 0) {
                    legalMap.put(mobile, false);
                    SToast.showShort(context, "用户" + mobile + "尚未注册K8，无法发放优惠券");
                } else {
                    if (NullUtil.isNotNull(entity.value)) {
                        legalMap.put(mobile, true);
                        userIdMap.put(mobile, entity.value.userId);
                        entity.value.mobile = mobile;
                        foundUsers.add(entity.value);
                    } else {
                        legalMap.put(mobile, false);
                        SToast.showShort(context, "用户" + mobile + "尚未注册K8，无法发放优惠券");
                    }

                }
                // Rows are matched to results by their current text. A row whose number is in
                // legalMap gets the orange background if the number was not found, and the cacaca
                // one if it was. Rows with no reply yet keep their background. Each reply restyles
                // every row, not just the row that sent the lookup.
                for (int i = 0; i < stLv.getChildCount(); i++) {
                    EditText et = stLv.getChildAt(i).findViewById(R.id.sti_phone);
                    if (legalMap.containsKey(et.getText().toString())) {
                        if (!legalMap.get(et.getText().toString())) {
                            et.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_white_orange_xml_2dc));
                        } else {
                            et.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_white_cacaca_xml_2dc));
                        }

                    }
                }

                break;

            // When the coupon request succeeds, the screen passes typeName and the entities of the
            // current rows to SetSuccessActivity, then closes.
            case 2:
                // The server message is shown whatever the status. A nonzero status stops here and
                // leaves the screen open.
                SingleIntResult singleIntResult = GsonUtil.from(result, SingleIntResult.class);
                SToast.showShort(context, singleIntResult.message);
                if (singleIntResult.status != 0) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("typeName", typeName);
                bundle.putParcelableArrayList("data", getSuccessUserEntity());
                ActivityUtil.startActivity(context, SetSuccessActivity.class, bundle);
                finish();
                break;


        }

    }


    @OnClick({R.id.st_add_user, R.id.st_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_add_user:
                initListView();
                break;
            case R.id.st_commit:
                // updataLegalMobile returns an empty string, after showing its own toast, whenever
                // a check fails, so no coupon request is sent in that case.
                String mobiles = updataLegalMobile();
                if (NullUtil.isNotNull(mobiles)) {

                    SMFactory.getManagerService().clubCoupon(callback, 2, mobiles, typeParam, discountsParam, validDatesParams);
                }

                break;
        }
    }

    /**
     * 验证合法性手机号
     */
    private String updataLegalMobile() {
        // Every row must hold a number found in userIdMap, and the first row that doesn't ends the
        // check with an empty result. A number entered in more than one row is kept once, in row
        // order.
        String mobiles = "";
        ArrayList<String> mobileList = new ArrayList<>();
        for (int i = 0; i < stLv.getChildCount(); i++) {
            EditText et = stLv.getChildAt(i).findViewById(R.id.sti_phone);
            if (userIdMap.containsKey(et.getText().toString())) {
                if (!mobileList.contains(et.getText().toString())) {
                    mobileList.add(et.getText().toString());
                }
            } else {
                SToast.showShort(context, "手机号码不存在");
                return mobiles;
            }
        }
        if (stLv.getChildCount() == 0) {
            SToast.showShort(context, "请添加对象");
        } else {
            if (NullUtil.isNotNull(mobileList)) {
                // The list's toString gives "[a, b]", and stripping the brackets and spaces leaves
                // "a,b", the comma-joined form sent to clubCoupon.
                mobiles = mobileList.toString().replace("[", "").replace("]", "").replace(" ", "");

            } else {
                SToast.showShort(context, "请检查对象是否存在");
            }
        }
        return mobiles;
    }

    /**
     * 获取添加成功用户信息
     */

    private ArrayList<SettingTargetEntity> getSuccessUserEntity() {
        // Collects the distinct user ids of rows whose current number is in userIdMap, then keeps
        // the foundUsers entries with those ids. The result follows reply order, not row order,
        // and leaves out users whose row was later deleted or edited to another number.
        ArrayList<SettingTargetEntity> retuernList = new ArrayList<>();
        ArrayList<String> listUserId = new ArrayList<>();
        for (int i = 0; i < stLv.getChildCount(); i++) {
            EditText et = stLv.getChildAt(i).findViewById(R.id.sti_phone);
            if (userIdMap.containsKey(et.getText().toString())) {
                if (!listUserId.contains(userIdMap.get(et.getText().toString()))) {
                    listUserId.add(userIdMap.get(et.getText().toString()));
                }
            }
        }
        for (SettingTargetEntity entity : foundUsers) {
            if (listUserId.contains(entity.userId)) {
                retuernList.add(entity);
            }
        }
        return retuernList;
    }

    @Override
    protected void failure(int id, String result) {
        super.failure(id, result);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Only typeName is shown to the user. The other three extras go unchanged into clubCoupon,
        // and any missing extra is null.
        typeName = intent.getStringExtra("typeName");
        typeParam = intent.getStringExtra("typeParam");
        discountsParam = intent.getStringExtra("discountsParam");
        validDatesParams = intent.getStringExtra("validDatesParams");
    }

    @Override
    public String getTitleStr() {
        return "设置对象";
    }

    @Override
    public int getContentViewId() {
        return R.layout.setting_targeting;
    }
}
