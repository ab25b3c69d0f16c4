/*
 * Makes MainActivity's done icon visible as the animation starts and, when it ends, calls the
 * activity's fadeOutDone to chain the next animation step.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.view.View;
import android.view.animation.Animation;

class MainShowAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    MainShowAnimationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.fadeOutDone();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        // A view that is GONE does not draw, so the icon has to be made visible before the
        // animation can be seen.
        this.activity.doneIcon.setVisibility(View.VISIBLE);
    }
}
