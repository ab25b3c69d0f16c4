/*
 * Hides MainActivity's done icon when the animation this listener is attached to ends; the start
 * and repeat callbacks do nothing.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.view.View;
import android.view.animation.Animation;

class MainHideAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    MainHideAnimationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the icon also stops taking layout space.
        this.activity.doneIcon.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
