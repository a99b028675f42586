/*
 * Receives only an int position, so listeners look up the item themselves.
 */
package com.view.pickview.listener;

/**
 * @说明:PickerView选择第index个item后的回调
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
