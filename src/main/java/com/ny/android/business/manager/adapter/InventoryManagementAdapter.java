/*
 * Lists stock items as rows showing name, price, stock count and the date of last storage, with
 * low stock shown in red. setView reads one ClubProductEntity per row, and its only logic is the
 * color choice and the date reformat. The constructor is protected, so instances come only from
 * subclasses or from code in the same package.
 */
package com.ny.android.business.manager.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.StringUtil;

import java.text.MessageFormat;

public class InventoryManagementAdapter extends BaseDyeAdapter<ClubProductEntity> {

    /**
     * Passes null to the base constructor. setView uses the inherited context to resolve colors,
     * so rows can be bound only once a context is available.
     */
    protected InventoryManagementAdapter() {
        super(null);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.inventory_management_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new InventoryManagementHolder(view);
    }

    @Override
    protected void setView(final com.zalneto.android.core.base.holder.ViewHolder holder, final int position, ClubProductEntity cpe) {
        final InventoryManagementHolder sopHolder = (InventoryManagementHolder) holder;
        sopHolder.imiName.setText(cpe.name);
        sopHolder.imiPrice.setText(StringUtil.formatPriceStr(cpe.price));
        // A stock of 10 or more uses the normal dark text color, while anything below, such as 9
        // or 0, turns the count red. Both branches set a color because a recycled row would
        // otherwise keep its last one.
        if (cpe.stock >= 10) {
            sopHolder.imiCount.setTextColor(ContextCompat.getColor(context, R.color.text_333333));
        } else {
            sopHolder.imiCount.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
        // MessageFormat formats the number with grouping, so a stock of 1200 shows as "1,200" in
        // locales that group thousands.
        sopHolder.imiCount.setText(MessageFormat.format("{0}", cpe.stock));
        // lastStorageTime is parsed as full date-and-time text and shown as month-day only,
        // dropping the year and the time.
        sopHolder.imiCurrent.setText(DateUtil.getFormat(DateUtil.getParse(cpe.lastStorageTime, "yyyy-MM-dd HH:mm:ss"), "MM-dd"));
    }

    class InventoryManagementHolder extends ViewHolder {

        @BindView(R.id.imi_name)
        TextView imiName;
        @BindView(R.id.imi_price)
        TextView imiPrice;
        @BindView(R.id.imi_count)
        TextView imiCount;
        @BindView(R.id.imi_current)
        TextView imiCurrent;
        @BindView(R.id.imi_parent)
        LinearLayout imiParent;

        public InventoryManagementHolder(View view) {
            super(view);
        }
    }

}
