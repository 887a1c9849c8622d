/*
 * Starts the app as a tap on its home-screen icon would. The package manager gives the launch
 * intent, its component is resolved to an Activity class, and Robolectric drives that class
 * through its lifecycle. The test then checks that the class is the main activity and that its
 * window is shown, draws the window's decor view into a bitmap and writes it out as a PNG. Native
 * graphics mode and the fixed 360x640 dp xhdpi qualifiers mean real pixels are drawn at a fixed
 * screen size.
 */
package com.quavatec.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: launches the manifest's launcher activity as the home screen would and writes
 * a PNG of its screen to target/main-screen.png (README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherActivityStartsAndShowsItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher entry, so the test follows whatever
        // the manifest declares instead of naming an activity class itself.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity, and
        // that happens before any lifecycle call.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and makes the activity visible, so the
        // window is attached and laid out before it is measured and drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals("com.quavatec.backgroundchanger.feature.main.MainActivity", launcher.getName());
        View screen = activity.getWindow().getDecorView();
        assertTrue(screen.isShown());

        // The bitmap takes the decor view's laid-out size; createBitmap throws on a width or
        // height of 0, so a screen that was never laid out fails here.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target", "main-screen.png");
        // The path is relative to the working directory, and mkdirs creates target if it is
        // missing so the stream can open.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of the main screen: " + png.getAbsolutePath());
    }
}
