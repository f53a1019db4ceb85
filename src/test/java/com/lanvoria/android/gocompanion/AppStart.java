/*
 * Walks the app's start under Robolectric. It finds the launcher activity through the package
 * manager, builds each activity in turn and follows whatever activity it starts next. It then
 * reads the last screen's visible text depth first and renders its window to a PNG whose size
 * follows from the screen qualifiers.
 */
package com.lanvoria.android.gocompanion;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app as Android does: the Application from the manifest, then the manifest's launcher
 * activity, following each activity it opens. Prints the text on the last screen and writes its
 * screenshot to target/start.png. A start, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // The first match of the launcher query becomes an explicit intent; with no launcher,
        // get(0) throws and the run stops here.
        launch.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);

        Activity activity = null;
        Intent next = launch;
        // The loop ends when an activity starts nothing or starts an intent without a component,
        // which could not be built; activity then holds the last screen.
        while (next != null && next.getComponent() != null) {
            System.out.println("Activity: " + next.getComponent().getClassName());
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Posted work may be what starts the next activity, so the looper runs before the
            // check; getNextStartedActivity also removes that intent from the queue.
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }

        View decor = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(decor, text);
        System.out.println("Screen text:" + text);

        // At w360dp-h640dp and xhdpi, which is 2x, a full-screen decor is 720 by 1280 pixels; a
        // zero size here would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collectText(View view, StringBuilder text) {
        // An invisible or gone view is skipped with its whole subtree, so hidden screens add no
        // text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are listed; each
        // text goes on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
