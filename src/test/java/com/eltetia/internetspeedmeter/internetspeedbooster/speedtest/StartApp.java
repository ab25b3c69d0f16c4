/*
 * Renders the launched main screen to the console and to a PNG instead of checking anything.
 * Idling the main looper delivers the broadcast. The view tree is then walked depth first to print
 * the visible non-empty texts. Finally the decor view is measured and laid out at a fixed 720 by
 * 1280 pixels and drawn into a bitmap.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The start, not a test: does the Android host's part under Robolectric. It launches MainActivity,
 * sends the sticky connectivity broadcast that Android keeps (Robolectric would hand a sticky one to
 * the receiver inside registerReceiver, before onCreate has found its views, where Android posts it
 * after), prints the screen's texts and its toast and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        print(screen);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // Exact measure specs force the same 720 by 1280 size as the bitmap, whatever size the
        // window gave the view.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        // GraphicsMode NATIVE on the class is what lets Robolectric draw real pixels into this
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/main-screen.png");
    }

    private static void print(View view) {
        // isShown also checks the parents, so texts inside hidden views, such as a closed drawer,
        // are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
