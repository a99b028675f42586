/*
 * Fills the grid of one role group with one square cell per staff member, showing the member's
 * name and registration date. Each cell's size is derived once from the screen width in the
 * constructor and then reused for every bind. StaffManagementAdapter builds a new instance of this
 * adapter over each group's list.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.setting.entity.ClubsCashierEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.ScreenUtil;

import java.util.ArrayList;

public class StaffManagementItemAdapter extends BaseDyeAdapter<ClubsCashierEntity> {

    /**
     * Cell side length in pixels, 21.3% of the screen width truncated to an int. For example, a
     * 1080 px wide screen gives 1080 × 0.213 = 230.04, so cells are 230 px.
     */
    private int item_width;

    public StaffManagementItemAdapter(Context context, ArrayList<ClubsCashierEntity> list) {
        super(context, list);
        item_width = (int) (ScreenUtil.getScreenWidth(context) * 0.213);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.staff_management_item_item;
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new StaffManagementItemHolder(convertView);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, ClubsCashierEntity data) {
        StaffManagementItemHolder staffManagementItemHolder = (StaffManagementItemHolder) holder;
        // Width and height are both item_width, which keeps every cell square whatever the layout
        // file declares.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item_width, item_width);
        staffManagementItemHolder.smiiLayout.setLayoutParams(params);
        staffManagementItemHolder.smiiTitle.setText(data.staffName);
        // Parses registerTime with the pattern yyyy-MM-dd and formats the result with the same
        // pattern through DateUtil.
        staffManagementItemHolder.smiiDate.setText(DateUtil.getFormat(DateUtil.getParse(data.registerTime,"yyyy-MM-dd"),"yyyy-MM-dd"));
    }

    class StaffManagementItemHolder extends ViewHolder {
        @BindView(R.id.smii_title)
        TextView smiiTitle;
        @BindView(R.id.smii_date)
        TextView smiiDate;
        @BindView(R.id.smii_layout)
        RelativeLayout smiiLayout;

        public StaffManagementItemHolder(View itemView) {
            super(itemView);
        }
    }
}
