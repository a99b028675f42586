/*
 * Horizontal tab strip bound to a ViewPager. setViewPager installs a fragment adapter, registers
 * this view as the page-change listener and rebuilds one tab per title. Each tab is a LinearLayout
 * whose child 0 is the title and child 1 the count badge; showMsg and updateTabSelection depend on
 * that order. onPageScrolled stores the page and scroll fraction, which scrollToCurrentTab uses to
 * keep the tab in view and onDraw uses to slide the indicator; onPageSelected recolors the titles.
 */
package com.zalneto.android.core.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneto.android.core.R;

import java.util.ArrayList;

/**
 * 与 ViewPager 联动的可横向滑动标签栏：每个标签是标题 TextView 加一个数量角标，
 * 当前标签下方绘制指示条，点击标签切换页面。
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    /**
     * Sole child of the scroll view; its child index equals the page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    /**
     * colorPrimary, shared by the indicator paint and the selected title text.
     */
    private final int selectedColor;

    private ViewPager viewPager;
    /**
     * Page reported by the pager; during a swipe this is the left page, and currentPositionOffset
     * is the fraction from 0 up to 1 toward the next page.
     */
    private int currentTab;
    private float currentPositionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the container to the view's width when the tabs are narrower than the view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView skips onDraw by default; the indicator is drawn there.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (15 * density);
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        indicatorPaint.setColor(selectedColor);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 用 fragments 作为 ViewPager 的页面（titles 与 fragments 一一对应），并按 titles 生成标签。
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        viewPager = vp;
        // Every call installs a new adapter; titles and fragments are matched by index.
        viewPager.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments));
        // Removing first keeps repeated setViewPager calls from registering this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Read after setAdapter, so it is the pager's current item under the new adapter.
        currentTab = viewPager.getCurrentItem();
        currentPositionOffset = 0;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTab(i, titles[i]);
        }
        // Colors the starting title; after this, onPageSelected keeps the colors in step.
        updateTabSelection(currentTab);
        invalidate();
    }

    /**
     * 在第 position 个标签上显示数量角标，count 不大于 0 时隐藏。
     */
    public void showMsg(int position, int count) {
        // Out-of-range positions are ignored, including calls made before any tabs exist.
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        TextView msg = (TextView) ((LinearLayout) tabsContainer.getChildAt(position)).getChildAt(1);
        // For example, showMsg(2, 5) shows "5" on the third tab, and showMsg(2, 0) hides that
        // badge.
        if (count > 0) {
            msg.setText(String.valueOf(count));
            msg.setVisibility(VISIBLE);
        } else {
            msg.setVisibility(GONE);
        }
    }

    private void addTab(final int position, String title) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.HORIZONTAL);
        tab.setGravity(Gravity.CENTER);
        // onDraw insets the indicator by the same padding, so the bar spans only the content area
        // of the tab.
        tab.setPadding(tabPadding, 0, tabPadding, 0);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setSingleLine(true);
        tab.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView msgView = new TextView(context);
        msgView.setTextColor(Color.WHITE);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msgView.setGravity(Gravity.CENTER);
        msgView.setSingleLine(true);
        int msgSize = (int) (16 * density);
        msgView.setMinWidth(msgSize);
        msgView.setMinHeight(msgSize);
        msgView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        GradientDrawable msgBg = new GradientDrawable();
        msgBg.setColor(Color.RED);
        msgBg.setCornerRadius(msgSize / 2f);
        msgView.setBackground(msgBg);
        msgView.setVisibility(GONE);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Top gravity plus a 6 dp top margin raise the badge beside the title.
        msgParams.gravity = Gravity.TOP;
        msgParams.leftMargin = (int) (2 * density);
        msgParams.topMargin = (int) (6 * density);
        tab.addView(msgView, msgParams);

        // position is captured per tab; the check avoids setting the page that is already shown.
        tab.setOnClickListener(v -> {
            if (viewPager != null && viewPager.getCurrentItem() != position) {
                viewPager.setCurrentItem(position);
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Only colors change; for example, position 1 gets selectedColor on the second title
            // and UNSELECTED_COLOR on all the others.
            TextView title = (TextView) ((LinearLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextColor(i == position ? selectedColor : UNSELECTED_COLOR);
        }
    }

    /**
     * 让当前标签（含滑动偏移）尽量处于可见区域中间
     */
    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        // Before layout the width is 0, so no scroll position can be computed yet.
        if (tab == null || getWidth() == 0) {
            return;
        }
        int offset = (int) (currentPositionOffset * tab.getWidth());
        // For example, a tab with left 300 and width 100, an offset of 0.5 and a view width of 400
        // give 300 + 50 − 150 = 200.
        int newScrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // Negative values are clamped to 0 here; HorizontalScrollView.scrollTo clamps values past
        // the right end itself.
        scrollTo(Math.max(newScrollX, 0), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // For the last tab, next is null, so the indicator does not slide.
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentPositionOffset > 0) {
            // Linear interpolation between the two tabs' edges: with left 0, next left 120 and an
            // offset of 0.25, the left edge moves to 30.
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // Draws a bar indicatorHeight px tall at the bottom, inset by tabPadding on both sides.
        canvas.drawRect(left + tabPadding, height - indicatorHeight, right - tabPadding, height, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called many times during a swipe; storing these values drives both the scrolling and the
        // indicator.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Titles recolor only on selection, while the indicator follows every scroll step.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Keeps the caller's list by reference, so getCount and getItem reflect later changes to that
     * list.
     */
    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment is already attached for
            // that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
