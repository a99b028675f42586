/*
 * A quantity stepper that shows a number between minus and add image buttons. It keeps an int
 * value with limits min and max (0 and 99 by default), greys out each button at its limit, and
 * reports changes to an optional callback. setProductStatue sets the value directly and refreshes
 * the buttons without calling the callback. Clicks step the value by one and call the callback.
 * setMin and setMax only store the limits, so call setProductStatue afterwards to refresh the
 * button states.
 */
package com.view.textview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.business.R;
import com.zalneto.android.core.base.callback.SCallBack;

public class AddProductNumberView_sale extends RelativeLayout {
    private NumberButtonHolder holder;
    private int min = 0;
    private int max = 99;
    private int value = 0;
    private SCallBack<Integer> sCallBack;

    public AddProductNumberView_sale(Context context) {
        super(context);
        init(context);
    }

    public AddProductNumberView_sale(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddProductNumberView_sale(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // Inflated with a null parent, so the layout root's own layout params are dropped and
        // wrap_content is set explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.add_product_number_sale,null);
        addView(view, new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // The holder is created after the view is added; setProductStatue and the click handler
        // read its views, so they need init to have run.
        holder = new NumberButtonHolder(view);
    }

    /**
     * Button states do not change here; they follow the new limit only after the next
     * setProductStatue or click.
     */
    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * The value is stored as given, without clamping. With min 0 and max 99, statue 0 disables
     * minus, enables add and shows "0". Statue 120 disables add, enables minus and is stored as
     * 120.
     */
    public void setProductStatue(int statue){
        if(statue>min){
          holder.btn_subtract.setEnabled(true);
        }else {
            holder.btn_subtract.setEnabled(false);
        }
        if(statue<max){
            holder.btn_add.setEnabled(true);
        }else {
            holder.btn_add.setEnabled(false);
        }
        value = statue;
        holder.text_number.setText(String.valueOf(statue));
    }

    /**
     * add & subtract
     */
    class NumberButtonHolder extends com.ny.android.business.base.holder.ViewHolder {
        @BindView(R.id.minus)
        ImageView btn_subtract;
        @BindView(R.id.num)
        TextView text_number;
        @BindView(R.id.add)
        ImageView btn_add;

        public NumberButtonHolder(View itemView) {
            super(itemView);
        }

        /**
         * Reads and writes the outer view's value, limits and callback. Each click changes value
         * by at most one.
         */
        @OnClick({R.id.add, R.id.minus})
        void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.add:
                    // At or above max the value stays, add is disabled and the callback is not
                    // called.
                    if (value >= max) {
                        holder.btn_add.setEnabled(false);
                    } else {
                        // With max 99 and value 98: value becomes 99, add is disabled, "99" is
                        // shown and the callback gets 99.
                        value++;

                                if (value==max){
                                    holder.btn_add.setEnabled(false);
                                }else {
                                    holder.btn_add.setEnabled(true);
                                }

                                holder.text_number.setText(String.valueOf(value));
                                if (sCallBack != null) {
                                    sCallBack.onCallBack(value);
                                }
                    }

                    // Runs on every add click, even when the value did not change, because the
                    // value is now above min.
                    btn_subtract.setEnabled(true);
                    break;
                case R.id.minus:
                    // At or below min the value and text stay, but the callback still fires,
                    // always with 0 rather than min.
                    if (value <= min) {
                        if (sCallBack != null) {
                            sCallBack.onCallBack(0);
                        }
                        btn_subtract.setEnabled(false);
                    } else {
                        value--;

                                if (value==min){
                                    btn_subtract.setEnabled(false);
                                }

                                    holder.text_number.setText(String.valueOf(value));
                                    if (sCallBack != null) {
                                        sCallBack.onCallBack(value);
                                    }
                    }
                    // After any minus click the value is at or below max, so add is enabled.
                    holder.btn_add.setEnabled(true);
                    break;
                default:
                    break;

            }

        }
    }

    /**
     * Passing null stops notifications. The callback fires only from button clicks, never from
     * setProductStatue.
     */
    public void setOnValueChangeCallback(SCallBack<Integer> callBack) {
        this.sCallBack = callBack;
    }
}
