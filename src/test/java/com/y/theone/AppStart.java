/*
 * Drives the app from its launcher through each screen that it opens by itself, saving one PNG per
 * screen. start resolves the launcher activity and then loops. launch builds the activity through
 * resume and flushes the main looper, and save captures it. Then the clock advances one simulated
 * second at a time, up to 30 seconds, until the app starts another activity. The loop ends when
 * none comes, or after eight screens.
 */
package com.y.theone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): the host's part and no more. It starts the stand-in backend, starts the
 * launcher named in the manifest under Robolectric with native rendering, lets the clock run, follows
 * each screen that the app opens on its own, and saves a screenshot of each under target/screenshots/.
 *   mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest through an ACTION_MAIN / CATEGORY_LAUNCHER query
        // limited to this package.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // An explicit component lets launch load the class by name.
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // The cap of eight ends a chain of screens that keep starting one another.
        for (int screen = 0; intent != null && screen < 8; screen++) {
            Activity activity = launch(intent);
            // An activity that finished during setup, for instance after forwarding to another,
            // gets no screenshot.
            if (!activity.isFinishing()) {
                save(activity);
            }
            intent = null;
            // Each pass runs one simulated second and then sleeps 50 ms of real time, so that work
            // on other threads, such as network replies, can post back before the next start is
            // checked.
            for (int second = 0; second < 30 && intent == null; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Thread.sleep(50);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        // The component named in the intent must be an Activity subclass on the test classpath.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the lifecycle through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs work posted during setup so that the first layout and callbacks are done before the
        // screenshot.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size; createBitmap rejects a zero width or height, so
        // the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware");
        // -1 means the callback has not run yet; a one-element array lets the lambda store the
        // result.
        int[] result = {-1};
        PixelCopy.request(activity.getWindow(), bitmap, r -> result[0] = r, new Handler(Looper.getMainLooper()));
        ShadowLooper.idleMainLooper();
        // Falls back to drawing the view tree in software when the copy failed or never called
        // back.
        if (result[0] != PixelCopy.SUCCESS) {
            root.draw(new Canvas(bitmap));
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // The file is named after the activity class, so a second visit to the same class
        // overwrites the earlier screenshot.
        File out = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out);
    }
}
