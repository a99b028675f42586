/*
 * Hosts a photo grid, and for previews a pager fragment, in one shared container, then returns the
 * chosen photo paths. Launch extras set the maximum selection count and the column count, and in
 * single mode also a file path and a crop flag. getContentViewId fills the camera and GIF flags
 * that onCreate passes to the grid fragment. A multi-pick ends through the Done menu item, which
 * returns the paths as the result and through the static multi-select listener. A single pick ends
 * in success, which forwards to the static single-select listener and finishes.
 */
package com.view.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.ny.android.business.base.activity.BaseActivity;
import com.zalneto.android.core.R;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.NullUtil;
import com.view.photopicker.entity.Photo;
import com.view.photopicker.fragment.ImagePagerFragment;
import com.view.photopicker.fragment.PhotoPickerFragment;
import com.view.photopicker.listener.OnItemCheckListener;
import com.view.photopicker.listener.OnMultiSelectListener;
import com.view.photopicker.listener.OnSingleSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends BaseActivity implements OnSingleSelectListener {

    private MenuItem menuDoneItem;

    /**
     * Static, so one callback serves whichever picker is running; success calls it directly, so it
     * must be set before a single pick completes.
     */
    public static OnSingleSelectListener onSingleSelectListener;
    public static OnMultiSelectListener onMultiSelectListener;

    private PhotoPickerFragment pickerFragment;
    private ImagePagerFragment imagePagerFragment;

    /**
     * Replaced by the MAX_COUNT extra; a value of 1 or less switches the picker to single-select
     * mode.
     */
    private int maxCount = 9;

    private boolean showCamera;
    private boolean menuIsInflated = false;
    private boolean showGif = false;
    private int columnNumber = 3;

    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra("MAX_COUNT", 9);
        columnNumber = intent.getIntExtra("column", 3);
        boolean isCrop = intent.getBooleanExtra("isCrop", false);
        // Above one photo, the plain multi-select grid is built; otherwise single mode also passes
        // the filePath extra and the crop flag.
        if (maxCount > 1) {
            pickerFragment = PhotoPickerFragment.newInstance(showCamera, showGif, columnNumber);
        } else {
            filePath = intent.getStringExtra("filePath");
            pickerFragment = PhotoPickerFragment.newInstance(showCamera, showGif, columnNumber, filePath, isCrop);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, pickerFragment).commit();
        // Runs the replace at once so the fragment is attached before its adapter is fetched just
        // below.
        getSupportFragmentManager().executePendingTransactions();

        pickerFragment.getPhotoGridAdapter().setOnItemCheckListener(new OnItemCheckListener() {
            @Override
            public boolean OnItemCheck(int position, Photo photo, final boolean isCheck, int selectedItemCount) {

                // selectedItemCount is the count before this tap: a checked photo being tapped
                // becomes unchecked (-1), and an unchecked one becomes checked (+1). Example: with
                // 3 selected, tapping an unchecked photo gives total 4.
                int total = selectedItemCount + (isCheck ? -1 : 1);

                boolean result = true;
                // menuDoneItem comes from onCreateOptionsMenu; Done is enabled and shown only
                // while the new total is above zero.
                menuDoneItem.setEnabled(total > 0);
                if (total > 0) {
                    menuDoneItem.setVisible(true);
                } else {
                    menuDoneItem.setVisible(false);
                }

                // Single mode: tapping a photo that is not already selected clears the earlier
                // selection and redraws the grid, then the tap is accepted with no count limit or
                // title update.
                if (maxCount <= 1) {
                    List<Photo> photos = pickerFragment.getPhotoGridAdapter().getSelectedPhotos();
                    if (!photos.contains(photo)) {
                        photos.clear();
                        pickerFragment.getPhotoGridAdapter().notifyDataSetChanged();
                    }
                    return true;
                }

                // Example: with maxCount 9 and 9 selected, a tenth tap gives total 10, shows the
                // over-limit toast and returns false to refuse it; otherwise the Done title shows
                // the total against maxCount.
                if (total > maxCount) {
                    Toast.makeText(getActivity(),
                            getString(com.ny.android.business.R.string.__picker_over_max_count_tips, maxCount),
                            Toast.LENGTH_LONG).show();
                    result = false;
                } else {
                    menuDoneItem.setTitle(getString(com.ny.android.business.R.string.__picker_done_with_count,
                            total, maxCount));
                }
                return result;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // While the preview pager is visible, Back plays its exit animation and then pops it off
        // the back stack, which shows the grid again.
        if (imagePagerFragment != null && imagePagerFragment.isVisible()) {
            imagePagerFragment.runExitAnimation(new Runnable() {
                public void run() {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                    }
                }
            });
        } else {
            // Leaving from the grid deletes the file named by the single-mode filePath extra, if
            // one was given.
            if (NullUtil.isNotNull(filePath)) {
                FileUtil.deleteFile(new File(filePath));
            }
            super.onBackPressed();
        }
    }

    /**
     * Puts the preview in the shared container and adds the swap to the back stack, so
     * onBackPressed can pop back to the grid.
     */
    public void addImagePagerFragment(ImagePagerFragment imagePagerFragment) {
        this.imagePagerFragment = imagePagerFragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, this.imagePagerFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menuIsInflated stops a second inflation; later calls return false, which Android treats
        // as not showing the menu.
        if (!menuIsInflated) {
            getMenuInflater().inflate(com.ny.android.business.R.menu.photopicker_picker, menu);
            menuDoneItem = menu.findItem(com.ny.android.business.R.id.done);
            menuDoneItem.setEnabled(false);
            menuDoneItem.setVisible(false);
            menuIsInflated = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button calls super.onBackPressed directly, so this class's pager check and
            // file deletion are skipped.
            super.onBackPressed();
        } else if (item.getItemId() == com.ny.android.business.R.id.done) {
            Intent intent = new Intent();
            ArrayList<String> selectedPhotos = pickerFragment.getPhotoGridAdapter().getSelectedPhotoPaths();
            intent.putStringArrayListExtra("SELECTED_PHOTOS", selectedPhotos);
            // The selected paths reach the caller as the result, and through the static listener
            // if it is set.
            if (onMultiSelectListener != null) {
                onMultiSelectListener.success(selectedPhotos);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Returns the activity itself so the anonymous check listener can use it as the toast's
     * Context.
     */
    public PhotoPickerActivity getActivity() {
        return this;
    }

    public void setShowGif(boolean showGif) {
        this.showGif = showGif;
    }

    @Override
    public int getTitleRes() {
        return com.ny.android.business.R.string.__picker_title;
    }

    @Override
    public int getContentViewId() {
        // Besides giving the layout id, reads SHOW_CAMERA and SHOW_GIF, both true by default.
        showCamera = getIntent().getBooleanExtra("SHOW_CAMERA", true);
        boolean showGif = getIntent().getBooleanExtra("SHOW_GIF", true);
        setShowGif(showGif);
        return com.ny.android.business.R.layout.photopicker_photo_picker;
    }

    @Override
    public void success(String imgUrl) {
        onSingleSelectListener.success(imgUrl);
        finish();
    }
}
