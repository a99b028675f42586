/*
 * Callback with a single method that receives an untyped Object.
 */
package com.view.pickview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
