/*
 * Lists products with their name, price and chosen category, and lets the user pick a category per
 * product from a drop-down. Tapping a row's type area calls showSelect, which opens a popup
 * listing the names in types. Picking an entry writes that type's id into the product's
 * categoryId, remembers the label in pickedNames, updates the row and closes the popup. setTypes
 * must run before any tap, because showSelect reads types.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.StringUtil;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

public class TransferClassificationAdapter extends BaseDyeAdapter<ClubProductEntity> {
    /**
     * Placeholder shown in the type label of any product that has no picked category yet.
     */
    private String title;
    /**
     * Categories offered in the popup; popup row i corresponds to types.get(i).
     */
    private ArrayList<ClubProductEntity> types;
    /**
     * The popup currently or last shown; showSelect replaces it on each tap, so at most one is
     * visible.
     */
    private PopupWindow popupWindow;
    /**
     * Label of the category picked for each product, so a rebound row keeps showing it.
     */
    private final Map<ClubProductEntity, String> pickedNames = new IdentityHashMap<>();

    /**
     * The list is kept as given, so later changes to it show up the next time a popup opens.
     */
    public void setTypes(ArrayList<ClubProductEntity> types) {
        this.types = types;
    }

    public TransferClassificationAdapter(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.transfer_classification_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new TransferClassificationHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder viewHolder, int position, ClubProductEntity data) {
        TransferClassificationHolder transferClassificationHolder = (TransferClassificationHolder) viewHolder;
        transferClassificationHolder.tciName.setText(data.name);
        transferClassificationHolder.tciPrice.setText(StringUtil.formatPriceStr(Double.valueOf(data.price)));
        // pickedNames compares keys by identity, so only the same entity instance that was picked
        // keeps its label; an equal copy from a new list shows the title again.
        String pickedName = pickedNames.get(data);
        transferClassificationHolder.tciType.setText(pickedName != null ? pickedName : title);
        // The listener is set again on every bind, so the captured holder and position always
        // refer to the row currently shown.
        transferClassificationHolder.tciTypeLayout.setOnClickListener(view -> showSelect(view, (adapterView, view1, index, l) -> {
            TextView textView = view1.findViewById(R.id.invite_type_name);
            transferClassificationHolder.tciType.setText(textView.getText().toString());
            // Popup row index equals types index because strs is built in types order; parseInt
            // throws NumberFormatException if the id is not a decimal integer.
            getList().get(position).categoryId = Integer.parseInt(types.get(index).id);
            pickedNames.put(getList().get(position), textView.getText().toString());
            // popupWindow here is the popup this click came from, since showSelect assigned it
            // just before showing.
            popupWindow.dismiss();
        }));
    }

    private void showSelect(View viewWidth, AdapterView.OnItemClickListener onItemClickListener) {
        // Closes any still-open popup before building a new one, so taps on different rows don't
        // stack popups.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.listview, null);
        ListView listView = (ListView) view;
        listView.setSelector(R.drawable.bg_transparency);
        listView.setBackgroundResource(R.drawable.bg_frame_left_right_bottom_orange_xml);
        listView.setDividerHeight(0);
        // The popup is as wide as the tapped type area, and its height wraps the list.
        popupWindow = new PopupWindow(listView, viewWidth.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Focusable and outside-touchable with a background set, so tapping outside the popup
        // dismisses it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimationTopToBottom);
        popupWindow.showAsDropDown(viewWidth, 0, 0);
        // Names are copied in types order; an empty types list gives an empty popup, and a null
        // one throws here.
        String[] strs = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            strs[i] = types.get(i).name;
        }
        // Each popup row puts its name in invite_type_name, which the click listener in setView
        // reads back as the chosen label.
        ArrayAdapter<String> clubTableTypeAdapter = new ArrayAdapter<>(context, R.layout.invite_table_type_item, R.id.invite_type_name, strs);
        listView.setAdapter(clubTableTypeAdapter);
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Inner, non-static holder; its fields are filled by
     * TransferClassificationAdapter$TransferClassificationHolder_ViewBinding.
     */
    class TransferClassificationHolder extends ViewHolder {
        @BindView(R.id.tci_name)
        TextView tciName;
        @BindView(R.id.tci_price)
        TextView tciPrice;
        @BindView(R.id.tci_type)
        TextView tciType;
        @BindView(R.id.tci_type_layout)
        LinearLayout tciTypeLayout;

        public TransferClassificationHolder(View view) {
            super(view);
        }
    }
}
