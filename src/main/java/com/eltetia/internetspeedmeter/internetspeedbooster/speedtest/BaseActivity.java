/*
 * Routes taps on the navigation drawer for the screens that extend it. Items other than the
 * analyzer and the tips start nothing. Every tap still closes the drawer and returns true, so it
 * always counts as handled.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Base of the drawer screens: the drawer's items open the network analyzer and the tips screen, and
 * the drawer closes.
 */
public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.nav_analyzer)
        {
            startActivity(new Intent(this, NetworkAnalyzerActivity.class));
        }
        else if (id == R.id.nav_tips)
        {
            startActivity(new Intent(this, UsefulTipsActivity.class));
        }
        // The drawer is looked up in the subclass's own layout. Every subclass needs a view with
        // id drawer_layout, or the closeDrawer call below fails on a null drawer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
