/*
 * Lets the user pick gallery images, or take a photo, and hands the chosen file paths on. initView
 * reads the repeat flag and the maximum count, then loads images; on newer platforms this waits
 * until the dispatcher confirms the storage permission. getImages fills list from MediaStore on a
 * worker thread and builds the grid adapter on the UI thread. Before each hand-off, addIndex turns
 * the adapter's selected positions into pathList. In repeat mode the paths return to the caller as
 * result code 6; otherwise ClubInformationSettingsActivity is started.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.manager.adapter.ChoiceImageAdapter;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.SelectImageUtils;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 选择图片
 */
public class ChoiceImageActivity extends BaseActivity {

    @BindView(R.id.btn_preview)
    TextView btn_preview;

    @BindView(R.id.choice_image_grid)
    GridView mGroupGridView;

    /**
     * All image paths found on storage, newest first; grid positions and the adapter's selected
     * indices index into it.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ChoiceImageAdapter choiceImageAdapter;
    /**
     * Paths of the selected images, rebuilt from scratch each time addIndex runs.
     */
    public ArrayList<String> pathList = new ArrayList<>();

    /**
     * Largest number of images that may be selected, taken from the "size" extra with a default of
     * 9.
     */
    private int photoSize;

    private boolean isChoiceRepeat;//是否进行重复选择

    @Override
    public int getContentViewId() {
        return R.layout.choice_image;
    }

    @OnClick({R.id.btn_preview, R.id.btn_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_preview:
                addIndex();
                // Preview opens only when something is selected, starting at the first selected
                // image.
                if (pathList.size() != 0) {
                    ActivityUtil.startZoomPicActivity(ChoiceImageActivity.this, pathList, 0);
                }
                break;
            case R.id.btn_confirm:
                addIndex();
                if (pathList.size() == 0) {
                    SToast.showString(context, R.string.have_not_choice_image_hint);
                } else {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("selectImagePath", pathList);
                    // Both branches finish this screen with the zoom transition; only the
                    // non-repeat branch gives the intent a target class.
                    if (isChoiceRepeat) {
                        setResult(6, intent);
                    } else {
                        intent.setClass(this, ClubInformationSettingsActivity.class);
                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    finish();
                }
                break;
        }
    }

    @OnItemClick(R.id.choice_image_grid)
    void onItemClick(int position) {
        // An entry that NullUtil accepts is a real image and opens in the zoom viewer; any other
        // entry is treated as the camera cell.
        if (NullUtil.isNotNull(list.get(position))) {
            ActivityUtil.startZoomPicActivity(context, list.get(position));
        } else {
            // The camera is allowed only while fewer than photoSize images are selected and
            // photoSize is positive.
            if (choiceImageAdapter.getSelectItems().size() < photoSize  && photoSize > 0) {
                ChoiceImageActivityPermissionsDispatcher.startCameraWithPermissionCheck(this);
            } else {
                SToast.showString(context, R.string.most_select_9);
            }
        }
    }

    void startCamera() {
        // The callback receives the saved photo path and sends it as cameraUrl together with the
        // currently selected paths, so the photo and the gallery picks travel in one intent.
        SelectImageUtils.getInstance().openCamera(context, FileUtil.getTempImgPath(), imagePath -> {
            addIndex();
            Intent intent = new Intent(context, ClubInformationSettingsActivity.class);
            intent.putExtra("cameraUrl", imagePath);
            intent.putStringArrayListExtra("selectImagePath", pathList);
            if (isChoiceRepeat) {
                setResult(6, intent);
            } else {
                startActivity(intent);
            }
            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            finish();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher resume getImages or startCamera once the user grants the matching
        // permission.
        ChoiceImageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void getImages() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            SToast.showString(this, R.string.temp_not_have_storage);
        } else {
            showProgress();
            new Thread(() -> {
                Cursor mCursor = MediaStore.Images.Media.query(context.getContentResolver(),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA},
                        "", null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        // 获取图片的路径
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        File file = new File(path);
                        // length() is 0 for a file that is missing or empty, so such paths are
                        // skipped.
                        if (file != null && file.length() > 0) {
                            list.add(path);
                        }
                    }
                    mCursor.close();
                }

                // The adapter is built only after the worker has finished filling list, so the
                // grid never reads it while it is still being filled.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        choiceImageAdapter = new ChoiceImageAdapter(context, list, photoSize, new SCallBack<Integer>() {
                            @Override
                            public void onCallBack(Integer size) {
                                // Example: with 3 of 9 selected the label reads "预览3/9"; with none
                                // selected it resets to plain "预览".
                                if (size != 0) {
                                    btn_preview.setText(String.format(Locale.getDefault(), "预览%d/%d", size, photoSize));
                                } else {
                                    btn_preview.setText("预览");
                                }
                            }
                        });
                        mGroupGridView.setAdapter(choiceImageAdapter);
                    }
                });
            }).start();
        }
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.title_choice_image);
    }

    private void addIndex() {
        pathList.clear();
        // Until the image load finishes there is no adapter, so pathList stays empty. Example:
        // selected indices 0 and 4 yield list[0] and list[4], in the adapter's order.
        if (choiceImageAdapter != null) {
            ArrayList<Integer> selectItems = choiceImageAdapter.getSelectItems();
            for (Integer index : selectItems) {
                pathList.add(list.get(index));
            }
        }
    }

    private void cancelChoice() {
        // Only repeat mode reports back: the caller gets result code 6 with a null path list,
        // which marks a cancelled pick.
        if (isChoiceRepeat) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("selectImagePath", null);
            setResult(6, intent);
        }
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        isChoiceRepeat = intent.getBooleanExtra("isChoiceRepeat", false);
        photoSize = intent.getIntExtra("size", 9);
        // From API 16 on, the storage read goes through the permission check; older versions load
        // at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            ChoiceImageActivityPermissionsDispatcher.getImagesWithPermissionCheck(this);
        } else {
            getImages();
        }
    }

    @Override
    public void onBackPressed() {
        // The cancel result is set before the base class finishes the activity.
        cancelChoice();
        super.onBackPressed();
    }
}
