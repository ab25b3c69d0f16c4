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

/** Launches the app as the host does: MainActivity, then the connectivity broadcast. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshApp() {
        MainActivity.measuredSpeed = 0;
        MainActivity.boostedSpeed = 0;
        MainActivity.measured = false;
        MainActivity.boosted = false;
        MainActivity.lastRate = 0;
        MainActivity.lastPing = 0;
        CooldownTimer.coolingDown = false;
        setConnected(true);
    }

    static void setConnected(boolean connected) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity launchMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        setConnected(true);
        return activity;
    }

    static void tapDrawerButton(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    static void tapDrawerItem(MainActivity activity, int title) {
        ViewGroup nav = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getChildCount(); i++) {
            View row = nav.getChildAt(i);
            if (((TextView) row).getText().toString().equals(activity.getString(title))) {
                row.performClick();
            }
        }
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
