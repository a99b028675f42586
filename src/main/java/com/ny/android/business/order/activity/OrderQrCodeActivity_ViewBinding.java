/*
 * Wires five views of the QR-code order screen into fields of an OrderQrCodeActivity and later
 * clears them. The constructor looks up each id in the given source view and casts it to the
 * field's type. unbind nulls those same fields, and it can run only once per binding.
 */
package com.ny.android.business.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class OrderQrCodeActivity_ViewBinding implements Unbinder {
    private OrderQrCodeActivity target;

    @UiThread
    public OrderQrCodeActivity_ViewBinding(OrderQrCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or is of another type, and
        // the quoted field name appears in that error message.
        target.orderCodeTablefee = Utils.findRequiredViewAsType(source, R.id.order_code_tablefee, "field 'orderCodeTablefee'", TextView.class);
        target.orderCodeDrinkfee = Utils.findRequiredViewAsType(source, R.id.order_code_drinkfee, "field 'orderCodeDrinkfee'", TextView.class);
        target.orderCodeTotle = Utils.findRequiredViewAsType(source, R.id.order_code_totle, "field 'orderCodeTotle'", TextView.class);
        target.order_code_name = Utils.findRequiredViewAsType(source, R.id.order_code_name, "field 'order_code_name'", TextView.class);

        target.orderCodeCode = Utils.findRequiredViewAsType(source, R.id.order_code_code, "field 'orderCodeCode'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderQrCodeActivity target = this.target;
        // The target is dropped before the fields are cleared, so a second unbind call finds it
        // null and throws instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderCodeTablefee = null;
        target.orderCodeDrinkfee = null;
        target.orderCodeTotle = null;
        target.order_code_name = null;
        target.orderCodeCode = null;
    }
}
