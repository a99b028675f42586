/*
 * Shows a cancellable close-table prompt dialog built from the close_table layout. On view
 * creation it reads a ClubTableBillEntity from the JSON string argument "table" and binds its
 * views through CloseTableHolder. It also prepares a request callback whose only extra behaviour
 * is a short "关台失败" toast when request code 1 fails.
 */
package com.ny.android.business.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.manager.entity.ClubTableBillEntity;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.view.dialogfragment.PublicDialogFragment;

/**
 * 关台提示
 */

public class CloseTableFragment extends PublicDialogFragment {
    private ClubTableBillEntity table;
    private CloseTableHolder    holder;
    private RequestCallback2 requestCallback2;

    public CloseTableFragment() {
        setLayoutRes(R.layout.close_table);
    }


    /**
     * Without arguments the dialog dismisses itself and returns the view, leaving table and holder
     * null.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setCancelable(true);
        updataConfig(0.8f, 0, -1, -1);
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return view;
        }
        table = GsonUtil.from(arguments.getString("table"), ClubTableBillEntity.class);
        holder = new CloseTableHolder(view);
        initView();
        return view;
    }


    /**
     * 初始化视图数据
     */
    private void initView() {
        // Success adds nothing beyond the parent's handling.
        requestCallback2 = new RequestCallback2(getContext()) {
            @Override
            public void success(int what, String json) {
                super.success(what, json);
            }

            @Override
            public void failure(int what, String json) {
                super.failure(what, json);
                // Only request code 1 gets a toast; other codes get just the parent's failure
                // handling.
                switch (what) {
                    case 1:
                       SToast.showShort(getContext(), "关台失败");
                        break;
                }
            }
        };
    }


    /**
     * Fields are package-private so the binding class in this package can assign them by id.
     */
    class CloseTableHolder extends ViewHolder {
        @BindView(R.id.ot_cancle)
        TextView otCancle;
        @BindView(R.id.ot_close)
        TextView otClose;
        @BindView(R.id.tv_close_reserve_table)
        TextView tv_close_reserve_table;

        public CloseTableHolder(View view) {
            super(view);
        }
    }
}
