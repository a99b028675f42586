/*
 * Feeds a list of product categories into fixed-height rows, one per ClubProductEntity. Each row
 * shows the category name, its linked-product count and a background that tells whether any
 * products are linked. The last row shows an add icon instead of a delete icon. A delete click
 * passes the row position to the callback set through setCallBack, but only for a category with no
 * linked products. Row height is computed once from the screen height when the adapter is built.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.ScreenUtil;

import java.text.MessageFormat;

public class ProductTypeListAdapter extends BaseDyeAdapter<ClubProductEntity> {
    /**
     * Row height in pixels, fixed at construction; nothing shown recomputes it later.
     */
    private int item_hight;
    private SCallBack<Integer> callBack;

    public void setCallBack(SCallBack<Integer> callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    public ProductTypeListAdapter(Context context) {
        super(context);
        initHight();
    }

    private void initHight() {
        // Takes 25.8% of the screen height, truncated: a 1920-pixel screen gives 495.36, so rows
        // are 495 pixels tall.
        item_hight = (int) (ScreenUtil.getScreenHeight(context) * 0.258);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.product_type_list_item;
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new ProductTypeListHolder(convertView);
    }

    @Override
    protected void setView(final com.zalneto.android.core.base.holder.ViewHolder holder, final int position, final ClubProductEntity data) {
        final ProductTypeListHolder productTypeListHolder = (ProductTypeListHolder) holder;
        // Params are set on every bind so recycled rows always get the fixed height.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, item_hight);
        productTypeListHolder.ptliLayout.setLayoutParams(params);
        // The final position is treated as the add slot, so it never offers delete, even when the
        // list holds only one category.
        if (position == (getCount() - 1)) {
            productTypeListHolder.ptliAdd.setVisibility(View.VISIBLE);
            productTypeListHolder.ptliDelect.setVisibility(View.GONE);
        } else {
            productTypeListHolder.ptliAdd.setVisibility(View.GONE);
            productTypeListHolder.ptliDelect.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so a recycled row acts on the entity and
        // position it currently shows.
        productTypeListHolder.ptliDelect.setOnClickListener(view -> {
            if (data.clubProductCount > 0) {
                SToast.showShort(context, "该分类下存在关联商品，无法删除");
            } else {
                // Requires setCallBack to have been called before the first delete click on a
                // category with zero linked products.
                callBack.onCallBack(position);
            }
        });
        productTypeListHolder.ptliName.setText(data.name);
        if (data.clubProductCount > 0) {
            productTypeListHolder.ptli_category_bg.setBackground(ContextCompat.getDrawable(context, R.drawable.ptli_category_bg));
        } else {
            productTypeListHolder.ptli_category_bg.setBackground(ContextCompat.getDrawable(context, R.drawable.ptli_category_gray_bg));
        }
        // MessageFormat applies locale number grouping, so a count of 1234 may show as 1,234.
        productTypeListHolder.ptliCount.setText(MessageFormat.format("关联商品：{0}", data.clubProductCount));
    }

    class ProductTypeListHolder extends ViewHolder {
        @BindView(R.id.ptli_name)
        TextView ptliName;
        @BindView(R.id.ptli_count)
        TextView ptliCount;
        @BindView(R.id.ptli_add)
        ImageView ptliAdd;
        @BindView(R.id.ptli_layout)
        RelativeLayout ptliLayout;
        @BindView(R.id.ptli_category_bg)
        RelativeLayout ptli_category_bg;
        @BindView(R.id.ptli_delect)
        ImageView ptliDelect;

        public ProductTypeListHolder(View itemView) {
            super(itemView);
        }
    }
}
