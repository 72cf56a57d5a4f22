package com.braralor.at.util;

/**
 * A parent layout that can reveal its children in a circle. ViewAnimationUtils only reveals
 * views whose parent implements this.
 */
public interface RevealViewGroup {

    /**
     * The manager that builds the reveal animators for this group's children.
     */
    ViewRevealManager getViewRevealManager();
}
