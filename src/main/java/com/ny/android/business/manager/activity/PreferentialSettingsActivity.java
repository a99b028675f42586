/*
 * Lets a user pick a coupon type, a discount and a validity period from drop-down lists, then
 * passes the chosen values on to SettingTargetingActivity. initData sends three requests, and
 * success() stores the responses by flag 1, 2 and 3 in the types, discounts and validDates lists.
 * Clicking a row's layout builds the text of each entry of the matching list and opens it in the
 * shared PopupWindow through showSelect. The chosen entry's value goes into a param field and its
 * text is shown on screen. The commit button checks that all three params are set before moving
 * on.
 */
package com.ny.android.business.manager.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.entity.newBill.ClubCouponEntity;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityUtil;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.util.ArrayList;
import java.util.Date;

public class PreferentialSettingsActivity extends BaseActivity {


    @BindView(R.id.toolbar_menu)
    LinearLayout toolbar_menu;
    @BindView(R.id.ps_type_tv)
    TextView psTypeTv;
    @BindView(R.id.ps_type_layout)
    LinearLayout psTypeLayout;
    @BindView(R.id.ps_descount_tv)
    TextView psDescountTv;
    @BindView(R.id.ps_descount_layout)
    LinearLayout psDescountLayout;
    @BindView(R.id.ps_date_tv)
    TextView psDateTv;
    @BindView(R.id.ps_date_layout)
    LinearLayout psDateLayout;
    @BindView(R.id.ps_descount)
    TextView psDescount;
    @BindView(R.id.ps_type)
    TextView psType;
    @BindView(R.id.ps_date)
    TextView psDate;
    @BindView(R.id.ps_commit)
    Button psCommit;

    /**
     * Holds the one drop-down shown at a time. showSelect replaces it, and each item-click
     * listener dismisses it through this field, so a listener closes whichever popup is current
     * when it runs.
     */
    private PopupWindow popupWindow;



    /**
     * The chosen values start as empty strings, and the commit check treats each one as unset
     * until a drop-down choice overwrites it. typeName keeps the chosen type's text and is passed
     * on, but the commit step does not check it.
     */
    private String typeName = "";
    private String typeParam = "";
    private String discountsParam = "";
    private String validDatesParams = "";
    /**
     * Filled by success() from the server responses; until a response arrives, each list is the
     * empty list created here.
     */
    private ArrayList<ClubCouponEntity> types = new ArrayList<>();
    private ArrayList<ClubCouponEntity> discounts = new ArrayList<>();
    private ArrayList<ClubCouponEntity> validDates = new ArrayList<>();


    /**
     * Stores each decoded list by request flag, matching the flags passed in initData: 1 fills
     * types, 2 fills discounts and 3 fills validDates. Any other flag is ignored, and a later
     * response for the same flag replaces the whole list.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void success(int flag, String data) {
        super.success(flag, data);
        switch (flag) {
            case 1:
                types = GsonUtil.from(data, new TypeToken<SingleResult<ArrayList<ClubCouponEntity>>>() {
                }).value;
                break;
            case 2:
                discounts = GsonUtil.from(data, new TypeToken<SingleResult<ArrayList<ClubCouponEntity>>>() {
                }).value;
                break;
            case 3:
                validDates = GsonUtil.from(data, new TypeToken<SingleResult<ArrayList<ClubCouponEntity>>>() {
                }).value;
                break;
            default:
                break;
        }
    }

    @Override
    protected void failure(int flag, String message) {
        super.failure(flag, message);
    }


    @Override
    public void initData() {
        super.initData();
        // The three requests share one callback and may complete in any order; the flag and the
        // key string decide which list success() fills.
        SMFactory.getManagerService().clubCouponType(this.callback, 1, "type");
        SMFactory.getManagerService().clubCouponType(this.callback, 2, "discount");
        SMFactory.getManagerService().clubCouponType(this.callback, 3, "validDate");
    }

    @Override
    public void initView() {
        super.initView();
        // The toolbar menu opens HistoricalRecordActivity without passing anything from this
        // screen.
        toolbar_menu.setOnClickListener((v) ->
                ActivityUtil.startActivity(context, HistoricalRecordActivity.class)
        );
    }


    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
    }

    /**
     * Handles all four clickable views. typeNames is rebuilt on every click from the matching
     * list, so its order matches that list and a popup position can index straight back into it.
     */
    @SuppressLint("SetTextI18n")
    @OnClick({R.id.ps_type_layout, R.id.ps_descount_layout, R.id.ps_date_layout, R.id.ps_commit})
    public void onViewClicked(View view) {
        ArrayList<String> typeNames = new ArrayList<>();
        switch (view.getId()) {
            case R.id.ps_type_layout:
                // If NullUtil.isNotNull rejects the list, the click does nothing and no popup
                // opens.
                if (NullUtil.isNotNull(types)) {
                    for (ClubCouponEntity clubCouponEntity : types) {
                        typeNames.add(clubCouponEntity.text);
                    }
                    showSelect(psTypeLayout, typeNames, (parent, v, position, id) -> {
                        // The value goes into typeParam for the commit step, and both the summary
                        // text and the row text show the chosen entry's text.
                        typeName = types.get(position).text;
                        typeParam = types.get(position).value;
                        psTypeTv.setText(types.get(position).text);
                        psType.setText(types.get(position).text);
                        popupWindow.dismiss();
                    });
                }
                break;
            case R.id.ps_descount_layout:
                if (NullUtil.isNotNull(discounts)) {
                    for (ClubCouponEntity couponEntity : discounts) {
                        typeNames.add(couponEntity.text);
                    }
                    showSelect(psDescountLayout, typeNames, (parent, v, position, id) -> {
                        discountsParam = discounts.get(position).value;
                        psDescountTv.setText(discounts.get(position).text);
                        psDescount.setText(discounts.get(position).text);
                        popupWindow.dismiss();
                    });
                }

                break;
            case R.id.ps_date_layout:
                if (NullUtil.isNotNull(validDates)) {
                    for (ClubCouponEntity couponEntity : validDates) {
                        typeNames.add(couponEntity.text);
                    }
                    showSelect(psDateLayout, typeNames, (parent, v, position, id) -> {
                        validDatesParams = validDates.get(position).value;
                        psDateTv.setText(validDates.get(position).text);
                        // Strips the character 天 from the entry text, parses the rest as a number
                        // of days and converts it to hours. For an entry "7天" this gives 7 * 24 =
                        // 168 hours, which DateUtil.addHours applies to today's date formatted as
                        // yyyy-MM-dd, and the result is shown after the 有效期: prefix. Any other
                        // non-digit text makes Integer.parseInt throw NumberFormatException.
                        psDate.setText("有效期:" + DateUtil.addHours(DateUtil.getFormat(new Date(), "yyyy-MM-dd"), Integer.parseInt(validDates.get(position).text.replace("天", "")) * 24, "yyyy-MM-dd"));

                        popupWindow.dismiss();
                    });
                }

                break;
            case R.id.ps_commit:
                // The checks run in the order type, discount, validity; only the first missing
                // choice gets a toast, and nothing is started.
                if (!NullUtil.isNotNull(typeParam)) {
                    SToast.showShort(context, "请选择优惠类型");
                } else if (!NullUtil.isNotNull(discountsParam)) {
                    SToast.showShort(context, "请选择优惠折扣");
                } else if (!NullUtil.isNotNull(validDatesParams)) {
                    SToast.showShort(context, "请选择优惠时效");
                } else {
                    // Sends all four selection fields, typeName included, under keys that equal
                    // the field names.
                    Bundle bundle = new Bundle();
                    bundle.putString("typeName", typeName);
                    bundle.putString("typeParam", typeParam);
                    bundle.putString("discountsParam", discountsParam);
                    bundle.putString("validDatesParams", validDatesParams);
                    ActivityUtil.startActivity(context, SettingTargetingActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens typeNames as a drop-down directly under view, as wide as view, and routes row clicks
     * to onItemClickListener, which must dismiss the popup itself.
     */
    private void showSelect(View view, ArrayList<String> typeNames, AdapterView.OnItemClickListener onItemClickListener) {
        // Closes any popup still open before the field is overwritten; otherwise the old window
        // would stay on screen with no reference left to dismiss it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        ArrayAdapter<String> ClubTableTypeAdapter;

        // Inflated with a null parent because the PopupWindow, not a view group, hosts the list.
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.listview, null);

        listView.setSelector(R.drawable.bg_transparency);//设置listview选中状态为透明色
        listView.setBackgroundResource(R.drawable.bg_frame_left_right_bottom_orange_xml);
        listView.setDividerHeight(0);   //设置分割线的高度
        popupWindow = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a transparent background together let a touch outside
        // the list close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimationTopToBottom);
        popupWindow.showAsDropDown(view, 0, 0);
        popupWindow.setOnDismissListener(() -> {
        });
        // Each row uses the invite_table_type_item layout with its text in invite_type_name. The
        // adapter is attached after the popup is shown, and the list fills in once it has the
        // adapter.
        ClubTableTypeAdapter = new ArrayAdapter<>(context, R.layout.invite_table_type_item, R.id.invite_type_name, typeNames);
        listView.setAdapter(ClubTableTypeAdapter);
        listView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public int getContentViewId() {
        return R.layout.preferential_setting;
    }
}
