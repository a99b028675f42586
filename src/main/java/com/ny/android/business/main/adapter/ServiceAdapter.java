package com.ny.android.business.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.club.entity.clubEntity.ClubServiceEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.glide.GlideUtil;

/**
 * The club's service tags on a grid. An open service (open == 1) is drawn in orange, a closed one
 * in gray. With type "1" (the service settings screen) a tap switches the service between open
 * and closed; with any other type the grid only shows the state.
 */
public class ServiceAdapter extends BaseDyeAdapter<ClubServiceEntity> {

    private String type;

    public ServiceAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.service_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new ServiceHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, ClubServiceEntity entity) {
        ServiceHolder serviceHolder = (ServiceHolder) holder;
        serviceHolder.si_name.setText(entity.name);
        GlideUtil.displayOriginal(serviceHolder.si_icon, entity.icon);
        boolean isOpen = entity.open != null && entity.open == 1;
        serviceHolder.si_name.setTextColor(ContextCompat.getColor(context, isOpen ? R.color.text_orange : R.color.textColorHint));
        serviceHolder.si_icon.setAlpha(isOpen ? 1f : 0.4f);
        if ("1".equals(type)) {
            serviceHolder.si_layout.setOnClickListener(v -> {
                entity.open = isOpen ? 0 : 1;
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    class ServiceHolder extends ViewHolder {
        @BindView(R.id.si_layout)
        View si_layout;
        @BindView(R.id.si_icon)
        ImageView si_icon;
        @BindView(R.id.si_name)
        TextView si_name;

        public ServiceHolder(View view) {
            super(view);
        }
    }
}
