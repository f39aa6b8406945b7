/*
 * Runs one show or hide animation per call, either a spring slide from the top or a fade. A
 * listener can be handed over first with setNextAnimationListener. Each animation method takes
 * that listener and clears the field, so a listener serves only the next animation.
 */
package com.norvevio.android.wazapplib.animations;

import android.animation.Animator;
import android.view.View;

public class VisibilityAnimation
{

	private SpringAnimation springAnimation;
	private Animator.AnimatorListener animationListener;


	public void setNextAnimationListener(Animator.AnimatorListener listener)
	{
		animationListener = listener;
	}


	public void appearFromTop(View view)
	{
		final Animator.AnimatorListener listener = animationListener;
		animationListener = null;
		if (springAnimation == null)
			springAnimation = new SpringAnimation();
		// Tension 70 and friction 9 are passed to the spring as its config.
		springAnimation.fromTop(view, 70, 9, listener);
	}

	public void disappearToTop(final View view)
	{
		final Animator.AnimatorListener listener = animationListener;
		animationListener = null;

		// Y 50 and height 200 give -250, which puts the bottom edge of the view at the parent's
		// top.
		float toDiff = - (view.getY() + view.getMeasuredHeight());

		view.animate().translationYBy(toDiff).setDuration(AlphaAnimation.DEFAULT_DURATION).setListener(new SimpleAnimatorListener(){

			@Override
			public void onAnimationEnd(Animator animation)
			{
				// INVISIBLE keeps the view's space in layout, unlike the GONE the fade leaves.
				// Translation goes back to 0, so the view sits in place for the next appear.
				view.setVisibility(View.INVISIBLE);
				view.setTranslationY(0);
				if (listener != null)
					listener.onAnimationEnd(animation);

			}
		});
	}


	public void appearAlpha(View view)
	{
		final Animator.AnimatorListener listener = animationListener;
		animationListener = null;
		AlphaAnimation.appear(view, AlphaAnimation.DEFAULT_DURATION, 1, listener);
	}

	public void disappearAlpha(View view)
	{
		final Animator.AnimatorListener listener = animationListener;
		animationListener = null;
		AlphaAnimation.disappear(view, AlphaAnimation.DEFAULT_DURATION, listener);
	}

}
