/*
 * Follows the main screen's single button through its states: measure, boost, revert, and the
 * reset when the connection is lost. Speeds come from a real download awaited in real time, while
 * the app's fixed waits are passed with advance. Each wait is padded by 2000 ms so the step is
 * surely done. The shared static fields on MainActivity are compared with the gauge's text.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.util.Locale;

public class SpeedFlowTest extends AppTest {

    private static String gauge(float speed) {
        // Locale.US gives a dot as the decimal mark, whatever the JVM's default locale.
        return String.format(Locale.US, "%.2f Mb/s", speed);
    }

    /** Taps the button and waits in real time for the download, then for the app's 10.5 s. */
    private static void measure(MainActivity activity) throws InterruptedException {
        activity.actionButton.performClick();
        await(() -> MainActivity.measured);
        // The extra 2000 ms beyond the app's wait gives the steps that follow it time to run.
        advance(10500 + 2000);
    }

    @Test
    public void tapMeasuresTheDownloadSpeed() throws Exception {
        MainActivity activity = launchMain();
        // With the network down the download fails. After the 10500 ms wait, the screen reports
        // something_wrong and enables the button again.
        try (NetworkDown down = new NetworkDown(1)) {
            activity.actionButton.performClick();
            assertEquals(View.VISIBLE, activity.spinner.getVisibility());
            assertEquals(activity.getString(R.string.calculating_speed_msg), activity.statusText.getText().toString());
            assertFalse(activity.actionButton.isEnabled());
            down.awaitFailure();
            advance(10500);
        }
        assertEquals(activity.getString(R.string.something_wrong), activity.statusText.getText().toString());
        assertTrue(activity.actionButton.isEnabled());

        measure(activity);
        assertTrue(MainActivity.measuredSpeed > 0);
        assertEquals(gauge(MainActivity.measuredSpeed), text(activity, R.id.speedView));
        assertEquals(activity.getString(R.string.approximate), activity.statusText.getText().toString());
        assertEquals(activity.getString(R.string.enable_booster), activity.actionButton.getText().toString());
        assertEquals(View.GONE, activity.spinner.getVisibility());
    }

    @Test
    public void tapAfterMeasuringBoosts() throws Exception {
        MainActivity activity = launchMain();
        measure(activity);

        activity.actionButton.performClick();
        assertEquals(activity.getString(R.string.enableBoostingText), activity.statusText.getText().toString());
        // 7499 ms is one short of the boost's 7500 ms wait, so boosted is still false. One more
        // millisecond completes it.
        advance(7499);
        assertFalse(MainActivity.boosted);
        advance(1 + 2000);
        // The boosted gauge is measuredSpeed times 1.3846154. For example, a measured 10.00 Mb/s
        // shows as 13.85 Mb/s.
        assertEquals(gauge(MainActivity.measuredSpeed * 1.3846154f), text(activity, R.id.speedView));
        assertEquals(activity.getString(R.string.internet_optimized), activity.statusText.getText().toString());
        assertEquals(activity.getString(R.string.start_browsing), activity.actionButton.getText().toString());
        assertTrue(activity.actionButton.isEnabled());
    }

    @Test
    public void tapAfterBoostingReverts() throws Exception {
        MainActivity activity = launchMain();
        measure(activity);
        activity.actionButton.performClick();
        // The tap and 7500 + 2000 ms leave the screen boosted before the revert tap.
        advance(7500 + 2000);

        activity.actionButton.performClick();
        assertEquals(activity.getString(R.string.reverting_wait), activity.statusText.getText().toString());
        assertFalse(activity.actionButton.isEnabled());
        // The revert takes 5500 ms, here with 2000 ms to spare, after which the gauge shows the
        // measured speed again.
        advance(5500 + 2000);
        assertEquals(gauge(MainActivity.measuredSpeed), text(activity, R.id.speedView));
        assertEquals(activity.getString(R.string.enable_booster), activity.actionButton.getText().toString());
        assertTrue(activity.actionButton.isEnabled());
    }

    @Test
    public void connectionLostResetsAndBackReenables() throws Exception {
        MainActivity activity = launchMain();
        measure(activity);
        // The boost starts and the connection is then dropped in the middle of its 7500 ms wait.
        activity.actionButton.performClick();

        setConnected(false);
        assertEquals(0f, MainActivity.measuredSpeed, 0f);
        assertFalse(MainActivity.measured);
        assertEquals(activity.getString(R.string.no_internet_msg), activity.statusText.getText().toString());
        assertEquals(gauge(0), text(activity, R.id.speedView));
        assertFalse(activity.actionButton.isEnabled());
        // When the boost's wait runs out after the loss, boosted must not be set and the
        // no-internet message must not be replaced.
        advance(7500 + 2000);
        assertFalse(MainActivity.boosted);
        assertEquals(activity.getString(R.string.no_internet_msg), activity.statusText.getText().toString());

        // Since measured was reset, reconnecting brings the button back to its first label,
        // start_process, rather than enable_booster.
        setConnected(true);
        assertTrue(activity.actionButton.isEnabled());
        assertEquals(activity.getString(R.string.start_process), activity.actionButton.getText().toString());
    }
}
