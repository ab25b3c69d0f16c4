/*
 * Checks what the main screen shows right after launch, and how the back key steps through closing
 * the drawer, warning and exiting. The back sequence relies on the app's three-second window: a
 * press within it exits, and a press after it warns again.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.Toolbar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

    @Test
    public void startShowsTheMainScreenAndTheConnection() {
        MainActivity activity = launchMain();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals(activity.getString(R.string.navigation_drawer_open), toolbar.getNavigationContentDescription());
        // Before any measurement the gauge reads zero with two decimals.
        assertEquals("0.00 Mb/s", text(activity, R.id.speedView));
        assertEquals(activity.getString(R.string.approximate), text(activity, R.id.speedviewtag));
        Button button = activity.findViewById(R.id.boostinternet);
        assertEquals(activity.getString(R.string.start_process), button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals("Ad", text(activity, R.id.adView));
        // The connection broadcast sent by launchMain makes the app toast the connection type.
        assertEquals("Connected via WiFi", ShadowToast.getTextOfLatestToast());
    }

    private static void pressBack(MainActivity activity) {
        // A full key press is a down event followed by an up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backClosesTheDrawerThenWarnsThenExitsWithinThreeSeconds() {
        MainActivity activity = launchMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        tapDrawerButton(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // While the drawer is open, back only closes it.
        pressBack(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertEquals(activity.getString(R.string.exit_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After 3000 ms the first warning's window has run out, so the next press must warn again
        // instead of exiting. The toast record is cleared first so the new warning can be told
        // apart from the old one.
        advance(3000);
        ShadowToast.reset();
        pressBack(activity);
        assertEquals(activity.getString(R.string.exit_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // This press comes within three seconds of the last warning, so the activity finishes.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }
}
