/*
 * Checks that the drawer's two items start the analyzer and the tips activity and close the
 * drawer. Also checks that the tips screen shows its text and banner. The started intents are read
 * from the main activity's shadow, and the tips activity is built from one of them.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NavigationTest extends AppTest {

    @Test
    public void drawerItemsOpenTheAnalyzerAndTheTips() {
        MainActivity activity = launchMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        tapDrawerButton(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        tapDrawerItem(activity, R.string.network_analyzer);
        assertEquals(NetworkAnalyzerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The item handler must close the drawer after starting the activity.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        tapDrawerButton(activity);
        // getNextStartedActivity removes the intent it returns, so the next check sees the tips
        // intent rather than the analyzer's again.
        tapDrawerItem(activity, R.string.useful_tips);
        assertEquals(UsefulTipsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void tipsScreenShowsTheTipsAndABanner() {
        MainActivity main = launchMain();
        tapDrawerButton(main);
        tapDrawerItem(main, R.string.useful_tips);
        Intent intent = shadowOf(main).getNextStartedActivity();

        UsefulTipsActivity tips = Robolectric.buildActivity(UsefulTipsActivity.class, intent).setup().get();
        assertEquals(tips.getString(R.string.tips_text), text(tips, R.id.tips));
        assertEquals("Ad", text(tips, R.id.adView));
    }
}
