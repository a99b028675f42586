package com.ny.android.business.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * The home function grid. Each item is a function code (see UserUtil.getFunctions_new); the
 * click listener set by MainActivity switches on the code to open the screen.
 */
public class FunctionAdapter extends BaseRecyclerAdapter<Integer> {

    public FunctionAdapter(Context context, ArrayList<Integer> list) {
        super(context, list);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.function_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new FunctionHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, Integer code) {
        FunctionHolder functionHolder = (FunctionHolder) holder;
        functionHolder.fi_name.setText(getFunctionName(code));
    }

    /**
     * Label of a function code; a code without a screen gets an empty label.
     */
    private String getFunctionName(int code) {
        switch (code) {
            case 0:
                return "扫一扫";
            case 1:
                return "订单管理";
            case 2:
                return "提现申请";
            case 4:
                return "员工管理";
            case 5:
                return "场地设置";
            case 6:
                return "设置";
            case 9:
                return "赠送规则";
            case 10:
                return "台面管理";
            case 11:
                return "零售商品";
            default:
                return "";
        }
    }

    class FunctionHolder extends RecyclerViewHolder {
        @BindView(R.id.fi_name)
        TextView fi_name;

        public FunctionHolder(View itemView) {
            super(itemView);
        }
    }
}
