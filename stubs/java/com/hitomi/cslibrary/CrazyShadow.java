// Stand-in for com.hitomi.cslibrary.CrazyShadow (CrazyShadow library), not served by a registry: draws no shadow;
// action() gives the view a plain background of the given colour and corner radius.
package com.hitomi.cslibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class CrazyShadow {
    private final int background;
    private final float corner;

    private CrazyShadow(Builder builder) {
        background = builder.background;
        corner = builder.corner;
    }

    private void make(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(background);
        drawable.setCornerRadius(corner);
        view.setBackground(drawable);
    }

    public static class Builder {
        private int background;
        private float corner;

        public Builder setContext(Context context) {
            return this;
        }

        /**
         * Direction is ignored, as are the context, shadow radius, base shadow colour and impl;
         * the library uses them to draw the shadow.
         */
        public Builder setDirection(int direction) {
            return this;
        }

        public Builder setShadowRadius(float shadowRadius) {
            return this;
        }

        public Builder setCorner(float corner) {
            this.corner = corner;
            return this;
        }

        public Builder setBaseShadowColor(int baseShadowColor) {
            return this;
        }

        public Builder setBackground(int background) {
            this.background = background;
            return this;
        }

        public Builder setImpl(String impl) {
            return this;
        }

        public CrazyShadow action(View view) {
            CrazyShadow shadow = new CrazyShadow(this);
            shadow.make(view);
            return shadow;
        }
    }
}
