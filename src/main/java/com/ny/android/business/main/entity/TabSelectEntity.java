/*
 * Holds one selectable tab: its key (0, 1 or 2, as in MainTabType), its label text and its
 * selection state.
 */
package com.ny.android.business.main.entity;

public class TabSelectEntity {

    /**
     * 0=周数据。1=挑战中，2=收款
     */
    public int index;
    public String text;
    public boolean isSelect;

    public TabSelectEntity() {
    }

    public TabSelectEntity(int index, String text, boolean isSelect) {
        this.index = index;
        this.text = text;
        this.isSelect = isSelect;
    }
}
