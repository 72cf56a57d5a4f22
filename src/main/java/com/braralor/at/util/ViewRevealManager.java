package com.braralor.at.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds circular reveal animators for the children of a RevealViewGroup. Each animator moves
 * the radius of a RevealValues from the start to the end value and redraws the view every
 * frame, so a group that clips its child to that circle shows the reveal.
 */
public class ViewRevealManager {

    /**
     * False: ViewAnimationUtils then uses the platform reveal on API 21+, and this manager's
     * animator only below that.
     */
    public boolean hasCustomerRevealAnimator() {
        return false;
    }

    /**
     * An animator of values' radius, from startRadius to endRadius.
     */
    public ObjectAnimator createAnimator(RevealValues values) {
        return ObjectAnimator.ofFloat(values, "radius", values.startRadius, values.endRadius);
    }

    /**
     * The state of one reveal: the target view, the circle's centre (relative to the view) and
     * its current radius.
     */
    public static final class RevealValues {
        final int centerX;
        final int centerY;
        final float startRadius;
        final float endRadius;
        View target;
        float radius;

        public RevealValues(View target, int centerX, int centerY, float startRadius, float endRadius) {
            this.target = target;
            this.centerX = centerX;
            this.centerY = centerY;
            this.startRadius = startRadius;
            this.endRadius = endRadius;
            this.radius = startRadius;
        }

        /**
         * Called by the animator on every frame; the view is redrawn with the new circle.
         */
        public void setRadius(float radius) {
            this.radius = radius;
            target.invalidate();
        }

        public float getRadius() {
            return radius;
        }
    }

    /**
     * Gives the target view the requested layer type while the reveal runs, and puts its former
     * layer type back at the end.
     */
    public static class ChangeViewLayerTypeAdapter extends AnimatorListenerAdapter {
        private RevealValues values;
        private int featuredLayerType;
        private int originalLayerType;

        public ChangeViewLayerTypeAdapter(RevealValues values, int layerType) {
            this.values = values;
            this.featuredLayerType = layerType;
            this.originalLayerType = values.target.getLayerType();
        }

        @Override
        public void onAnimationStart(Animator animation) {
            values.target.setLayerType(featuredLayerType, null);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            values.target.setLayerType(originalLayerType, null);
        }
    }
}
