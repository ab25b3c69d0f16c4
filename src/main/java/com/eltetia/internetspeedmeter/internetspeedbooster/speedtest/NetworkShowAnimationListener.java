/*
 * Makes NetworkAnalyzerActivity's done icon visible as the animation starts and, when it ends,
 * calls the activity's fadeOutAnalyzing to chain the next animation step.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.view.View;
import android.view.animation.Animation;

class NetworkShowAnimationListener implements Animation.AnimationListener {
    final NetworkAnalyzerActivity activity;

    NetworkShowAnimationListener(NetworkAnalyzerActivity networkAnalyzerActivity) {
        this.activity = networkAnalyzerActivity;
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.fadeOutAnalyzing();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        // A view that is GONE does not draw, so the icon has to be made visible before the
        // animation can be seen.
        this.activity.doneIcon.setVisibility(View.VISIBLE);
    }
}
