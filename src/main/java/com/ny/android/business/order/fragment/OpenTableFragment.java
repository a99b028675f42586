/*
 * Shows a non-cancellable open-table dialog for one table. newInstance stores the table as JSON
 * and a type label in the arguments; onCreateView decodes them, binds the views and calls
 * initView. initView fills the static fields and requests the table status with code 1. A
 * successful status reply shows the first price's description and arms the open button to send the
 * open request with code 2. The open reply is shown as a toast and dismisses the dialog when its
 * status is 0.
 */
package com.ny.android.business.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.entity.TableStatueEntity;
import com.ny.android.business.table.entity.ClubTableEntity;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.view.dialogfragment.PublicDialogFragment;

import java.util.Date;

/**
 * 开台
 */

public class OpenTableFragment extends PublicDialogFragment {
    private ClubTableEntity     table;
    private OpenTableHolder     holder;
    private String              type;
    private RequestCallback2 requestCallback2;

    /**
     * The keys "table" and "type" must match the ones read in onCreateView.
     */
    public static OpenTableFragment newInstance(AppCompatActivity context, ClubTableEntity clubTable, String type) {
        OpenTableFragment fragment = new OpenTableFragment();
        fragment.setFragmentManager(context.getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("table", GsonUtil.to(clubTable));
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public OpenTableFragment() {
        setLayoutRes(R.layout.open_table);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Not cancellable, so back and outside taps do not close it; here it is dismissed only by
        // the cancel button, a successful open, or missing arguments.
        setCancelable(false);
        updataConfig(0.8f, 0, -1, -1);
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return view;
        }
        table = GsonUtil.from(arguments.getString("table"), ClubTableEntity.class);
        type = arguments.getString("type");
        holder = new OpenTableHolder(view);
        initView();
        return view;
    }


    /**
     * 初始化视图数据
     */
    private void initView() {
        requestCallback2 = new RequestCallback2(getContext()) {
            @Override
            public void success(int what, String json) {
                super.success(what, json);
                switch (what) {
                    case 1:
                        // With status -1 the message is both toasted and written into the price
                        // field, and the method returns before any open click handler is attached.
                        if (GsonUtil.getInt(json, "status") == -1) {
                            SToast.showShort(getContext(), GsonUtil.getString(json, "message"));
                            holder.otTableSinglePrice.setText(GsonUtil.getString(json, "message"));
                            return;
                        }
                        TableStatueEntity tableStatueEntity = GsonUtil.from(json, new TypeToken<SingleResult<TableStatueEntity>>() {
                        }).value;
                        // The open handler is attached only when the first price entry has both a
                        // description and an id; otherwise this callback gives the open button no
                        // handler.
                        if (NullUtil.isNotNull(tableStatueEntity)) {
                            if (NullUtil.isNotNull(tableStatueEntity.data.priceList) &&
                                    NullUtil.isNotNull(tableStatueEntity.data.priceList.get(0).priceDesc) &&
                                    NullUtil.isNotNull(tableStatueEntity.data.priceList.get(0).priceId)) {
                                holder.otTableSinglePrice.setText(tableStatueEntity.data.priceList.get(0).priceDesc);
                                holder.otOpen.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The click sends request code 2 with the table id and the
                                        // first priceId, so its reply arrives in case 2 of success
                                        // or in case 2 of failure.
                                        SMFactory.getTableService().clubTableOpen(requestCallback2, 2, table.tableId, tableStatueEntity.data.priceList.get(0).priceId);
                                    }
                                });
                            }
                        }
                        break;
                    case 2:
                        SingleResult singleResult = GsonUtil.from(json, SingleResult.class);
                        SToast.showShort(getContext(), singleResult.message);
                        // Status 0 closes the dialog; any other status leaves it open after
                        // showing the message, so the user can tap open again.
                        if (singleResult.status == 0) {
                            dismiss();
                        }
                        break;
                }
            }

            @Override
            public void failure(int what, String json) {
                super.failure(what, json);
                switch (what) {
                    case 2:
                        // On a failed open, the message replaces the price text and the open
                        // button is re-armed to only repeat that message, so further taps send no
                        // more open requests.
                        holder.otTableSinglePrice.setText(GsonUtil.getString(json, "message"));
                        holder.otOpen.setOnClickListener(view -> SToast.showShort(getContext(), GsonUtil.getString(json, "message")));
                        break;
                }
            }
        };

        // The status query uses code 1 and is handled by case 1 of success; a failed status query
        // gets only the parent's failure handling.
        SMFactory.getTableService().clubTableStatus(requestCallback2, 1, table.tableId);


        holder.otCancle.setOnClickListener(view -> dismiss());
        holder.otArea.setText(type);
        holder.otTableType.setText(table.tableTypeDesc);
        holder.otTableNum.setText(String.valueOf(table.tableNumber));
        // Start time is the device's current clock time when the view is built, formatted with
        // pattern yyyy-MM-dd HH:mm:ss; it is for display only and is not sent with the open
        // request.
        holder.otStartTime.setText(DateUtil.getFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        holder.otCashier.setText(UserUtil.getUserName());
    }


    class OpenTableHolder extends ViewHolder {
        @BindView(R.id.ot_cancle)
        TextView otCancle;
        @BindView(R.id.ot_open)
        TextView otOpen;
        @BindView(R.id.ot_area)
        TextView otArea;
        @BindView(R.id.ot_table_type)
        TextView otTableType;
        @BindView(R.id.ot_table_num)
        TextView otTableNum;
        @BindView(R.id.ot_table_single_price)
        TextView otTableSinglePrice;
        @BindView(R.id.ot_start_time)
        TextView otStartTime;
        @BindView(R.id.ot_cashier)
        TextView otCashier;

        public OpenTableHolder(View view) {
            super(view);
        }
    }
}
