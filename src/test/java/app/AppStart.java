/*
 * Boots the app inside Robolectric as a runnable host. It picks an activity, seeds it with sample
 * data, runs it to the resumed state, then prints its visible texts and saves a PNG of its decor
 * view. Background tasks run inline and the main looper is drained before inspection, so the
 * output reflects finished loads.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's start, not a test: mvn -q test -Dtest=AppStart [-Dactivity=SimpleName] starts an
 * activity of the manifest under Robolectric, prints the texts on its screen and saves a screenshot
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h400dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Defaults to the manifest's launcher activity; this is null when the manifest has none,
        // and the check below reports that case.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String wanted = System.getProperty("activity", "");
        // A value starting with $ counts as unset, just like the empty default.
        if (!wanted.isEmpty() && !wanted.startsWith("$")) {
            intent = null;
            // Matching is by the suffix after a dot, so Foo matches com.x.Foo but not
            // com.x.BarFoo. When several activities match, the last one listed wins.
            for (ActivityInfo info : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.endsWith("." + wanted)) {
                    intent = new Intent().setClassName(context, info.name);
                }
            }
        }
        // Reached when the named activity is absent or, with no name given, when there is no
        // launcher intent.
        if (intent == null) {
            throw new IllegalArgumentException("no activity '" + wanted + "' in the manifest");
        }
        // The data is seeded before the activity is built, so it already exists when the activity
        // starts.
        SampleData.load(context);
        // Runs AsyncTask work synchronously on the calling thread, so loads finish during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs whatever the activity posted to the main looper during setup.
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName());
        printTexts(root);
        // Each side is clamped to at least 1 because createBitmap rejects a zero size, which a
        // view that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + type.getSimpleName() + ".png");
        // Creates target/screens if it is missing; the relative path resolves from the working
        // directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the views depth-first and prints the text of each visible, non-empty TextView. Buttons
     * and EditTexts count as TextViews. An invisible or gone view hides its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
