package io.codetail.animation;

import android.view.View;

/**
 * Stand-in for the circular-reveal library: the reveal is the platform's
 * android.view.ViewAnimationUtils circle.
 */
public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY,
            float startRadius, float endRadius) {
        return new SupportAnimator(view, centerX, centerY, startRadius, endRadius);
    }
}
