// Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry serves as a jar: the platform
// Activity with the one member the app calls.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /**
     * Goes to the platform setActionBar, unlike AppCompat, which routes this through its delegate.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
