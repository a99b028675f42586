/*
 * Shows a configurable centered dialog that is set up with chained setters and displayed through a
 * stored FragmentManager. Callers give a layout, an optional ViewListener, click handlers by view
 * id and close-button ids. bindView applies them to the inflated view by id and skips any id not
 * found in it. The cancel-outside flag and the tag can also be chained, and onDismiss runs an
 * optional callback after the base dismissal.
 */
package com.zalneto.android.core.view.dialogfragment;

import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.View;

import com.zalneto.android.core.base.callback.SCallBackNoParams;

import java.util.ArrayList;

public class PublicDialogFragment extends BaseDialogFragment {

    /**
     * Static, so setTag on any instance changes the tag used by every later show() of this class.
     */
    private static String TAG = PublicDialogFragment.class.getSimpleName();

    private FragmentManager mFragmentManager;
    private ViewListener mViewListener;
    private boolean mIsCancelOutside = true;

    /**
     * Zero until setLayoutRes is called; getLayoutRes returns it.
     */
    @LayoutRes
    private int mLayoutRes;

    private ArrayMap<Integer, View.OnClickListener> autoDismissClickListeners;
    private ArrayMap<Integer, View.OnClickListener> clickListeners;
    private ArrayList<Integer> closeResIds;
    private SCallBackNoParams onDismissLister;

    public static PublicDialogFragment newInstance(FragmentManager fragmentManager) {
        PublicDialogFragment fragment = new PublicDialogFragment();
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void bindView(View v) {
        // Custom binding runs first, then the listeners registered by id; a view keeps only its
        // last click listener, so later bindings on the same id win.
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
        if (clickListeners != null && clickListeners.size() > 0) {
            for (int i = 0; i < clickListeners.size(); i++) {
                View view = v.findViewById(clickListeners.keyAt(i));
                if (view != null) {
                    view.setOnClickListener(clickListeners.valueAt(i));
                }
            }
        }
        if (autoDismissClickListeners != null && autoDismissClickListeners.size() > 0) {
            for (int i = 0; i < autoDismissClickListeners.size(); i++) {
                View view = v.findViewById(autoDismissClickListeners.keyAt(i));
                if (view != null) {
                    View.OnClickListener onClickListener = autoDismissClickListeners.valueAt(i);
                    // Dismisses first and then calls the wrapped handler, so the handler runs with
                    // the dialog already closing.
                    view.setOnClickListener(v1 -> {
                        dismiss();
                        onClickListener.onClick(v1);
                    });
                }
            }
        }
        // Close ids are bound last, so an id that also has a click handler ends up only dismissing
        // the dialog.
        if (closeResIds != null && closeResIds.size() > 0) {
            for (Integer closeResId : closeResIds) {
                View close = v.findViewById(closeResId);
                if (close != null) {
                    close.setOnClickListener(v1 -> {
                        dismiss();
                    });
                }
            }
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getStyleRes() {
        return 0;
    }

    @Override
    public float getDimAmount() {
        return super.getDimAmount();
    }

    @Override
    public void updataConfig(float dimAmount, int gravity, int height, int width) {
        super.updataConfig(dimAmount, gravity, height, width);
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    public PublicDialogFragment setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public PublicDialogFragment setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public PublicDialogFragment setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public PublicDialogFragment setCancelOutside(boolean isCancel) {
        mIsCancelOutside = isCancel;
        return this;
    }

    public PublicDialogFragment setTag(String tag) {
        TAG = tag;
        return this;
    }

    /**
     * Creates the map on first use; adding the same id again replaces its listener.
     */
    public PublicDialogFragment addClick(int id, View.OnClickListener listener) {
        if (clickListeners == null) {
            clickListeners = new ArrayMap<>();
        }
        clickListeners.put(id, listener);
        return this;
    }

    /**
     * Duplicate ids are kept, but binding one twice only sets the same dismiss action again.
     */
    public PublicDialogFragment addClose(int id) {
        if (closeResIds == null) {
            closeResIds = new ArrayList<>();
        }
        closeResIds.add(id);
        return this;
    }

    /**
     * Needs a FragmentManager from newInstance or setFragmentManager; the base class's
     * show(FragmentManager) then displays the dialog.
     */
    public PublicDialogFragment show() {
        setTag(TAG);
        show(mFragmentManager);
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissLister != null) {
            onDismissLister.onCallBack();
        }
    }

    /*添加完控件的一些逻辑*/
    public interface ViewListener {
        void bindView(View view);
    }
}
