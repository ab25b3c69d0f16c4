/*
 * Drives the network analyzer screen through a full run, an unreachable IP service and a lost
 * connection. Each test opens the analyzer from the main screen's drawer and taps start. It then
 * uses await in real time for results from background threads, and advance for the screen's timed
 * steps. Results are read both from the analyzer's views and from MainActivity's static fields,
 * which the two screens share.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AnalyzerTest extends AppTest {

    @Test
    public void startAnalyzesProviderIpDownloadUploadAndPing() throws Exception {
        // The provider text comes from the SIM operator name, so the name is set on the shadow
        // telephony service before start is tapped.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperatorName("Stub Mobile");
        NetworkAnalyzerActivity analyzer = openAnalyzer(launchMain());

        analyzer.startButton.performClick();
        assertEquals("Stub Mobile", analyzer.providerText.getText().toString());
        assertFalse(analyzer.startButton.isEnabled());
        assertEquals(analyzer.getString(R.string.analyzing_msg), analyzer.analyzingMsg.getText().toString());
        await(() -> "127.0.0.1".equals(analyzer.ipText.getText().toString()) && MainActivity.measured);

        // Moving the clock by 10500 ms, the app's wait for the download, lets the result appear.
        // It is shown as measuredSpeed with two decimals directly followed by Mb/s, with no space.
        advance(10500);
        assertTrue(MainActivity.measuredSpeed > 0);
        assertEquals(String.format("%.2f", MainActivity.measuredSpeed) + "Mb/s", analyzer.downloadText.getText().toString());
        // The upload then runs in the background and lands in the static lastUploadSpeed, so the
        // test waits until that is nonzero before passing the upload's wait.
        await(() -> MainActivity.lastUploadSpeed != 0);

        advance(10500);
        assertEquals(String.format("%.2f", MainActivity.lastUploadSpeed) + "Mb/s", analyzer.uploadText.getText().toString());
        int ping = Integer.parseInt(analyzer.pingText.getText().toString().replace(" ms", ""));
        assertTrue(ping >= 100 && ping < 320);
        assertEquals(analyzer.getString(R.string.analysis_finished), analyzer.analyzingMsg.getText().toString());
        assertEquals(View.GONE, analyzer.progressBar.getVisibility());
        assertTrue(analyzer.startButton.isEnabled());
    }

    @Test
    public void ipReadsUnknownWhenTheIpServiceIsOutOfReach() throws Exception {
        NetworkAnalyzerActivity analyzer = openAnalyzer(launchMain());
        // The analyzer's start is expected to try two connections. Once both have failed through
        // the unreachable proxy, the IP field must fall back to the unknown string.
        try (NetworkDown down = new NetworkDown(2)) {
            analyzer.startButton.performClick();
            down.awaitFailure();
            await(() -> analyzer.getString(R.string.unknown).equals(analyzer.ipText.getText().toString()));
        }
    }

    @Test
    public void connectionLostShowsUnknownAndBackShowsZeros() throws Exception {
        MainActivity main = launchMain();
        main.actionButton.performClick();
        await(() -> MainActivity.measured);
        NetworkAnalyzerActivity analyzer = openAnalyzer(main);
        analyzer.startButton.performClick();
        await(() -> "127.0.0.1".equals(analyzer.ipText.getText().toString()));

        // Losing the connection must at once set every field to unknown, disable start, and reset
        // MainActivity's shared measurement to zero and not measured.
        setConnected(false);
        String unknown = analyzer.getString(R.string.unknown);
        for (int id : new int[] {R.id.providervalue, R.id.ipaddressvalue, R.id.downloadcontent, R.id.uploadcontent, R.id.pingvalue}) {
            assertEquals(unknown, text(analyzer, id));
        }
        assertFalse(analyzer.startButton.isEnabled());
        assertEquals(analyzer.getString(R.string.no_internet_msg), analyzer.analyzingMsg.getText().toString());
        assertEquals(0f, MainActivity.measuredSpeed, 0f);
        assertFalse(MainActivity.measured);
        // Two whole download waits pass without a connection, and the download text stays unknown,
        // so no pending step writes a result after the loss.
        advance(2 * 10500);
        assertEquals(unknown, analyzer.downloadText.getText().toString());
        assertFalse(analyzer.startButton.isEnabled());

        // Reconnecting shows zeros, not unknown. The zero speed is written as 0 Mb/s with a space,
        // unlike the two-decimal measured format.
        setConnected(true);
        assertTrue(analyzer.startButton.isEnabled());
        assertEquals("0 Mb/s", analyzer.downloadText.getText().toString());
        assertEquals("0.0.0.0", analyzer.ipText.getText().toString());
        assertEquals("0 ms", analyzer.pingText.getText().toString());
        assertEquals(View.GONE, analyzer.analyzingMsg.getVisibility());
    }
}
