/*
 * Launches the app through Host, lets the splash's timer run out, starts the activity the splash
 * chose and draws that activity's window into a PNG. Idling for 7000 ms covers the splash delay,
 * which LaunchTest pins between 6900 and 7000 ms. The screen qualifiers fix the size of the
 * drawing.
 */
package com.renreza.saxhdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renreza.saxhdvideoplayer.Exit.CommonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does (not part of the test run): mvn -B test -Dtest=AppLauncher, with
 * -Dmoreapps=ADDRESS to point the more-apps setting at data. Prints the screen in front after the
 * splash and saves it as target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Without the property the address is empty, nothing is fetched, and the splash goes to
        // StartActivity.
        CommonArray.MoreAppUrl = System.getProperty("moreapps", "");
        Host.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        // Host.next starts the activity the splash asked for, because under Robolectric a started
        // intent is only recorded.
        Activity front = Host.next();
        // Posted work of the new screen runs before its window is drawn.
        Host.idle();
        System.out.println("In front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream(new File("target/launch.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + new File("target/launch.png").getAbsolutePath());
    }
}
