/*
 * Shows device images from the media store in a grid, newest first, optionally led by a camera
 * cell, and hands the chosen images to the host Activity. onCreate reads the arguments and
 * requests the image list through the permissions dispatcher, and getPhotoDirs fills the adapter.
 * The adapter's cells call back into the fragment for camera, check and photo taps. In
 * multi-select mode the adapter keeps the selected photos, and a photo tap opens a pager over all
 * paths. In single mode, a photo tap or a finished camera shot goes through pickSingle, which may
 * crop to filePath before calling the Activity. cameraUri carries the pending camera entry from
 * launchCamera to onActivityResult.
 */
package com.view.photopicker.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.view.photopicker.PhotoPickerActivity;
import com.view.photopicker.entity.Photo;
import com.view.photopicker.listener.OnItemCheckListener;
import com.view.photopicker.listener.OnSingleSelectListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格: 列出媒体库里的图片(按添加时间倒序), 可选第一格拍照。
 * 多选模式: 点勾选框选中/取消(OnItemCheckListener可拒绝), 点图片全屏预览。
 * 单选模式(带filePath): 点图片即选定, 交给宿主Activity的OnSingleSelectListener; isCrop时先居中裁成正方形存到filePath。
 * 读图库和拍照先经PhotoPickerFragmentPermissionsDispatcher申请权限。
 */
public class PhotoPickerFragment extends Fragment {
    private static final String EXTRA_CAMERA = "camera";
    private static final String EXTRA_GIF = "gif";
    private static final String EXTRA_COLUMN = "column";
    private static final String EXTRA_SINGLE = "single";
    private static final String EXTRA_FILE_PATH = "filePath";
    private static final String EXTRA_CROP = "crop";
    private static final int REQUEST_TAKE_PHOTO = 1;
    /**
     * 裁剪结果的边长上限(像素)
     */
    private static final int CROP_MAX_SIZE = 800;

    private PhotoGridAdapter photoGridAdapter;
    private boolean showCamera;
    private boolean single;
    private String filePath;
    private boolean isCrop;
    private int column;
    /**
     * Media store entry created for the pending shot; null when no shot is waiting.
     */
    private Uri cameraUri;

    /**
     * 多选
     */
    public static PhotoPickerFragment newInstance(boolean showCamera, boolean showGif, int column) {
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_CAMERA, showCamera);
        args.putBoolean(EXTRA_GIF, showGif);
        args.putInt(EXTRA_COLUMN, column);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 单选
     *
     * @param filePath 裁剪结果的存放路径
     * @param isCrop   选定后是否裁成正方形
     */
    public static PhotoPickerFragment newInstance(boolean showCamera, boolean showGif, int column, String filePath, boolean isCrop) {
        // Reuses the multi-select arguments and adds the single-mode keys to the same Bundle.
        PhotoPickerFragment fragment = newInstance(showCamera, showGif, column);
        Bundle args = fragment.getArguments();
        args.putBoolean(EXTRA_SINGLE, true);
        args.putString(EXTRA_FILE_PATH, filePath);
        args.putBoolean(EXTRA_CROP, isCrop);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments must exist, as both newInstance methods set them; a fragment built any
        // other way fails here.
        showCamera = args.getBoolean(EXTRA_CAMERA);
        // Defaults to 3 and is kept at 1 or more, since it divides the screen width for the cell
        // size and sets the grid's span count.
        column = Math.max(1, args.getInt(EXTRA_COLUMN, 3));
        single = args.getBoolean(EXTRA_SINGLE);
        filePath = args.getString(EXTRA_FILE_PATH);
        isCrop = args.getBoolean(EXTRA_CROP);
        photoGridAdapter = new PhotoGridAdapter();
        Bundle mediaStoreArgs = new Bundle();
        // Only the gif flag is forwarded, in the Bundle form that getPhotoDirs reads.
        mediaStoreArgs.putBoolean(EXTRA_GIF, args.getBoolean(EXTRA_GIF));
        PhotoPickerFragmentPermissionsDispatcher.getPhotoDirsWithPermissionCheck(this, mediaStoreArgs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), column));
        recyclerView.setAdapter(photoGridAdapter);
        return recyclerView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result on to the dispatcher used for the gallery and camera
        // requests.
        PhotoPickerFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public PhotoGridAdapter getPhotoGridAdapter() {
        return photoGridAdapter;
    }

    /**
     * 读媒体库里的图片(需已有读存储权限)
     *
     * @param mediaStoreArgs EXTRA_GIF: 是否包含gif
     */
    void getPhotoDirs(Bundle mediaStoreArgs) {
        boolean showGif = mediaStoreArgs.getBoolean(EXTRA_GIF);
        // The selection has one placeholder per MIME type, three or four, and must stay in step
        // with selectionArgs below.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?" + (showGif ? " or " + MediaStore.Images.Media.MIME_TYPE + "=?" : "");
        String[] selectionArgs = showGif ? new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"}
                : new String[]{"image/jpeg", "image/png", "image/jpg"};
        // This column order fixes the cursor indexes below: 0 is the id, 1 the file path.
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        List<Photo> photos = new ArrayList<>();
        // The try-with-resources closes the cursor; a null cursor is allowed and simply skipped.
        try (Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    photos.add(new Photo(cursor.getInt(0), cursor.getString(1)));
                }
            }
        }
        // The adapter's list is refilled in place and the whole grid is redrawn; selected photos
        // are kept.
        photoGridAdapter.photos.clear();
        photoGridAdapter.photos.addAll(photos);
        photoGridAdapter.notifyDataSetChanged();
    }

    /**
     * 拍照, 照片先登记到媒体库再由相机写入(不需要FileProvider)
     */
    void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles the capture intent, a toast is shown and no media entry is
        // created.
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            Toast.makeText(getActivity(), "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The row is inserted before the camera runs so that it has a target uri, which
        // EXTRA_OUTPUT hands to the camera to write the photo into.
        cameraUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result with no pending shot, are left alone.
        if (requestCode != REQUEST_TAKE_PHOTO || cameraUri == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            // On cancel or failure, the entry made in launchCamera is deleted so no unused row
            // stays in the media store.
            getActivity().getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
            return;
        }
        Photo photo = null;
        try (Cursor cursor = getActivity().getContentResolver().query(cameraUri,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                photo = new Photo(cursor.getInt(0), cursor.getString(1));
            }
        }
        cameraUri = null;
        if (photo == null) {
            return;
        }
        if (single) {
            pickSingle(photo.getPath());
        } else {
            // In multi mode the new shot goes to the top of the list, matching the newest-first
            // order.
            photoGridAdapter.photos.add(0, photo);
            photoGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 单选定一张: 需要时裁剪, 再交给宿主Activity
     */
    private void pickSingle(String path) {
        // The host Activity must implement OnSingleSelectListener for the final cast to succeed.
        String result = path;
        // Cropping runs only when isCrop is set and a target path was given; otherwise the
        // original path is passed on.
        if (isCrop && filePath != null) {
            // On failure a toast is shown and the listener is not called.
            if (!cropSquare(path, filePath)) {
                Toast.makeText(getActivity(), "图片处理失败", Toast.LENGTH_SHORT).show();
                return;
            }
            result = filePath;
        }
        ((OnSingleSelectListener) getActivity()).success(result);
    }

    /**
     * 按中心裁成正方形, 缩到不超过CROP_MAX_SIZE, 以jpeg存到target
     */
    private static boolean cropSquare(String source, String target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int side = Math.min(options.outWidth, options.outHeight);
        // An unreadable file reports no usable size, so the crop fails early.
        if (side <= 0) {
            return false;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The sample size doubles while halving once more would still leave at least
        // CROP_MAX_SIZE, so large sources decode at or above 800 px. For example, a 3000 px side
        // stops at 2, since 3000 / 4 = 750 < 800, and decodes near 1500 px.
        while (side / (options.inSampleSize * 2) >= CROP_MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            return false;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Takes the centred square: a 1500 x 2000 bitmap yields a 1500 px square starting 250 px
        // down.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // Squares above the limit are scaled to exactly CROP_MAX_SIZE per side; smaller ones keep
        // their size.
        if (size > CROP_MAX_SIZE) {
            square = Bitmap.createScaledBitmap(square, CROP_MAX_SIZE, CROP_MAX_SIZE, true);
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            // JPEG at quality 90; the return value reports whether compression succeeded.
            return square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A target that cannot be opened or written counts as a failed crop.
            return false;
        }
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 网格的适配器: 拍照格(可选)在最前, 之后是图片; 记着已选的图片。
     */
    public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * When the camera cell is shown it is always position 0, so photo positions are offset by
         * cameraCount.
         */
        private static final int TYPE_CAMERA = 0;
        private static final int TYPE_PHOTO = 1;

        /**
         * Photos in grid order, filled by getPhotoDirs and by camera shots.
         */
        private final List<Photo> photos = new ArrayList<>();
        /**
         * Selection in the order photos were checked; contains and remove go by path, through
         * Photo.equals.
         */
        private final List<Photo> selectedPhotos = new ArrayList<>();
        private OnItemCheckListener onItemCheckListener;

        public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
            this.onItemCheckListener = onItemCheckListener;
        }

        /**
         * 已选的图片(可直接修改)
         */
        public List<Photo> getSelectedPhotos() {
            return selectedPhotos;
        }

        public ArrayList<String> getSelectedPhotoPaths() {
            // Builds a new list of paths in checking order.
            ArrayList<String> paths = new ArrayList<>();
            for (Photo photo : selectedPhotos) {
                paths.add(photo.getPath());
            }
            return paths;
        }

        private int cameraCount() {
            return showCamera ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return photos.size() + cameraCount();
        }

        @Override
        public int getItemViewType(int position) {
            // With the camera shown, position 0 is the camera cell and position 1 is photos[0].
            return position < cameraCount() ? TYPE_CAMERA : TYPE_PHOTO;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cell height is the screen width divided by the column count: 1080 px over 3 columns
            // gives 360 px cells.
            int cellSize = parent.getResources().getDisplayMetrics().widthPixels / column;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            cell.setPadding(dp(1), dp(1), dp(1), dp(1));
            if (viewType == TYPE_CAMERA) {
                TextView camera = new TextView(parent.getContext());
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(Color.parseColor("#555555"));
                cell.addView(camera, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The camera is started through the permissions dispatcher, not by calling
                // launchCamera directly.
                cell.setOnClickListener(v -> PhotoPickerFragmentPermissionsDispatcher.launchCameraWithPermissionCheck(PhotoPickerFragment.this));
                return new RecyclerView.ViewHolder(cell) {
                };
            }
            return new PhotoHolder(cell);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (!(holder instanceof PhotoHolder)) {
                return;
            }
            PhotoHolder photoHolder = (PhotoHolder) holder;
            // The adapter position minus the camera offset gives the index into photos.
            Photo photo = photos.get(position - cameraCount());
            Glide.with(PhotoPickerFragment.this).load(photo.getPath()).into(photoHolder.image);
            // Check mark and colour are set on every bind because recycled holders keep the
            // previous photo's state.
            boolean selected = selectedPhotos.contains(photo);
            photoHolder.check.setText(selected ? "✓" : "");
            ((GradientDrawable) photoHolder.check.getBackground()).setColor(selected ? Color.parseColor("#FF8A00") : Color.parseColor("#66000000"));
        }

        /**
         * 点勾选框: 监听器同意才改变选中状态
         */
        private void onCheckClick(int position) {
            // NO_POSITION comes from a holder whose item was removed or not yet laid out; such a
            // tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Photo photo = photos.get(position - cameraCount());
            boolean isCheck = selectedPhotos.contains(photo);
            // The listener receives the adapter position (camera offset included), the current
            // check state and the selection size; returning false leaves the selection unchanged.
            if (onItemCheckListener != null && !onItemCheckListener.OnItemCheck(position, photo, isCheck, selectedPhotos.size())) {
                return;
            }
            if (isCheck) {
                selectedPhotos.remove(photo);
            } else {
                selectedPhotos.add(photo);
            }
            notifyItemChanged(position);
        }

        private void onPhotoClick(int position) {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // With the camera shown, a tap at position 3 opens index 2, the third photo.
            int index = position - cameraCount();
            if (single) {
                pickSingle(photos.get(index).getPath());
                return;
            }
            // The pager gets every photo path, not only the selected ones, so the user can swipe
            // through the whole grid from the tapped image; the host Activity must be a
            // PhotoPickerActivity.
            ArrayList<String> paths = new ArrayList<>();
            for (Photo photo : photos) {
                paths.add(photo.getPath());
            }
            ((PhotoPickerActivity) getActivity()).addImagePagerFragment(ImagePagerFragment.newInstance(paths, index));
        }

        private class PhotoHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView check;

            PhotoHolder(FrameLayout cell) {
                super(cell);
                image = new ImageView(cell.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // getAdapterPosition is read at tap time, so the holder's current position is used
                // after recycling or insertions.
                image.setOnClickListener(v -> onPhotoClick(getAdapterPosition()));
                check = new TextView(cell.getContext());
                check.setContentDescription("选择");
                check.setGravity(Gravity.CENTER);
                check.setTextColor(Color.WHITE);
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setStroke(dp(1), Color.WHITE);
                // Each holder owns its drawable, so onBindViewHolder can recolour it without
                // affecting other cells.
                check.setBackground(bg);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END);
                lp.setMargins(0, dp(5), dp(5), 0);
                cell.addView(check, lp);
                check.setOnClickListener(v -> onCheckClick(getAdapterPosition()));
                // 单选时点图片即选定, 不显示勾选框
                check.setVisibility(single ? View.GONE : View.VISIBLE);
            }
        }
    }
}
