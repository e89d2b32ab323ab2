/*
 * Boots the app inside Robolectric as a plain program. main runs the single start test through
 * JUnitCore so the Robolectric runner sets up the application, then exits with 0 or 1. The test
 * starts StandInServer, launches the manifest's launcher activity, and polls until that activity
 * starts another screen. It then builds that screen, prints its visible texts and saves a PNG of
 * its window.
 */
package com.valtato.materials;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtato.materials.server.StandInServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the host. Starts the stand-in server, lets Robolectric create the
 * manifest's application and launch the manifest's launcher, lets its timer open the next screen,
 * prints the texts that screen shows and writes a PNG of it under target/.
 * Run it with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Running through JUnitCore, rather than calling start() directly, is what gives the test
        // its Robolectric environment. Failure traces go to stderr, and the exit code reports the
        // result.
        Result result = new JUnitCore().run(Request.method(Start.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launched " + launcher.getSimpleName());

        Intent next = null;
        // Polls for up to 100 rounds of 100 ms, about 10 s, running the main looper's queued work
        // each round. getNextStartedActivity hands over the intent the launcher started.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(first).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError(launcher.getSimpleName() + " opened no screen");
        }
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        // About 2 s of the same sleeping and idling lets the new screen settle before its views
        // are read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Opened " + screen.getSimpleName() + "; it shows:");
        View root = shown.getWindow().getDecorView();
        printTexts(root);

        File png = new File("target", screen.getSimpleName() + ".png");
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either
        // dimension is zero. Native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getPath());
    }

    private static void printTexts(View view) {
        // Invisible or gone subtrees are skipped. Non-empty texts are printed depth first, which
        // includes buttons and edit fields because they are TextViews.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
