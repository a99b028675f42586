/*
 * Full-screen pager for previewing image paths passed in the intent. initData reads the paths and
 * the start index, attaches SamplePagerAdapter and shows a position counter. The adapter builds a
 * zoomable PhotoView for each page, loads its path through GlideUtil and closes the screen on a
 * tap. onPageSelected keeps selectIndex and the counter in step with the page shown.
 */
package com.ny.android.business.manager.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.viewpager.HackyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewDeleteActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.ipd_vp)
    HackyViewPager ipd_vp;
    @BindView(R.id.ipd_current_index)
    TextView ipd_current_index;


    /**
     * Zero-based index of the page on screen. It starts from the intent and is then updated by
     * onPageSelected.
     */
    private int selectIndex;
    private ArrayList<String> selectImagePath = new ArrayList<>();
    private SamplePagerAdapter samplePagerAdapter;


    @Override
    public void initView() {
        super.initView();


    }


    @Override
    public void initData() {
        // Paths come from the selectImagePath extra. The start page comes from selectIndex and
        // defaults to 0.
        selectImagePath = getIntent().getStringArrayListExtra("selectImagePath");
        selectIndex = getIntent().getIntExtra("selectIndex", 0);
        samplePagerAdapter = new SamplePagerAdapter();
        ipd_vp.setAdapter(samplePagerAdapter);
        ipd_vp.setCurrentItem(selectIndex);
        ipd_vp.addOnPageChangeListener(this);
        // The counter is 1-based; for example, index 2 of 5 paths shows "3/5".
        ipd_current_index.setText((selectIndex + 1) + "/" + selectImagePath.size());
    }


    @Override
    public int getContentViewId() {
        return R.layout.image_preview_delete;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.title_preview_image);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        selectIndex = position;
        // Same 1-based format as in initData, so swiping from the first of 4 pages to the second
        // shows "2/4".
        ipd_current_index.setText((position + 1) + "/" + selectImagePath.size());
    }

    private class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return selectImagePath == null ? 0 : selectImagePath.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView that fills the pager. The view itself is returned as
            // the page key, and isViewFromObject compares that key by identity.
            PhotoView photoView = new PhotoView(ImagePreviewDeleteActivity.this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setLayoutParams(params);
            String path = selectImagePath.get(position);
            GlideUtil.displayOriginal(photoView, path);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A tap anywhere on the photo leaves the preview through onBackPressed.
            photoView.setOnPhotoTapListener((view, v, v1) -> ImagePreviewDeleteActivity.this.onBackPressed());
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            try {
                // Page views are removed from the container only while there is more than one
                // path. With a single image, the view stays attached.
                if (getCount() > 1) {
                    container.removeView((View) object);
                }
            } catch (Exception er) {
                er.printStackTrace();
            }

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
