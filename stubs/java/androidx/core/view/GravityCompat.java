// Stand-in for AndroidX Core's GravityCompat: the constant the app reads.
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {
    public static final int START = Gravity.START;

    private GravityCompat() {
    }
}
