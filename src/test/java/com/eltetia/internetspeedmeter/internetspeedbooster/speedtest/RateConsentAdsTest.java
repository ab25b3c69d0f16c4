/*
 * Covers three features tied to the main screen's launches and taps: the rate dialog, the
 * ad-consent form and the interstitial ads. Launch counts and the rate choice live in the apprater
 * shared preferences, which persist across launches within a test, so repeated launches stand for
 * repeated app starts. Clearing that file starts the count over. The consent choice is checked
 * through the npa extra on each AdRequest the screens build. Reloading of interstitials is checked
 * through a new request object after each tap.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class RateConsentAdsTest extends AppTest {

    /**
     * Unlike launchMain, sends no connectivity broadcast, so only what launching does is
     * exercised.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The rate dialog that is showing, or null. */
    private static Dialog rateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The rate dialog is told apart from other shown dialogs, such as the consent form, by
            // its accept button.
            if (dialog.isShowing() && dialog.findViewById(R.id.ratemyapp_dialog_accept_button) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Launches until the rate dialog shows, checking that it shows on the given launch and not before. */
    private static MainActivity launchUntilRateDialog(int launches) {
        // With 12 launches, launches 1 to 11 must show no dialog and the 12th must show it.
        for (int i = 1; i < launches; i++) {
            launch();
            assertNull("launch " + i, rateDialog());
        }
        MainActivity activity = launch();
        Dialog dialog = rateDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.ratemyapp_dialog_info)).getText().toString()
                .contains(activity.getString(R.string.app_name)));
        return activity;
    }

    @Test
    public void rateDialogFromTheTwelfthLaunchAndItsButtons() {
        launchUntilRateDialog(12);
        // After Later, the dialog must come back exactly on the twelfth launch from here, as the
        // next call checks.
        rateDialog().findViewById(R.id.ratemyapp_dialog_later_button).performClick();
        assertNull(rateDialog());
        launchUntilRateDialog(12);
        // After Cancel, the next launch shows no dialog.
        rateDialog().findViewById(R.id.ratemyapp_dialog_cancel_button).performClick();
        launch();
        assertNull(rateDialog());

        // Clearing the preferences undoes the cancel choice, so Rate now can be tried from a fresh
        // count.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit().clear().commit();
        MainActivity activity = launchUntilRateDialog(12);
        rateDialog().findViewById(R.id.ratemyapp_dialog_accept_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate now opens the store page for this app's own package through a market URI.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertNull(rateDialog());
        launch();
        assertNull(rateDialog());

        // Without an app-store app, Rate now still closes the dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit().clear()
                .putLong("launch_count", 11).commit();
        // With checkActivities on, Robolectric throws when a started intent finds no matching
        // activity, as happens when no store app is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // launch_count was set to 11 above, so this single launch is the twelfth and shows the
        // dialog.
        launch();
        rateDialog().findViewById(R.id.ratemyapp_dialog_accept_button).performClick();
        assertNull(rateDialog());
    }

    private static String npa(AdRequest request) {
        // The value is null when the extra was never set on the request.
        return request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa");
    }

    @Test
    public void consentFormChoiceIsKeptAndMakesAdsNonPersonalized() {
        MainActivity first = launch();
        assertNull(npa(first.interstitialAd.getRequest()));
        // On a first launch the consent form is the latest dialog. Its negative button is the
        // choice that must turn npa to 1.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // advance(0) runs what the click posted to the main looper without moving the clock.
        advance(0);

        MainActivity second = launch();
        // The latest dialog is still the first form, so once a choice is kept the second launch
        // shows no new form.
        assertEquals(form, ShadowDialog.getLatestDialog());
        assertEquals("1", npa(second.interstitialAd.getRequest()));
        NetworkAnalyzerActivity analyzer = openAnalyzer(second);
        assertEquals("1", npa(analyzer.interstitialAd.getRequest()));

        // The requests that load the ads again once they are closed keep the choice too.
        second.showInterstitialIfLoaded();
        assertEquals("1", npa(second.interstitialAd.getRequest()));
        analyzer.showInterstitialIfLoaded();
        assertEquals("1", npa(analyzer.interstitialAd.getRequest()));
    }

    @Test
    public void interstitialIsShownOnTapsAndLoadedAgain() throws Exception {
        MainActivity main = launchMain();
        assertTrue(main.interstitialAd.isLoaded());
        AdRequest before = main.interstitialAd.getRequest();
        // The tap's measuring connection fails through the unreachable proxy, which keeps the test
        // off the network. The interstitial is still shown and loaded again.
        try (NetworkDown down = new NetworkDown(1)) {
            main.actionButton.performClick();
            down.awaitFailure();
        }
        // A different request object shows that the ad was requested again after being shown.
        assertNotSame(before, main.interstitialAd.getRequest());
        assertTrue(main.interstitialAd.isLoaded());

        NetworkAnalyzerActivity analyzer = openAnalyzer(main);
        assertEquals("Ad", text(analyzer, R.id.adView));
        before = analyzer.interstitialAd.getRequest();
        // The analyzer's start tries two connections, so both failures are awaited before its ad
        // is checked.
        try (NetworkDown down = new NetworkDown(2)) {
            analyzer.startButton.performClick();
            down.awaitFailure();
        }
        assertNotSame(before, analyzer.interstitialAd.getRequest());
        assertTrue(analyzer.interstitialAd.isLoaded());
    }
}
