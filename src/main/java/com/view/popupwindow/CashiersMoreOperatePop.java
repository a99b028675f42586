/*
 * Shows an operations menu for one cashier row, placed left of the anchor view and centred on it
 * vertically. It reports the chosen action to the callback as "action,position", for example
 * "update,3". The shop-manager entry appears only when UserUtil.isBoss() is true and cashierType
 * is not 7, and shows its cancel text when cashierType is 5. Delete asks for confirmation in a
 * dialog before calling back.
 */
package com.view.popupwindow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ny.android.business.R;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.DipUtil;

/**
 * Description：收银员操作pop
 */

public class CashiersMoreOperatePop implements View.OnClickListener {
    private PopupWindow pop;
    private SCallBack<String> callback;
    private Context context;
    /**
     * Row index sent back with every action so the caller knows which cashier it applies to.
     */
    private int position;
    public CashiersMoreOperatePop(Context context, int position, View view, int cashierType,SCallBack<String> callback) {
        this.callback = callback;
        this.context = context;
        this.position = position;
        View view1 = LayoutInflater.from(context).inflate(R.layout.cashier_more_operate_pop, null);
        pop = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        pop.setAnimationStyle(R.style.popu_animation_slide_right);
        TextView setShopManager = view1.findViewById(R.id.more_operate_set_shop_manager);
        TextView update = view1.findViewById(R.id.more_operate_update);
        TextView delete = view1.findViewById(R.id.more_operate_delete);
        View lineView = view1.findViewById(R.id.more_operate_set_shop_manager_line);
        // The divider is hidden or shown together with the shop-manager entry so no stray
        // separator remains.
        if(UserUtil.isBoss()){
            if(cashierType == 7){
                lineView.setVisibility(View.GONE);
                setShopManager.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
                setShopManager.setVisibility(View.VISIBLE);
            }
            if(cashierType == 5) {
                setShopManager.setText(R.string.set_shop_manager_cancel);
            } else {
                setShopManager.setText(R.string.set_shop_manager);
            }
        } else {
            setShopManager.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        setShopManager.setOnClickListener(this);
        update.setOnClickListener(this);
        delete.setOnClickListener(this);
        // Measuring with unspecified size gives the content's natural width and height before
        // showing, which the offsets below need.
        pop.getContentView().measure(0, 0);
        int widthOfPopupWindow = pop.getContentView().getMeasuredWidth();
        int heightOfPopupWindow = pop.getContentView().getMeasuredHeight();
        int heightOfParentView = view.getHeight();
        //推荐的偏移量
        int xOff = DipUtil.dip2px(context, 8);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // x puts the window's right edge 8 dp past the anchor's left edge. y centres it: a 120 px
        // window beside a 40 px anchor starts 40 px above the anchor's top.
        pop.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - widthOfPopupWindow + xOff,
                location[1] - (heightOfPopupWindow - heightOfParentView) / 2);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.more_operate_set_shop_manager:
                callback.onCallBack("setShopManager" + "," + position);
                break;
            case R.id.more_operate_update:
                callback.onCallBack("update" + "," + position);
                break;
            case R.id.more_operate_delete:
                // Delete calls back only from the dialog's positive button; cancelling sends
                // nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("您确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        callback.onCallBack("delete" + "," + position);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
                break;
        }
        // Every click closes the window, including delete before its dialog is answered. The
        // dialog is built on the context, not on the window, so it still shows.
        pop.dismiss();
    }
}
