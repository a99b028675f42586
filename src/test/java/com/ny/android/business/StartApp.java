/*
 * Starts ClubServer and the launcher activity the manifest names, under Robolectric with native
 * graphics. It prints the visible text of the first screen and writes a 1080x1920 PNG of it. The
 * port comes from the club.port system property and defaults to 8080. The server's base URL is set
 * as the club.server property before the activity is built, so the app can read it during setup.
 * The main looper is idled once so posted work runs before the view tree is printed and drawn.
 */
package com.ny.android.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.ClubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the stand-in server on 127.0.0.1, then the manifest's launcher activity under Robolectric.
 * Prints what the first screen shows and saves a screenshot to target/start-screen.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ClubServer server = ClubServer.start(Integer.getInteger("club.port", 8080));
        System.setProperty("club.server", server.baseUrl());
        System.out.println("stand-in server: " + server.baseUrl());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The activity class is loaded by the name in the launch intent's component, so whichever
        // activity the manifest marks as launcher is the one built.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("first screen: " + activity.getClass().getSimpleName());
        print(root);
        // Measure and layout use fixed pixel sizes so the decor view has real bounds before it is
        // drawn into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree, so text under hidden
        // containers is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The text is printed when it is non-empty; otherwise the hint is printed in
            // parentheses, and a view with neither prints nothing. For example, an empty field
            // with hint "Phone" prints "(Phone)".
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
