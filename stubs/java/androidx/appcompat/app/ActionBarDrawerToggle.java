// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle: puts a drawer button on the toolbar that
// opens and closes the drawer, and describes what the next tap does.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar,
                                 int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    public void syncState() {
        // A plain white square 24 dp wide, unlike AppCompat's animated drawer-arrow icon.
        ShapeDrawable icon = new ShapeDrawable(new RectShape());
        int size = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        icon.setIntrinsicWidth(size);
        icon.setIntrinsicHeight(size);
        icon.getPaint().setColor(Color.WHITE);
        toolbar.setNavigationIcon(icon);
        // This stub sets the click listener in syncState, whereas AppCompat's toggle sets it in
        // its constructor.
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        describe(drawer.isDrawerOpen(GravityCompat.START));
    }

    private void describe(boolean open) {
        toolbar.setNavigationContentDescription(open ? closeDescription : openDescription);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        describe(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        describe(false);
    }
}
