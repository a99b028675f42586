/*
 * Shows a list of image paths as full-screen swipeable pages on black, starting at a given index.
 * newInstance stores the paths and the start index in the arguments, and onCreate reads them back.
 * onCreateView builds a pager whose adapter creates one zoomable view per page and loads the image
 * into it. runExitAnimation fades and shrinks the pager before running the caller's action.
 */
package com.view.photopicker.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.view.viewpager.HackyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 全屏左右翻看所选目录的图片(可双指缩放), 由PhotoPickerActivity.addImagePagerFragment压入返回栈。
 */
public class ImagePagerFragment extends Fragment {
    private static final String ARG_PATHS = "PATHS";
    private static final String ARG_CURRENT_ITEM = "ARG_CURRENT_ITEM";
    private static final long EXIT_DURATION = 200;

    private ArrayList<String> paths;
    private int currentItem;
    private HackyViewPager viewPager;

    public static ImagePagerFragment newInstance(ArrayList<String> paths, int currentItem) {
        ImagePagerFragment fragment = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_PATHS, paths);
        args.putInt(ARG_CURRENT_ITEM, currentItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments or a missing list fall back to an empty list, which gives a pager with
        // no pages instead of a null list.
        paths = args != null && args.getStringArrayList(ARG_PATHS) != null ? args.getStringArrayList(ARG_PATHS) : new ArrayList<>();
        currentItem = args != null ? args.getInt(ARG_CURRENT_ITEM) : 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewPager = new HackyViewPager(getContext());
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object for each page is the PhotoView itself, as returned by
                // instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Glide is bound to this fragment, so loads follow its lifecycle.
                Glide.with(ImagePagerFragment.this).load(paths.get(position)).into(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Must follow setAdapter, because the pager ignores a current item while it has no
        // adapter; otherwise it clamps the index to the page range.
        viewPager.setCurrentItem(currentItem);
        return viewPager;
    }

    /**
     * 缩小淡出后执行endAction(一般是弹出返回栈); 没有界面时直接执行
     */
    public void runExitAnimation(final Runnable endAction) {
        // Before onCreateView there is no view to animate, so the action runs at once.
        if (viewPager == null) {
            endAction.run();
            return;
        }
        // Over 200 ms the pager fades to transparent and shrinks to 80%; endAction runs when that
        // finishes.
        viewPager.animate()
                .setDuration(EXIT_DURATION)
                .alpha(0f)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .withEndAction(endAction);
    }
}
