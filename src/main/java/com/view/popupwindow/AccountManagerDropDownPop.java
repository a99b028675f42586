/*
 * Shows a drop-down list of strings under an anchor view and hands the tapped string to a callback
 * before closing. The window is 5 dp wider than the anchor and shown 12 dp below it, and it is
 * built and shown entirely in the constructor.
 */
package com.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ny.android.business.R;
import com.ny.android.business.setting.adapter.AccountManagerPopAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.DipUtil;

import java.util.ArrayList;

public class AccountManagerDropDownPop {
    private PopupWindow pop;

    public AccountManagerDropDownPop(Context context, View view, final ArrayList<String> data,
                                     final SCallBack<String> callback) {
        // The anchor must be a ViewGroup, since it is cast to one to serve as the layout parent;
        // attachToRoot false keeps the list out of it.
        View view1 = LayoutInflater.from(context).inflate(R.layout.account_manager_listview, (ViewGroup) view,
                false);
        // More than seven entries cap the height at 240 dp so the list scrolls; seven or fewer
        // wrap their content.
        if (data.size() > 7) {
            int height = DipUtil.dip2px(context, 240);
            pop = new PopupWindow(view1, view.getWidth() + DipUtil.dip2px(context, 5), height, true);
        } else {
            pop = new PopupWindow(view1, view.getWidth() + DipUtil.dip2px(context, 5), ViewGroup.LayoutParams
                    .WRAP_CONTENT, true);
        }
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        pop.setAnimationStyle(com.zalneto.android.core.R.style.popu_animation_scale_bottom_top_100);
        ListView listView = view1.findViewById(R.id.listview);
        AccountManagerPopAdapter adapter = new AccountManagerPopAdapter(context);
        adapter.setList(data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i is looked up in the same list given to the adapter, so both must stay in
                // step.
                callback.onCallBack(data.get(i));
                pop.dismiss();
            }
        });
        pop.showAsDropDown(view, 0, DipUtil.dip2px(context, 12));
    }
}
