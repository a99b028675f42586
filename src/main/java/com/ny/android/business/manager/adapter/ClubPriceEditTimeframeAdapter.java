/*
 * Lists the business time slots of one price plan, each with a start, an end and a price, chained
 * from opening time to closing time. Slot 0 always starts at opening time. Picking an end for a
 * slot removes every later slot and, unless that end is closing time, adds a blank slot that
 * starts where this one ended. Price edits and end-time picks send the whole slot list back
 * through callBack, so the owning plan stays in step.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.club.entity.clubEntity.PriceNewDetailEntity;
import com.ny.android.business.util.OneDayDateUtils;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.NullUtil;
import com.view.pickview.OptionsPickerView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ClubPriceEditTimeframeAdapter extends BaseRecyclerAdapter<PriceNewDetailEntity> {
    private String closeTime;
    private String openTime;

    /**
     * Receives the full slot list after each price edit or end-time pick.
     */
    private SCallBack<ArrayList<PriceNewDetailEntity>> callBack;

    public ClubPriceEditTimeframeAdapter(Context context, String openTime, String closeTime, ArrayList<PriceNewDetailEntity> data, SCallBack<ArrayList<PriceNewDetailEntity>> callBack) {
        super(context, data);
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.callBack = callBack;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.billing_scheme_price_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View convertView) {
        return new BillingSchemeHolder(convertView);
    }


    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, PriceNewDetailEntity data) {
        BillingSchemeHolder billingSchemeHolder = (BillingSchemeHolder) holder;

        billingSchemeHolder.bsiName.setText(MessageFormat.format("营业时段{0}", position + 1));
        // The first slot is forced to begin at openTime and shows the opening label instead of a
        // clock time.
        if (position == 0) {
            billingSchemeHolder.bsiStartTime.setText("营业开始");
            data.beginTime = openTime;

        } else {
            billingSchemeHolder.bsiStartTime.setText(data.beginTime);
        }

        billingSchemeHolder.bsiEndLayout.setOnClickListener(view -> {

            // The picker's range starts at opening time for slot 0 and at the slot's own begin
            // time for any other slot.
            if (position == 0) {
                pickEndTime(openTime, closeTime, position);
            } else {
                pickEndTime(data.beginTime, closeTime, position);
            }

        });

        if (NullUtil.isNotNull(data.endTime)) {
            // An end equal to closeTime is shown with the closing label instead of the time.
            if (closeTime.equals(data.endTime)) {
                billingSchemeHolder.bsiEndDate.setText("营业结束");
                data.endTime = closeTime;
            } else {
                billingSchemeHolder.bsiEndDate.setText(data.endTime);
            }
        } else {
            billingSchemeHolder.bsiEndDate.setText("");
        }


        // A price of zero or less leaves the field empty.
        billingSchemeHolder.bsiPrice.setText(data.originalPrice > 0 ? String.valueOf(data.originalPrice) : "");

        // A new watcher is added to the price field each time the row is bound.
        billingSchemeHolder.bsiPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Text that is not a number, such as an empty field, throws
                    // NumberFormatException. The exception is caught, so the old price stays and
                    // no callback is sent.
                    data.originalPrice = Double.parseDouble(editable.toString());
                    callBack.onCallBack(getList());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * 选择截至时间
     */
    private void pickEndTime(String startDate, String endDate, int position) {
        // No picker opens when start and end match, for example for a slot that begins at closing
        // time.
        if (startDate.equals(endDate)) {
            return;
        }
        ArrayList<String> selectDateList = OneDayDateUtils.getSelectDateList(startDate, endDate);
        OptionsPickerView<String> endTimePicker = new OptionsPickerView<>(context);
        endTimePicker.setPicker(selectDateList);

        endTimePicker.setTitle(null, null, "时间选择");
        endTimePicker.setCyclic(false);

        endTimePicker.setTextSize(17);
        // The picker preselects the first candidate time.
        endTimePicker.setSelectOptions(0);

        endTimePicker.setOnoptionsSelectListener((options1, options2, options3) -> {
            /** 1.设置 上一条结束时间*/
            PriceNewDetailEntity slot = getListItem(position);
            slot.beginTime = startDate;
            slot.endTime = selectDateList.get(options1);
            set(position, slot);

            /** 2.将结束时间之后的清除*/
            while (position != getItemCount() - 1) {
                remove(getItemCount() - 1);
            }
            /** 3.回调总数据集合*/
            callBack.onCallBack(getList());

            /** 4.不是营业结束时间，添加一条空数据*/
            if (!slot.endTime.equals(closeTime)) {
                PriceNewDetailEntity entity = new PriceNewDetailEntity();
                entity.beginTime = slot.endTime;
                add(position + 1, entity);
            }
        });
        endTimePicker.show();
    }


    class BillingSchemeHolder extends RecyclerViewHolder {
        @BindView(R.id.bsi_name)
        TextView bsiName;
        @BindView(R.id.bsi_start_time)
        TextView bsiStartTime;
        @BindView(R.id.bsi_end_date)
        TextView bsiEndDate;
        @BindView(R.id.bsi_end_layout)
        LinearLayout bsiEndLayout;
        @BindView(R.id.bsi_price)
        EditText bsiPrice;

        public BillingSchemeHolder(View view) {
            super(view);
        }
    }

    /**
     * Inserts at the given index and then refreshes the whole list.
     */
    public void add(int position, PriceNewDetailEntity pricesBean) {
        getList().add(position, pricesBean);
        notifyDataSetChanged();
    }
}
