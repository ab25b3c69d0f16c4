// Stand-in for the SpeedView library's ImageSpeedometer, which no registry serves as a jar: shows its
// current speed as a number instead of drawing a gauge.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class ImageSpeedometer extends TextView {
    private float speed;
    private ValueAnimator animator;

    public ImageSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        show(0);
    }

    private void show(float value) {
        speed = value;
        setText(String.format(Locale.US, "%.2f Mb/s", value));
    }

    /** The speed at once. */
    public void setSpeedAt(float value) {
        if (animator != null) {
            animator.cancel();
        }
        show(value);
    }

    /** Moves to the speed over the given time. */
    public void speedTo(float value, long durationMillis) {
        setSpeedAt(speed);
        animator = ValueAnimator.ofFloat(speed, value);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> show((Float) a.getAnimatedValue()));
        animator.start();
    }

    /** The number shown does not tremble. */
    public void setTrembleDegree(float degree) {
    }

    public void setTrembleDuration(int duration) {
    }
}
