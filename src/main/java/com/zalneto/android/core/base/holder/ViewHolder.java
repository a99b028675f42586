package com.zalneto.android.core.base.holder;

import android.view.View;

/**
 * {@link com.zalneto.android.core.base.adapter.BaseDyeAdapter} / BaseDyePageAdapter 的行holder.<br/>
 * 存入 view 的 tag，供 ListView/GridView 复用 convertView 时取回
 */
public class ViewHolder {

    public ViewHolder(View view) {
        view.setTag(this);
    }
}
