/*
 * Tests PhotoPickerActivity's multi-select limit with a content provider, registered under the
 * media authority, that returns three image rows. The test grants permissions, points the static
 * onMultiSelectListener at a list, starts the picker with MAX_COUNT 2 and SHOW_CAMERA false,
 * clicks all three check views found by content description, and presses done. It then expects
 * only the first two paths, both in the listener's list and under SELECTED_PHOTOS in a RESULT_OK
 * result.
 */
package com.view.photopicker;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The multi-select picker keeps at most MAX_COUNT photos: a check beyond it is refused. Done hands
 * the chosen paths back as the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ny.android.business.BusinessApplication.class)
public class PhotoPickerSelectionTest {

    /** The media store, holding three photos. */
    public static class FakeMediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // It always returns the columns _id and _data, whatever projection, selection or sort
            // order is asked, with rows p1, p2, p3 in id order.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
            for (int i = 1; i <= 3; i++) {
                cursor.addRow(new Object[]{i, "/sdcard/DCIM/p" + i + ".jpg"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void checkBeyondMaxCountIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // "media" is the MediaStore authority, so queries on MediaStore URIs reach query above.
        Robolectric.buildContentProvider(FakeMediaProvider.class).create("media");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> result = new ArrayList<>();
        // A static field, so it is set before the activity is built and stays set after the test.
        PhotoPickerActivity.onMultiSelectListener = result::addAll;
        Intent intent = new Intent(app, PhotoPickerActivity.class)
                .putExtra("MAX_COUNT", 2).putExtra("SHOW_CAMERA", false);
        PhotoPickerActivity activity = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        // Lets the photo load and list fill that the activity posted run before the views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<View> checks = new ArrayList<>();
        // Three check views means no camera cell was added, matching SHOW_CAMERA false.
        activity.getWindow().getDecorView().findViewsWithText(checks, "选择", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(3, checks.size());
        // Clicks in tree order: p1 and p2 are checked, and the third click would exceed MAX_COUNT
        // 2, so it is refused.
        for (View check : checks) {
            check.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(activity).clickMenuItem(com.ny.android.business.R.id.done);

        // Only the two checked paths come back, in the order they were checked.
        assertEquals(Arrays.asList("/sdcard/DCIM/p1.jpg", "/sdcard/DCIM/p2.jpg"), result);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(result, shadowOf(activity).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS"));
    }
}
