/*
 * Holds one selectable choice: its display text and whether it is currently selected.
 */
package com.ny.android.business.order.entity;

public class UnAccetpOrdersReasonEntity {
    public String text;
    public boolean isSelect;
}
