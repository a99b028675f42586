/*
 * Template DialogFragment in which onCreate applies getStyleRes with no title, and onCreateView
 * sets outside-touch cancelling, inflates the subclass layout and hands it to bindView. Both
 * onStart and updataConfig push dim, gravity and size onto the dialog window through
 * applyWindowConfig. Non-zero values stored by updataConfig take priority over getGravity and the
 * wrap-content default.
 */
package com.zalneto.android.core.view.dialogfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 模板对话框：子类给出布局 getLayoutRes() 并在 bindView(View) 里处理控件；
 * 窗口的遮罩、位置、宽高由 getDimAmount/getGravity/updataConfig 决定，在 onStart 时生效。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private static final float DEFAULT_DIM_AMOUNT = 0.5f;

    /**
     * Read only through getDimAmount, so a subclass that overrides getDimAmount wins over values
     * passed to updataConfig.
     */
    private float dimAmount = DEFAULT_DIM_AMOUNT;
    /**
     * 0 表示使用 getGravity()
     */
    private int gravity;
    /**
     * 0 表示 WRAP_CONTENT，其余值（含 -1 MATCH_PARENT）原样作为窗口宽高
     */
    private int height;
    private int width;

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    public abstract int getGravity();

    public abstract int getStyleRes();

    public abstract boolean getCancelOutside();

    public float getDimAmount() {
        return dimAmount;
    }

    /**
     * 设置遮罩透明度、位置（0 为 getGravity()）、高、宽；对话框已显示时立即生效。
     */
    public void updataConfig(float dimAmount, int gravity, int height, int width) {
        this.dimAmount = dimAmount;
        this.gravity = gravity;
        this.height = height;
        this.width = width;
        // Returns early before the dialog exists; onStart applies the stored values later.
        applyWindowConfig();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it runs before the dialog is created, which is why it is
        // called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, getStyleRes());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 在子类调用 setCancelable 之前设置，setCanceledOnTouchOutside(true) 会顺带把对话框设为可取消。
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(getCancelOutside());
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the window exists when the settings
        // are applied.
        applyWindowConfig();
    }

    private void applyWindowConfig() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // 透明窗口背景，由布局自己绘制对话框外观
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window's own attribute object is edited and written back with setAttributes, which
        // makes the window relayout.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        // For example, updataConfig(0.3f, 0, 0, -1) keeps getGravity(), wraps the height and gives
        // a MATCH_PARENT width.
        params.gravity = gravity != 0 ? gravity : getGravity();
        params.width = width != 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height != 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        // Without FLAG_DIM_BEHIND, dimAmount has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        // The simple class name becomes the fragment tag, so findFragmentByTag can locate the
        // dialog by its class name.
        show(manager, getClass().getSimpleName());
    }
}
