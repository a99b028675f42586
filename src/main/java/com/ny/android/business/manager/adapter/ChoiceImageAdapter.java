/*
 * Grid adapter for picking pictures. The constructor adds an empty entry at the front of the
 * caller's list for the camera cell. setView draws either that cell or a picture with a check box.
 * A check box click adds or removes the row's position in selectItems, capped at maxSize, then
 * redraws the grid and reports the new count through callBack. Callers read the chosen positions
 * through getSelectItems, and those positions index the list that includes the camera entry.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.ArrayList;

/**
 * The media-store image grid of ChoiceImageActivity. An empty entry, put first into the caller's
 * list, is the camera cell, so positions stay indexes into that list. Each picture's check box
 * selects it, up to maxSize pictures; every change reports the selected count to callBack.
 */
public class ChoiceImageAdapter extends BaseDyeAdapter<String> {

    /**
     * Upper bound on selectItems.size(); a value of 0 makes every selection attempt show the limit
     * toast.
     */
    private int maxSize;
    /**
     * Receives the number of selected pictures after every check box click, including clicks that
     * were refused.
     */
    private SCallBack<Integer> callBack;
    /**
     * Positions of the selected pictures, in the order they were picked.
     */
    private ArrayList<Integer> selectItems = new ArrayList<>();

    /**
     * The caller's list is changed in place, so the caller sees the extra first entry too.
     */
    public ChoiceImageAdapter(Context context, ArrayList<String> list, int maxSize, SCallBack<Integer> callBack) {
        super(context, addCameraItem(list));
        this.maxSize = maxSize;
        this.callBack = callBack;
    }

    /**
     * Mutates and returns the same list; calling it twice on one list would add two camera
     * entries.
     */
    private static ArrayList<String> addCameraItem(ArrayList<String> list) {
        list.add(0, "");
        return list;
    }

    /**
     * Returns the live list, not a copy, so changes by the caller affect what setView shows as
     * checked.
     */
    public ArrayList<Integer> getSelectItems() {
        return selectItems;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.choice_image_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new ChoiceImageHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, String path) {
        ChoiceImageHolder imageHolder = (ChoiceImageHolder) holder;
        // Entries that fail NullUtil.isNotNull, such as the camera entry, show only the camera
        // label and get no check box listener.
        if (!NullUtil.isNotNull(path)) {
            imageHolder.cii_camera.setVisibility(View.VISIBLE);
            imageHolder.cii_image.setVisibility(View.GONE);
            imageHolder.cii_check.setVisibility(View.GONE);
            return;
        }
        imageHolder.cii_camera.setVisibility(View.GONE);
        imageHolder.cii_image.setVisibility(View.VISIBLE);
        imageHolder.cii_check.setVisibility(View.VISIBLE);
        GlideUtil.displayOriginal(imageHolder.cii_image, path);
        // Views are reused between rows, so the checked state is always set from selectItems
        // instead of being left from an earlier row.
        imageHolder.cii_check.setChecked(selectItems.contains(position));
        imageHolder.cii_check.setOnClickListener(v -> {
            // Boxing to Integer makes remove(item) remove the value; remove(position) on an int
            // would remove by index instead, e.g. position 5 in [2,5] would fail.
            Integer item = position;
            if (selectItems.contains(item)) {
                selectItems.remove(item);
            } else if (selectItems.size() < maxSize) {
                selectItems.add(item);
            } else {
                SToast.showShort(context, "最多只能选择" + maxSize + "张图片");
            }
            // The CheckBox toggles itself on click; redrawing resets it from selectItems, so a
            // refused selection appears unchecked again.
            notifyDataSetChanged();
            callBack.onCallBack(selectItems.size());
        });
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    class ChoiceImageHolder extends ViewHolder {
        @BindView(R.id.cii_image)
        ImageView cii_image;
        @BindView(R.id.cii_camera)
        TextView cii_camera;
        @BindView(R.id.cii_check)
        CheckBox cii_check;

        public ChoiceImageHolder(View view) {
            super(view);
        }
    }
}
