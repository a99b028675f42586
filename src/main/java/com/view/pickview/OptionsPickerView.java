/*
 * Builds a bottom sheet in code, with a title bar and three equal-width wheels, and adds it over
 * the Activity's content view on show(). setPicker stores the data lists and the linkage flag.
 * setSelectOptions then fills wheels two and three in column order, because each later column's
 * data depends on the index the earlier wheel settled on. The wheel selection listeners repeat
 * that refill as the user scrolls. show() and dismiss() share the isShowing and isDismissing
 * flags, so the sheet is added only once and removed only after its exit animation ends.
 */
package com.view.pickview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.view.pickview.adapter.WheelAdapter;
import com.view.pickview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明:从底部弹出的1~3列选择器, 盖在Activity内容之上。
 * 联动(linkage)时第二列取options2Items.get(第一列), 第三列取options3Items.get(第一列).get(第二列);
 * 不联动时第二、三列固定取各自的第0组。点"确定"回调三列的当前位置后关闭, 点"取消"或阴影处关闭。
 */
public class OptionsPickerView<T> {

    /**
     * Receives the three wheel indices on confirm; a wheel with no items reports 0.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    /**
     * This is the Activity's android.R.id.content frame, not the whole decor view; the sheet is
     * added to it and removed from it.
     */
    private final ViewGroup decorView;
    /**
     * Full-screen translucent backdrop; a click on it outside the sheet dismisses.
     */
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final TextView btnCancel;
    private final TextView btnSubmit;
    private final TextView tvTitle;
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;

    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;
    private boolean isShowing;
    private boolean isDismissing;

    public OptionsPickerView(Context context) {
        this.context = context;
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(Color.parseColor("#60000000"));
        rootView.setOnClickListener(v -> dismiss());

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        // Clickable, so taps on the sheet itself are consumed here and never reach the backdrop's
        // dismiss listener.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        btnCancel = createBarText("取消", Color.parseColor("#666666"));
        tvTitle = createBarText("", Color.parseColor("#333333"));
        btnSubmit = createBarText("确定", Color.parseColor("#FF8A00"));
        topBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        // Zero width with weight 1 lets the title take all the space left between the two buttons.
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, dp(44), 1));
        topBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        contentContainer.addView(topBar);
        btnCancel.setOnClickListener(v -> dismiss());

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wvOption1 = new WheelView(context);
        wvOption2 = new WheelView(context);
        wvOption3 = new WheelView(context);
        for (WheelView wheelView : new WheelView[]{wvOption1, wvOption2, wvOption3}) {
            // Equal weights split the width; a wheel set to GONE gives its share to the visible
            // ones.
            wheels.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(wheels);
        btnSubmit.setOnClickListener(v -> {
            if (optionsSelectListener != null) {
                // Reports the wheels' positions as they stand at the moment of the tap, then
                // closes the sheet.
                optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), wvOption3.getCurrentItem());
            }
            dismiss();
        });
        // 联动: 换了上一列, 下一列的数据随之更换并回到第0项
        wvOption1.setOnItemSelectedListener(index -> {
            // Only in linkage mode, because a non-linked second column always shows group 0.
            // setAdapter resets wheel two to item 0, which is why the third column is rebuilt for
            // (index, 0). For example, choosing row 2 shows options2Items[2] and
            // options3Items[2][0].
            if (linkage && options2Items != null) {
                setAdapter(wvOption2, itemAt(options2Items, index));
                setThirdColumn(index, 0);
            }
        });
        wvOption2.setOnItemSelectedListener(index -> {
            if (linkage && options3Items != null) {
                // Pairs the new second index with wheel one's current item to read
                // options3Items[option1][index].
                setThirdColumn(wvOption1.getCurrentItem(), index);
            }
        });
    }

    private TextView createBarText(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(15), 0, dp(15), 0);
        return tv;
    }

    private int dp(int dp) {
        // Converts dp to whole pixels; the cast drops the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Single column; wheels two and three are hidden because their lists are null.
     */
    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        // Replaces all data and the linkage flag, hides each wheel whose list is null, then resets
        // every column to index 0, which also gives wheels two and three their adapters.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        setAdapter(wvOption1, options1Items);
        wvOption2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        setSelectOptions(0, 0, 0);
    }

    private static <E> List<E> itemAt(List<? extends List<E>> lists, int index) {
        // Returns null when the outer list is null or the index is out of range. Callers chain it,
        // so a missing group at any level ends as null, which ListWheelAdapter shows as an empty
        // wheel.
        return lists != null && index >= 0 && index < lists.size() ? lists.get(index) : null;
    }

    private void setThirdColumn(int option1, int option2) {
        List<T> items = null;
        if (options3Items != null) {
            // Linked: options3Items[option1][option2]; otherwise always [0][0]. For example, with
            // linkage, option1 1 and option2 2 read options3Items.get(1).get(2).
            items = itemAt(itemAt(options3Items, linkage ? option1 : 0), linkage ? option2 : 0);
        }
        setAdapter(wvOption3, items);
    }

    private void setAdapter(WheelView wheelView, List<T> items) {
        // A fresh adapter every time; WheelView.setAdapter also puts the wheel back at item 0 and
        // stops any running scroll.
        wheelView.setAdapter(new ListWheelAdapter<>(items));
    }

    /**
     * 三列同时设置, 超出范围的取最近的有效项
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        // Wheel one clamps the index to its item count, and the clamped value is read back so the
        // second column uses a valid group: with three items, option1 5 becomes 2.
        wvOption1.setCurrentItem(option1);
        int index1 = wvOption1.getCurrentItem();
        if (options2Items != null) {
            // The adapter must be set before setCurrentItem, because setAdapter resets the
            // position and setCurrentItem clamps against the new item count.
            setAdapter(wvOption2, itemAt(options2Items, linkage ? index1 : 0));
            wvOption2.setCurrentItem(option2);
        }
        if (options3Items != null) {
            // Uses wheel two's clamped index rather than the raw option2, so the third group
            // matches what is on screen.
            setThirdColumn(index1, wvOption2.getCurrentItem());
            wvOption3.setCurrentItem(option3);
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /**
     * @param cancelText 取消按钮文字, null为默认"取消"
     * @param submitText 确定按钮文字, null为默认"确定"
     * @param title      标题
     */
    public void setTitle(String cancelText, String submitText, String title) {
        if (cancelText != null) {
            btnCancel.setText(cancelText);
        }
        if (submitText != null) {
            btnSubmit.setText(submitText);
        }
        tvTitle.setText(title);
    }

    /**
     * Applies to all three wheels, hidden ones included.
     */
    public void setCyclic(boolean cyclic) {
        wvOption1.setCyclic(cyclic);
        wvOption2.setCyclic(cyclic);
        wvOption3.setCyclic(cyclic);
    }

    /**
     * @param textSize 滚轮文字大小(sp)
     */
    public void setTextSize(int textSize) {
        wvOption1.setTextSize(textSize);
        wvOption2.setTextSize(textSize);
        wvOption3.setTextSize(textSize);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void show() {
        // Prevents adding the root view to the content frame twice.
        if (isShowing) {
            return;
        }
        isShowing = true;
        // Fills the whole content area so the backdrop catches taps anywhere above the sheet.
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    private void dismiss() {
        // Ignores repeat taps while the exit animation runs, and calls made when nothing is shown.
        // Since isShowing stays true until the view is removed, show() during the animation does
        // nothing.
        if (isDismissing || !isShowing) {
            return;
        }
        isDismissing = true;
        Animation out = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画回调中不能直接移除View, 放到下一帧
                decorView.post(() -> {
                    // Both flags are cleared only after removal, so the next show() can add the
                    // view again.
                    decorView.removeView(rootView);
                    isShowing = false;
                    isDismissing = false;
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(out);
    }

    /**
     * 把列表接到滚轮上, null视为空列表
     */
    private static class ListWheelAdapter<E> implements WheelAdapter<E> {
        private final List<E> items;

        ListWheelAdapter(List<E> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            // A null list behaves as empty, so the wheel draws nothing and reports item 0.
            return items == null ? 0 : items.size();
        }

        @Override
        public E getItem(int position) {
            // Out-of-range positions give null, which WheelView draws as empty text.
            return items == null || position < 0 || position >= items.size() ? null : items.get(position);
        }

        @Override
        public int indexOf(E o) {
            // Gives -1 when there is no list, the same result List.indexOf gives for an absent
            // item.
            return items == null ? -1 : items.indexOf(o);
        }
    }
}
