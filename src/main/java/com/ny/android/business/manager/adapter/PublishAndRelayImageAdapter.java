/*
 * Grid adapter for a list of picture paths or urls in which empty entries are drawn as an add
 * cell. setView shows either the picture with a delete label or just the add label. A delete click
 * calls deleteCallBack with the row position before the base adapter's remove takes the entry out.
 * removeNullForPicList strips the empty entries from the adapter's list, for example before the
 * paths are used elsewhere.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.ArrayList;

/**
 * The club picture grid. Each entry is a picture url or local path; an empty entry is the
 * "add picture" cell. The delete mark of a picture first reports its position to deleteCallBack
 * (the entry is still in the list then), then removes it.
 */
public class PublishAndRelayImageAdapter extends BaseDyeAdapter<String> {

    /**
     * Called with the row position of a deleted picture.
     */
    private SCallBack<Integer> deleteCallBack;

    public PublishAndRelayImageAdapter(Context context, ArrayList<String> list, SCallBack<Integer> deleteCallBack) {
        super(context, list);
        this.deleteCallBack = deleteCallBack;
    }

    /**
     * Drops the empty "add picture" entries.
     */
    public void removeNullForPicList() {
        // Works on the list held by the base adapter, in place.
        ArrayList<String> list = getList();
        // Walks from the end so removing an entry does not shift entries not yet checked. Example:
        // ["a","","b",""] removes index 3, keeps "b", removes index 1, and leaves ["a","b"].
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!NullUtil.isNotNull(list.get(i))) {
                list.remove(i);
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.publish_image_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new PublishImageHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, String path) {
        PublishImageHolder imageHolder = (PublishImageHolder) holder;
        // Entries that pass NullUtil.isNotNull are pictures; anything else is drawn as the add
        // cell.
        if (NullUtil.isNotNull(path)) {
            imageHolder.pii_image.setVisibility(View.VISIBLE);
            imageHolder.pii_delete.setVisibility(View.VISIBLE);
            imageHolder.pii_add.setVisibility(View.GONE);
            GlideUtil.displayOriginal(imageHolder.pii_image, path);
            // position is the one captured when this row was bound, so the callback and remove
            // both use that index.
            imageHolder.pii_delete.setOnClickListener(v -> {
                deleteCallBack.onCallBack(position);
                remove(position);
            });
        } else {
            // The add cell has no listener set here; clicks on it are handled outside this
            // adapter.
            imageHolder.pii_image.setVisibility(View.GONE);
            imageHolder.pii_delete.setVisibility(View.GONE);
            imageHolder.pii_add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    class PublishImageHolder extends ViewHolder {
        @BindView(R.id.pii_image)
        ImageView pii_image;
        @BindView(R.id.pii_add)
        TextView pii_add;
        @BindView(R.id.pii_delete)
        TextView pii_delete;

        public PublishImageHolder(View view) {
            super(view);
        }
    }
}
