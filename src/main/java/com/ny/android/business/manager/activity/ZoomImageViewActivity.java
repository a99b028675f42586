/*
 * Shows a full-screen image viewer that pages through pictures passed in the launch intent, either
 * as plain url strings or as InfoPicsEntity items; the entity list takes priority. initView turns
 * both forms into one entity list, hands it to the pager adapter and jumps to the requested page,
 * and onPageSelected keeps the "n/total" label current. A bitmap from ActivityUtil's cache is
 * shown on the opened page while the full image loads, and finish clears that cache. Tapping a
 * photo closes the viewer.
 */
package com.ny.android.business.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.manager.entity.InfoPicsEntity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseDyePageAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.viewpager.HackyViewPager;

import java.util.ArrayList;
import java.util.Locale;

import uk.co.senab.photoview.PhotoView;

public class ZoomImageViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.HackyViewPager)
    HackyViewPager mViewPager;
    @BindView(R.id.image_index)
    TextView image_index;

    private ArrayList<InfoPicsEntity> entityUrls;
    /**
     * The page index the viewer was opened at. It is set once and never moved by paging, so only
     * that page gets the cached bitmap and the plain load call.
     */
    private int currentPosition;
    private Bitmap bitmap;

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("position", 0);
        bitmap = ActivityUtil.getCacheBitmap();
        ArrayList<String> Urls = intent.getStringArrayListExtra("urls");
        entityUrls = intent.getParcelableArrayListExtra("longPicUrls");
        // With neither list present there is nothing to show, so the screen closes before the
        // pager is touched.
        if (!NullUtil.isNotNull(Urls) && !NullUtil.isNotNull(entityUrls)) {
            finish();
            return;
        }


        // When only url strings came in, each one is wrapped in an entity with just its url set,
        // so the adapter handles a single type.
        if (!NullUtil.isNotNull(entityUrls)) {
            entityUrls = new ArrayList<>();
            for (int i = 0; i < Urls.size(); i++) {
                InfoPicsEntity infoPicsEntity = new InfoPicsEntity();
                infoPicsEntity.url = Urls.get(i);
                entityUrls.add(infoPicsEntity);
            }
        }


        mViewPager.setAdapter(new SamplePagerAdapter(context, entityUrls));
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(currentPosition);


        // A single image gets no counter; with 3 images opened at position 0 the label reads
        // "1/3".
        if (entityUrls.size() > 1) {
            image_index.setText(String.format(Locale.getDefault(), "%d/%d", currentPosition + 1, entityUrls.size()));
        }
    }

    /**
     * Guards against the pager field being null when state is saved.
     */
    private boolean isViewPagerActive() {
        return (mViewPager != null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (isViewPagerActive()) {
            outState.putBoolean("isLocked", mViewPager.isLocked());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, mViewPager);
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        if (entityUrls.size() > 1) {
            // Uses the same format as initView with the newly selected index, so page index 2 of 5
            // shows "3/5".
            image_index.setText(String.format(Locale.getDefault(), "%d/%d", arg0 + 1, entityUrls.size()));
        }
    }


    /**
     * Inflates one photo page per entity and fills it in setView.
     */
    class SamplePagerAdapter extends BaseDyePageAdapter<InfoPicsEntity> {


        public SamplePagerAdapter(Context context, ArrayList<InfoPicsEntity> list) {
            super(context, list);
        }

        @Override
        protected int getContentViewId() {
            return R.layout.photo_view_pager_item;
        }

        @Override
        protected ViewHolder getHolder(View view) {
            return new ZoomImageViewHolder(view);
        }

        @Override
        protected void setView(ViewHolder h, int position, InfoPicsEntity entity) {
            ZoomImageViewHolder holder = (ZoomImageViewHolder) h;
            {
                holder.photoView.setVisibility(View.VISIBLE);
            }
            // The cached bitmap is set first, and only on the opened page, so a picture shows at
            // once before the loaded image arrives.
            if (bitmap != null && currentPosition == position)
                holder.photoView.setImageBitmap(bitmap);

            // Local files load with a placeholder drawable; remote urls load without one.
            if (StringUtil.isLocalPath(entity.url)) {
                GlideUtil.displayOriginal(holder.photoView, entity.url, R.drawable.img_clubdetail);
            } else {
                if (position == currentPosition) {
                    GlideUtil.displayOriginal(holder.photoView, entity.url);
                } else {
                    // progress is not shown for pages other than the opened one
                    GlideUtil.displayOriginal(holder.photoView, entity.url, percent -> {
                    });
                }
            }
            // A single tap on the photo acts like the back key and closes the viewer.
            holder.photoView.setOnPhotoTapListener((view, x, y) -> onBackPressed());
        }

        class ZoomImageViewHolder extends com.ny.android.business.base.holder.ViewHolder {
            @BindView(R.id.photoView)
            PhotoView photoView;

            public ZoomImageViewHolder(View view) {
                super(view);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the cache here keeps the next viewer from picking up this screen's bitmap in
        // its initView.
        ActivityUtil.setCacheBitmap(null);
        // Applies the zoom animations to the closing transition.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.title_preview_image);
    }


    @Override
    public int getContentViewId() {
        return R.layout.zoom_image_view_pager;
    }

}
