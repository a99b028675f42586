/*
 * Edits a price plan made of two entries. Position 0 is the workday plan and every other position
 * is the holiday plan. Each row holds a nested ClubPriceEditTimeframeAdapter that lists that
 * plan's time slots, and changes made there are written back into the plan's detail through a
 * callback. Only the workday row shows the setting button. It opens a picker that fixes the
 * workday range as Monday through one of Tuesday to Friday, stores the chosen day codes in the
 * workday entry and puts the remaining days into the entry at index 1. The data list must hold at
 * least two entries.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.ny.android.business.R;
import com.ny.android.business.club.entity.clubEntity.ClubNewPriceEntity;
import com.ny.android.business.club.entity.clubEntity.PriceNewDetailEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.util.NullUtil;
import com.view.pickview.OptionsPickerView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ClubPriceEditAdapter extends BaseRecyclerAdapter<ClubNewPriceEntity> {
    private String closeTime;
    private String openTime;

    /**
     * Day names from Monday to Sunday in order. The holiday range is found by taking the entry
     * right after the chosen end day.
     */
    private ArrayList<String> week = new ArrayList<>();

    public ClubPriceEditAdapter(Context context, String openTime, String closeTime, ArrayList<ClubNewPriceEntity> data) {
        super(context, data);
        this.openTime = openTime;
        this.closeTime = closeTime;
        week.add("周一");
        week.add("周二");
        week.add("" +
                "周三");
        week.add("周四");
        week.add("" +
                "周五");
        week.add("周六");
        week.add("周日");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.billing_scheme_date_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View convertView) {
        return new ClubPriceEditHolder(convertView);
    }


    @Override
    protected void setView(RecyclerViewHolder holdesr, int position, ClubNewPriceEntity plan) {
        ClubPriceEditHolder holder = (ClubPriceEditHolder) holdesr;
        // The setting button is only visible on the workday row, so the holiday range can change
        // only through the workday picker.
        if (position == 0) {
            holder.cpediDate.setText("工作日");
            holder.cpediSetting.setVisibility(View.VISIBLE);
        } else {
            holder.cpediDate.setText("节假日");
            holder.cpediSetting.setVisibility(View.GONE);
        }

        if (NullUtil.isNotNull(plan.periodDesc)) {
            // The range text is shown inside full-width brackets. With no description the label is
            // set to empty text, so a recycled row does not keep an old range.
            holder.cpediWeek.setText(MessageFormat.format("（{0}）", plan.periodDesc));
        } else {
            holder.cpediWeek.setText("");
        }

        holder.cpediSetting.setOnClickListener(view -> {
            /** 选择工作日范围的下拉框 界面*/
            ArrayList<String> options1_strings = new ArrayList<>();
            ArrayList<ArrayList<String>> options2_strings = new ArrayList<>();

            // The first column only offers Monday, so a single inner list is enough for the second
            // column, which offers Tuesday to Friday.
            options1_strings.add("周一");

            ArrayList<String> options2_data = new ArrayList<>();

            options2_data.add("周二");
            options2_data.add("周三");
            options2_data.add("周四");
            options2_data.add("周五");

            options2_strings.add(options2_data);
            OptionsPickerView<String> weekdayRangePicker = new OptionsPickerView<>(context);
            weekdayRangePicker.setPicker(options1_strings, options2_strings, false);

            weekdayRangePicker.setTitle(null, null, "时间选择");
            weekdayRangePicker.setCyclic(false);

            weekdayRangePicker.setTextSize(17);
            // Preselects Monday and second-column index 3, which is Friday.
            weekdayRangePicker.setSelectOptions(0, 3);

            weekdayRangePicker.setOnoptionsSelectListener((options1, options2, options3) -> {
                // For example, options2 = 1 selects Wednesday and gives the description "周一至周三".
                plan.periodDesc = options1_strings.get(options1) + "至" + options2_data.get(options2);
                holder.cpediWeek.setText(MessageFormat.format("（{0}）", options1_strings.get(options1) + "至" + options2_data.get(options2)));


                // For Wednesday, getPeriod returns {"1,2,3", "4,5,6,7"}. The first part goes to
                // this workday entry and the second to the holiday entry.
                String[] period = getPeriod(options2_data.get(options2));
                plan.period = period[0];

                // The holiday entry is expected at index 1, whichever row this listener belongs
                // to.
                ClubNewPriceEntity priceEntity = getList().get(1);
                priceEntity.period = period[1];
                String holidayDesc = "";
                // Finds the chosen end day in week and runs from the next day to Sunday. For
                // example, Wednesday at index 2 gives "周四至周日". The end day is at most Friday
                // (index 4), so i + 1 stays within range.
                for (int i = 0; i < week.size(); i++) {
                    if (week.get(i).equals(options2_data.get(options2))) {
                        holidayDesc = week.get(i + 1) + "至" + week.get(week.size() - 1);
                    }
                }
                priceEntity.periodDesc = holidayDesc;
                set(1, priceEntity);

            });
            weekdayRangePicker.show();
        });


        // A new vertical layout manager is attached to the nested list each time the row is bound.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.cprdiRecyclerview.setLayoutManager(linearLayoutManager);

        // When NullUtil reports the slot list as absent, it is seeded with one blank slot so the
        // nested list starts with a row to fill in.
        if (!NullUtil.isNotNull(plan.detail)) {
            plan.detail = Lists.newArrayList();
            plan.detail.add(new PriceNewDetailEntity());
        }

        // Whenever the nested adapter reports a change, its list becomes the new plan.detail.
        holder.cprdiRecyclerview.setAdapter(new ClubPriceEditTimeframeAdapter(context, openTime, closeTime, plan.detail,
                clubPriceEntities -> plan.detail = clubPriceEntities));

    }

    /**
     * 获取工作日和节假日的适配日期
     *
     * @param week 工作日的结束日
     * @return 工作日日期和节假日日期
     */
    private String[] getPeriod(String week) {
        String[] period = new String[]{};

        // Day codes count from 1 for Monday to 7 for Sunday. For example, Thursday gives "1,2,3,4"
        // and "5,6,7". Any other value returns an empty array.
        switch (week) {
            case "周二":
                period = new String[]{"1,2", "3,4,5,6,7"};
                break;
            case "周三":
                period = new String[]{"1,2,3", "4,5,6,7"};
                break;
            case "周四":
                period = new String[]{"1,2,3,4", "5,6,7"};
                break;
            case "周五":
                period = new String[]{"1,2,3,4,5", "6,7"};
                break;
        }
        return period;
    }


    /**
     * Its fields are filled in by ClubPriceEditAdapter$ClubPriceEditHolder_ViewBinding.
     */
    class ClubPriceEditHolder extends com.ny.android.business.base.holder.RecyclerViewHolder {
        @BindView(R.id.cpedi_date)
        TextView cpediDate;
        @BindView(R.id.cpedi_week)
        TextView cpediWeek;
        @BindView(R.id.cpedi_setting)
        TextView cpediSetting;
        @BindView(R.id.cprdi_recyclerview)
        RecyclerView cprdiRecyclerview;

        public ClubPriceEditHolder(View itemView) {
            super(itemView);
        }
    }
}
