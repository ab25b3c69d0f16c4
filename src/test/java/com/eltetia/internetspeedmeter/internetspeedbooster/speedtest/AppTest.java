/*
 * Gives every screen test the same start and the same ways to act like a user. Connectivity
 * changes go out as broadcasts, and the drawer is opened and its rows tapped by their text. Time
 * moves in two ways: on the main looper's fake clock with advance, or in real time while polling
 * with await.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Launches the app as the host does: MainActivity, then the connectivity broadcast. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The static fields on MainActivity and CooldownTimer keep their values from one test to the
     * next in the same JVM. They are reset here so one test's measurement or cooldown cannot leak
     * into another.
     */
    @Before
    public void freshApp() {
        MainActivity.measuredSpeed = 0;
        MainActivity.boostedSpeed = 0;
        MainActivity.measured = false;
        MainActivity.boosted = false;
        MainActivity.lastUploadSpeed = 0;
        MainActivity.lastDownloadSpeed = 0;
        CooldownTimer.coolingDown = false;
        setConnected(true);
    }

    static void setConnected(boolean connected) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi network, or null for no network. The broadcast then tells the app to
        // read it, and idling the main looper delivers it before this returns.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity launchMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The broadcast is sent after setup, once the activity has found its views, as the host
        // does.
        setConnected(true);
        return activity;
    }

    static void tapDrawerButton(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton on the toolbar is clicked. The navigation icon is the one that is
        // expected to be there.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Rows are matched by their shown text against the given string resource. Every direct child
     * of nav_view must be a TextView, or the cast throws.
     */
    static void tapDrawerItem(MainActivity activity, int title) {
        ViewGroup nav = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getChildCount(); i++) {
            View row = nav.getChildAt(i);
            if (((TextView) row).getText().toString().equals(activity.getString(title))) {
                row.performClick();
            }
        }
    }

    /** Opens the analyzer from the main screen's drawer, as a user does. */
    static NetworkAnalyzerActivity openAnalyzer(MainActivity main) {
        tapDrawerButton(main);
        tapDrawerItem(main, R.string.network_analyzer);
        // Robolectric only records started activities, so the recorded intent is taken from the
        // main activity's shadow and used to build the analyzer.
        NetworkAnalyzerActivity analyzer = Robolectric.buildActivity(NetworkAnalyzerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        setConnected(true);
        return analyzer;
    }

    /** Moves the app's clock on, running what falls due. */
    static void advance(long millis) {
        // Only main-thread tasks that fall due run here. Background threads are not touched and
        // need await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits in real time for the app's background threads, running what they post to the main thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times, 20 ms apart, so it gives up after about 20 s of sleep. Each
        // round first runs what the background threads posted to the main looper.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
