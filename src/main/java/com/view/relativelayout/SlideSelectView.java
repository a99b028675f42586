/*
 * Builds a tab strip over a paging area: a row of equal-width titles, an orange underline under
 * the selected title, an optional notification hint under the row, and a ViewPager below that.
 * After construction, setSlideViews fills the titles, places the underline and attaches an
 * adapter; pages come from plain views or from fragments that the adapter adds to the host
 * activity. A tap on a title or a swipe to a new page leads to the same update: it animates the
 * underline, recolours the old and new titles, notifies the OnItemCheckListener and records the
 * new position in nowSelectIndex. The context must be an Activity, and a FragmentActivity for
 * fragment pages.
 */
package com.view.relativelayout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ny.android.business.R;
import com.zalneto.android.core.util.DipUtil;

import java.util.ArrayList;

public class SlideSelectView extends RelativeLayout implements View.OnClickListener {
    protected Context context;
    protected LayoutInflater inflater = null;
    private int viewType;
    /**
     * Divided evenly among the titles in setSlideViews, so the underline positions assume this
     * view spans the full display width.
     */
    private int windowWidth = 0;//屏幕宽度
    /**
     * Page descriptors in tab order; each entry's position is its title index, its pager position
     * and its index into itemLineX and itemLineW.
     */
    public ArrayList<SlideView> slideListView = new ArrayList<>();
    private View orangeSledeLine;
    private int defaultTextColor, selectedTextColor;
    private ViewPagerAdapter viewPagerAdapter;
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Underline width and left offset in pixels for each tab position; filled in setSlideViews and
     * read whenever the underline moves.
     */
    private ArrayList<Integer> itemLineW = new ArrayList<>();
    private ArrayList<Integer> itemLineX = new ArrayList<>();
    private int nowSelectIndex = 0;//当前选中的index
    public ParentViewPager slideViewPager;
    private View notificationView;

    protected int titlesLayoutID = R.id.SlideSelectViewTitlesLayout;
    /**
     * Base view id for the titles: the title at position i gets id 199 + i, and onClick and
     * setTitleColor map between ids and positions with this offset.
     */
    protected int titleTextID = 199;
    protected LinearLayout titlesLayout;
    private OnItemCheckListener mOnItemCheckListener;
    /**
     * Title row height in dp; the underline's top margin of titleHeigth - 1 dp places it on the
     * row's last dp.
     */
    int titleHeigth = 40;
    /**
     * Height in pixels, measured from the pager's top, of the band where the pager leaves touches
     * to its children on the first page; 0 leaves interception unchanged.
     */
    private int childVPHeight = 0;

    /**
     * Returning false lets the framework skip the offscreen buffer when this view is drawn with
     * alpha.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    public SlideSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        this.context = context;
        // The cast requires an Activity context; the window width in pixels is read only here.
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        windowWidth = outMetrics.widthPixels;
        defaultTextColor = ContextCompat.getColor(context, R.color.text_gray);
        selectedTextColor = ContextCompat.getColor(context, R.color.text_orange);
        initView();
    }

    /*
     * 添加Titles
     */
    protected void addTitleView() {
        // Gets a fixed resource id so that the notification view can be placed BELOW it by id.
        titlesLayout = new LinearLayout(context);
        titlesLayout.setId(titlesLayoutID);
        LinearLayout.LayoutParams titlesLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DipUtil.dip2px(context, titleHeigth));
        titlesLayout.setBackgroundColor(ContextCompat.getColor(context, com.zalneto.android.core.R.color.white));
        addView(titlesLayout, titlesLayoutParams);
    }

    public void initView() {
        addTitleView();
        // Inflated without attaching so that it can be added with its own RelativeLayout params.
        notificationView = inflater.inflate(R.layout.public_notification_hint_layout, this, false);
        LayoutParams notificationViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        notificationViewParams.setMargins(0, DipUtil.dip2px(context, 3), 0, 0);
        notificationViewParams.addRule(RelativeLayout.BELOW, titlesLayout.getId());
        addView(notificationView, notificationViewParams);
        // Starts hidden; RelativeLayout resolves a BELOW rule against a gone view by following
        // that view's own anchor, so the pager then sits directly under the titles.
        notificationView.setVisibility(View.GONE);
        // Only created here; setSlideViews adds it to the layout when it reaches the selected tab.
        orangeSledeLine = new View(context);

        slideViewPager = new ParentViewPager(context);
        LayoutParams slideViewPagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // This one listener drives every selection update after a page change, whether it comes
        // from a swipe or from setCurrentItem.
        MyOnPageChangeListener changeListener = new MyOnPageChangeListener();
        slideViewPager.addOnPageChangeListener(changeListener);
        slideViewPagerParams.addRule(RelativeLayout.BELOW, notificationView.getId());
        slideViewPager.setBackgroundColor(ContextCompat.getColor(context, com.zalneto.android.core.R.color.white));
        addView(slideViewPager, slideViewPagerParams);
    }

    public void showNotificationView() {
        notificationView.setVisibility(View.VISIBLE);
    }

    public void hideNotificationView() {
        notificationView.setVisibility(View.GONE);
    }

    public void setSlideTitleVisibility(int visibility) {
        titlesLayout.setVisibility(visibility);
        orangeSledeLine.setVisibility(visibility);
    }

    @SuppressLint("NewApi")
    public void setSlideViews(ArrayList<SlideView> slideView, int selectIndex) {
        // An empty list is ignored, which also keeps the width division below from dividing by
        // zero.
        if (slideView.size() == 0) {
            return;
        }
        slideListView = slideView;
        this.nowSelectIndex = selectIndex;
        // Integer division, so any leftover pixels stay unused at the right edge.
        int itemWidth = windowWidth / slideListView.size();
        for (int i = 0; i < slideListView.size(); i++) {
            TextView titleText = addTitleTextView(i);
            titleText.setText(slideListView.get(i).getTitle());
            titleText.setTextSize(16);
            // The underline covers the middle two thirds of its tab: with a width of 1080 and 3
            // tabs, itemWidth is 360, so tab 1 gets lineX 360 + 60 = 420 and width 240.
            int lineX = itemWidth * i + itemWidth / 6;
            itemLineW.add(itemWidth * 2 / 3);
            itemLineX.add(lineX);
            // The underline and the adapter are set up only when a position equals selectIndex, so
            // a selectIndex outside 0 to size - 1 leaves both unset.
            if (i == nowSelectIndex) {
                LayoutParams sledeLineLayoutParams = new LayoutParams(itemWidth * 2 / 3, DipUtil.dip2px(context, 1));
                sledeLineLayoutParams.setMargins(lineX, DipUtil.dip2px(context, titleHeigth - 1), 0, 0);
                orangeSledeLine.setBackgroundColor(ContextCompat.getColor(context, R.color.text_orange));
                addView(orangeSledeLine, sledeLineLayoutParams);
                titleText.setTextColor(selectedTextColor);
                // viewType picks the adapter; SlideView's constructor sets it to 0, which selects
                // fragment pages.
                addViewPager(nowSelectIndex, viewType);
            }
        }
    }

    protected TextView addTitleTextView(int i) {
        TextView titleText;
        titleText = new TextView(context);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleText.setText(slideListView.get(i).getTitle());
        // Weight 1 on every title gives each an equal share of the row, matching the itemWidth
        // used for the underline.
        textLayoutParams.weight = 1;
        titleText.setId(titleTextID + i);
        titleText.setGravity(Gravity.CENTER);
        // All titles share this view as their click listener; onClick recovers the position from
        // the view id.
        titleText.setOnClickListener(this);
        titleText.setTextSize(16);
        titleText.setTextColor(defaultTextColor);
        titlesLayout.addView(titleText, textLayoutParams);
        return titleText;
    }

    public void setSledeIndex(int index) {
        if (index != slideViewPager.getCurrentItem()) {
            // onPageSelected runs inside setCurrentItem and updates colour, line and listener.
            slideViewPager.setCurrentItem(index);
            return;
        }
        // Reached when index is already the current page: setCurrentItem then selects nothing new,
        // so colour, underline and listener are updated here. This means the listener is also told
        // when the current tab is tapped again.
        setTitleColor(nowSelectIndex, index);
        slideViewPager.setCurrentItem(index);
        slideview(itemLineX.get(nowSelectIndex), itemLineX.get(index), itemLineW.get(index));
        if (mOnItemCheckListener != null) {
            mOnItemCheckListener.itemCheckListener(index);
        }
        nowSelectIndex = index;
    }

    public void addViewPager(int index, int type) {
        // Type 1 shows SlideView views through ViewPagerAdapter, and any other value uses
        // fragments; each adapter is created once and reused on later calls.
        if (type == 1) {
            if (viewPagerAdapter == null) {
                viewPagerAdapter = new ViewPagerAdapter();
                slideViewPager.setAdapter(viewPagerAdapter);
            }
            viewPagerAdapter.notifyDataSetChanged();
        } else {
            if (fragmentPagerAdapter == null) {
                fragmentPagerAdapter = new FragmentPagerAdapter();
                slideViewPager.setAdapter(fragmentPagerAdapter);
            }
        }
        // When index differs from the current page, this goes through the change listener, which
        // updates the titles and the underline.
        slideViewPager.setCurrentItem(index);
    }

    @Override
    public void onClick(View view) {
        // Title ids start at titleTextID, so id 201 maps to position 2.
        int index = view.getId() - titleTextID;
        setSledeIndex(index);
    }

    public void slideview(float startX, float endX, int width) {
        // The translation is relative to the line's laid-out left edge, which onAnimationStart
        // sets to startX; moving from 60 to 420 translates by 360 px over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(0, endX - startX, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        // Keeps the line drawn at the end position until onAnimationEnd moves its real margin
        // there.
        animation.setFillAfter(true);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // The target tab's width is applied at once; the widths computed in setSlideViews
                // are all equal.
                LayoutParams sledeLineLayoutParams = new LayoutParams(width, DipUtil.dip2px(context, 1));
                sledeLineLayoutParams.setMargins((int) startX, DipUtil.dip2px(context, titleHeigth - 1), 0, 0);
                orangeSledeLine.setLayoutParams(sledeLineLayoutParams);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The animation is cleared before the margin moves to endX, because a retained
                // translation would be added on top of the new margin.
                orangeSledeLine.clearAnimation();
                LayoutParams sledeLineLayoutParams = new LayoutParams(width, DipUtil.dip2px(context, 1));
                sledeLineLayoutParams.setMargins((int) endX, DipUtil.dip2px(context, titleHeigth - 1), 0, 0);
                orangeSledeLine.setLayoutParams(sledeLineLayoutParams);
            }
        });
        orangeSledeLine.startAnimation(animation);
    }

    public void setTitleColor(int lastIndex, int index) {
        TextView lastSelectText = findViewById(titleTextID + lastIndex);
        TextView nowSelectText = findViewById(titleTextID + index);
        // The old title is reset before the new one is coloured, so when both indices are equal
        // the title ends up selected. Both indices must map to existing titles, or findViewById
        // returns null.
        lastSelectText.setTextColor(defaultTextColor);
        nowSelectText.setTextColor(selectedTextColor);
    }

    public void setOnItemCheckListener(OnItemCheckListener mOnItemCheckListener) {
        this.mOnItemCheckListener = mOnItemCheckListener;
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            // nowSelectIndex still holds the previous position here, so the underline starts from
            // the old tab; the field is only overwritten at the end.
            slideview(itemLineX.get(nowSelectIndex), itemLineX.get(index), itemLineW.get(index));
            if (mOnItemCheckListener != null) {
                mOnItemCheckListener.itemCheckListener(index);
            }
            setTitleColor(nowSelectIndex, index);
            nowSelectIndex = index;
        }
    }

    public interface OnItemCheckListener {
        /**
         * Receives the newly selected position after each page change, and after a tap on the
         * title of the current page.
         */
        void itemCheckListener(int position);
    }

    public class ParentViewPager extends ViewPager {
        public ParentViewPager(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            setId(R.id.SlideSelectView);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // On the first page, touch events within the top childVPHeight pixels are left to the
            // children, so an inner horizontally scrolling view there can take the swipe;
            // everywhere else normal paging applies.
            if (getCurrentItem() == 0 && ev.getY() < childVPHeight) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        }
    }

    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return slideListView.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the SlideView's own view, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(slideListView.get(position).getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The page's view is added directly, so it must not already have a parent.
            container.addView(slideListView.get(position).getView());
            return slideListView.get(position).getView();
        }
    }

    /***
     * 加载fragment
     */
    private class FragmentPagerAdapter extends PagerAdapter {
        private FragmentManager fragmentManager;

        public FragmentPagerAdapter() {
            // Requires a FragmentActivity context; fragments are added to its support
            // FragmentManager.
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }

        @Override
        public int getCount() {
            return slideListView.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is detached; the fragment stays added, so instantiateItem later reuses
            // it.
            container.removeView(slideListView.get(position).getFragment().getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Fragment fragment = slideListView.get(position).getFragment();
            // The fragment is added without a container id, so the manager creates its view but
            // does not attach it; the pager attaches it below.
            if (!fragment.isAdded()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(fragment, fragment.getClass().getSimpleName());
                ft.commit();
                /**
                 * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后调用
                 * Fragment.isAdded() 也许会返回false
                 * 因为，commit()方法是用于往Activity中添加一个Fragment的
                 * Activity被异步的执行，当调用commit()方法时，
                 * 并不能保证此Fragment会马上被添加到Activity中，
                 * 为了立刻执行已经提交的FragmentTransaction，可以在commit()方法后立刻调用此方法
                 * 但其只能在主线程中被调用
                 */
                fragmentManager.executePendingTransactions();
            }
            // A view still attached from an earlier pass is not added again. Each fragment's
            // onCreateView must return a view, since getView is dereferenced here.
            if (fragment.getView().getParent() == null) {
                container.addView(fragment.getView()); // 为viewpager增加布局
            }
            // The fragment's view is the page key that isViewFromObject compares against.
            return fragment.getView();
        }
    }

    /**
     * Inner class tied to its SlideSelectView, so that its constructor can set the owner's
     * viewType.
     */
    public class SlideView {
        private View view;
        private Fragment fragment;
        private String title;

        public Fragment getFragment() {
            return fragment;
        }

        public SlideView(Fragment fragment, String title) {
            // A fragment page switches the owner to the fragment adapter in addViewPager.
            SlideSelectView.this.viewType = 0;
            this.fragment = fragment;
            this.title = title;
        }

        public View getView() {
            return view;
        }

        public String getTitle() {
            return title;
        }
    }

    public void setChildViewListenerHeigth(int heigth) {
        // Takes dp and stores pixels for the touch check in ParentViewPager.
        childVPHeight = DipUtil.dip2px(context, heigth);
    }
}
