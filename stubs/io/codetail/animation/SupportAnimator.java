/*
 * Wraps one platform circular-reveal Animator and passes timing, start and listener calls on to
 * it. Unlike the library, which also draws reveals before API 21 through its own layouts, this
 * stub needs the platform method added in API 21.
 */
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Stand-in for the circular-reveal library's animator: one platform circular reveal of a view,
 * which reverse() plays from the end radius back to the start.
 */
public class SupportAnimator {

    private final View mView;
    private final int mCenterX;
    private final int mCenterY;
    private final float mStartRadius;
    private final float mEndRadius;
    private final Animator mAnimator;

    SupportAnimator(View view, int centerX, int centerY, float startRadius, float endRadius) {
        mView = view;
        mCenterX = centerX;
        mCenterY = centerY;
        mStartRadius = startRadius;
        mEndRadius = endRadius;
        mAnimator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY,
                startRadius, endRadius);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        mAnimator.setInterpolator(interpolator);
    }

    public void setDuration(long duration) {
        mAnimator.setDuration(duration);
    }

    public void start() {
        mAnimator.start();
    }

    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    /**
     * The same circle from the end radius back to the start, with the same timing.
     */
    public SupportAnimator reverse() {
        SupportAnimator reverse = new SupportAnimator(mView, mCenterX, mCenterY, mEndRadius, mStartRadius);
        reverse.setInterpolator(mAnimator.getInterpolator());
        reverse.setDuration(mAnimator.getDuration());
        return reverse;
    }

    public void addListener(final AnimatorListener listener) {
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
