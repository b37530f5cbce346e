/*
 * Runs the app's launch path once in Robolectric with native graphics and writes a PNG of each
 * screen it reaches. It builds the splash screen, waits for it to finish, then starts whichever
 * activity the splash asked for. The save helper idles the main looper, lays the window out at a
 * fixed 720×1280 and draws it into a bitmap before writing the file.
 */
package com.dravirex.zhongqing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dravirex.zhongqing.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program in its host (README): the launcher against the backend stand-in, through the
 * splash to the login screen, saving a PNG of each screen under target/screens/.
 * Run with: mvn test -Dtest=AppRunner
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner extends AppTestBase {

    @Test
    public void run() throws Exception {
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Thread.sleep(1500);
        save(splash, "1-splash");
        await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next class is read from the intent's component, so the runner does not assume which
        // screen the splash starts.
        Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Thread.sleep(1500);
        save(login, "2-" + login.getClass().getSimpleName());
    }

    private static void save(Activity activity, String name) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Forces an exact size, so the capture matches the bitmap whatever the configured screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Writes at quality 100, and try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: target/screens/" + name + ".png");
    }
}
