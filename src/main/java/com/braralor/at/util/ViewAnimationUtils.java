package com.braralor.at.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

/**
 * Entry point for circular reveals that go through the parent RevealViewGroup's ViewRevealManager,
 * falling back to the platform animator.
 */
public final class ViewAnimationUtils {
	
	/**
	 * Evaluated once when the class loads.
	 */
	private static final boolean LOLLIPOP_PLUS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

	/**
	 * Defines a circular reveal animation on a view. Calls the six argument
	 * version with the layerType set to {@link View#LAYER_TYPE_SOFTWARE}.
	 * 
	 * @return the reveal animator
	 */
	@TargetApi(21)
	public static Animator createCircularReveal(View view, int centerX,
			int centerY, float startRadius, float endRadius) {
		return createCircularReveal(view, centerX, centerY, startRadius,
				endRadius, View.LAYER_TYPE_SOFTWARE);
	}

	/**
	 * Defines a circular reveal animation on a view at API >= 21, and check
	 * parent is RevealViewGroup.
	 * 
	 * <p>
	 * This animation clips the drawable of a View in a circular fashion. When
	 * using this method make sure the View is either visible to the user or is
	 * in a known invisible state (<code>View.INVISIBLE</code> or
	 * <code>View.GONE</code>) otherwise nothing will be drawn on the screen.
	 * 
	 * @param view
	 *            The View that will be revealed or hidden.
	 * @param centerX
	 *            The x coordinate of the center of the animating circle,
	 *            relative to <code>view</code>.
	 * @param centerY
	 *            The y coordinate of the center of the animating circle,
	 *            relative to <code>view</code>.
	 * @param startRadius
	 *            The starting radius of the animating circle.
	 * @param endRadius
	 *            The ending radius of the animating circle.
	 * @param layerType
	 *            The layer type of view during the animation. Must be either
	 *            <code>View.LAYER_TYPE_HARDWARE</code> or
	 *            <code>View.LAYER_TYPE_SOFTWARE</code>.
	 * @return the reveal animator
	 */
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public static Animator createCircularReveal(View view, int centerX,
			int centerY, float startRadius, float endRadius,
			int layerType) {

		// Checked before either path, so even the platform animator path needs a RevealViewGroup
		// parent.
		if(!(view.getParent() instanceof RevealViewGroup)){
			throw new IllegalArgumentException("Parent must be instance of RevealViewGroup");
		}

		ViewRevealManager viewRevealManager = ((RevealViewGroup)view.getParent()).getViewRevealManager();

		// check for special view which needs to be revealed using custom effects
		if(viewRevealManager.hasCustomerRevealAnimator() || !LOLLIPOP_PLUS){
			// The custom path is taken when the manager supplies its own animator, or below
			// Lollipop where the platform reveal does not exist.
			ViewRevealManager.RevealValues values = new ViewRevealManager.RevealValues(view, centerX, centerY, startRadius, endRadius);
			ObjectAnimator animator = viewRevealManager.createAnimator(values);

			// add listener to be notified about animator start and end event
			if(layerType != view.getLayerType()){
                // The listener is added only when the requested layer type differs from the view's
                // current one. It receives the values and the requested type.
                animator.addListener(new ViewRevealManager.ChangeViewLayerTypeAdapter(values, layerType));
			}
			return animator;
		}

		// else use system circular reveal animations which is supported only from API 21
		return android.view.ViewAnimationUtils.createCircularReveal(view,
				centerX, centerY, startRadius, endRadius);
	}

}
