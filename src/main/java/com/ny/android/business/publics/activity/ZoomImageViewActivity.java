/*
 * Shows a list of image URLs full screen in a swipeable pager. initView reads the "position" and
 * "urls" extras, drops an empty entry and closes the screen when no list is left; otherwise the
 * adapter builds one page per URL, loading the original image with a placeholder. A
 * "current/total" counter is kept in step with the pager when there is more than one image, and
 * tapping a photo acts like the back key. finish clears the cached bitmap and plays the zoom exit
 * animation.
 */
package com.ny.android.business.publics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseDyePageAdapter;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.zalneto.android.core.view.imageview.LoadingCircleView;
import com.view.viewpager.HackyViewPager;

import java.util.ArrayList;
import java.util.Locale;

import uk.co.senab.photoview.PhotoView;

public class ZoomImageViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.HackyViewPager)
    HackyViewPager mViewPager;

    @BindView(R.id.image_index)
    TextView image_index;

    private ArrayList<String> stringUrls;

    private int currentPosition;


    @Override
    public void initView() {
        super.initView();
        Intent in = getIntent();
        currentPosition = in.getIntExtra("position", 0);
        stringUrls = in.getStringArrayListExtra("urls");
        // ArrayList.remove(Object) removes only the first match, so ["a","","b",""] becomes
        // ["a","b",""].
        if (stringUrls != null)
            stringUrls.remove("");
        // The screen closes at once when NullUtil rejects the list.
        if (!NullUtil.isNotNull(stringUrls)) {
            finish();
        } else {
            mViewPager.setAdapter(new SamplePagerAdapter(context, stringUrls));
            mViewPager.addOnPageChangeListener(this);
            mViewPager.setCurrentItem(currentPosition);
            // Position is zero-based, so opening at position 2 of 5 images shows "3/5"; with a
            // single image no counter text is set.
            if (stringUrls.size() > 1)
                image_index.setText(String.format(Locale.getDefault(), "%d/%d", currentPosition + 1, stringUrls.size()));
        }

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, mViewPager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the counter in step while swiping, with the same one-image rule as initView.
        if (stringUrls.size() > 1)
            image_index.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, stringUrls.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private boolean isViewPagerActive() {
        return (mViewPager != null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (isViewPagerActive()) {
            // Saves the pager's lock state under "isLocked"; the null check covers a pager that
            // was never bound.
            outState.putBoolean("isLocked", mViewPager.isLocked());
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public void finish() {
        super.finish();
        // Clears the bitmap cached through ActivityUtil, then overrides the transition so the zoom
        // animations play on exit.
        ActivityUtil.setCacheBitmap(null);
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    class SamplePagerAdapter extends BaseDyePageAdapter<String> {

        public SamplePagerAdapter(Context context, ArrayList<String> list) {
            super(context, list);
        }

        @Override
        protected int getContentViewId() {
            return R.layout.photo_view_pager_item;
        }

        @Override
        protected com.zalneto.android.core.base.holder.ViewHolder getHolder(View convertView) {
            return new ZoomImageViewHolder(convertView);
        }

        @Override
        protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, String url) {
            ZoomImageViewHolder zoomHolder = (ZoomImageViewHolder) holder;
            zoomHolder.photoView.setVisibility(View.VISIBLE);
            // Loads the full-size image for this page's URL, with img_clubdetail shown as the
            // placeholder.
            GlideUtil.displayOriginal(zoomHolder.photoView, url, R.drawable.img_clubdetail);
            // A tap anywhere on the photo leaves the viewer, just as the back key would.
            zoomHolder.photoView.setOnPhotoTapListener((view, x, y) -> onBackPressed());
        }
    }


    /**
     * Its fields are filled by ZoomImageViewActivity$ZoomImageViewHolder_ViewBinding from each
     * page's item view.
     */
    class ZoomImageViewHolder extends ViewHolder {
        @BindView(R.id.photoView)
        PhotoView photoView;

        @BindView(R.id.loading_circle_view)
        LoadingCircleView loading_circle_view;

        public ZoomImageViewHolder(View view) {
            super(view);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.zoom_image_view_pager;
    }


    @Override
    public String getTitleStr() {
        return getString(R.string.title_preview_image);
    }
}
