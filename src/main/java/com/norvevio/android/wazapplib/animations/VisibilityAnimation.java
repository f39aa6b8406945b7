package com.norvevio.android.wazapplib.animations;

import android.animation.Animator;
import android.view.View;

public class VisibilityAnimation
{

	private SpringAnimation springAnimation;
	/**
	 * Used by the next animation call only: each method takes it and clears the field.
	 */
	private Animator.AnimatorListener animationListener;


	public void setNextAnimationListener(Animator.AnimatorListener listener)
	{
		animationListener = listener;
	}


	public void appearFromTop(View view)
	{
		final Animator.AnimatorListener tmp = animationListener;
		animationListener = null;
		if (springAnimation == null)
			springAnimation = new SpringAnimation();
		springAnimation.fromTop(view, 70, 9, tmp);
	}

	public void disappearToTop(final View view)
	{
		final Animator.AnimatorListener tmp = animationListener;
		animationListener = null;

		// This moves the view's bottom edge to y = 0. With y 50 and height 200 the view moves by
		// -250.
		float toDiff = - (view.getY() + view.getMeasuredHeight());

		view.animate().translationYBy(toDiff).setDuration(600).setListener(new SimpleAnimatorListener(){

			@Override
			public void onAnimationEnd(Animator animation)
			{
				view.setVisibility(View.INVISIBLE);
				// Translation is reset so getY() again gives the laid-out position for a later
				// appearFromTop.
				view.setTranslationY(0);
				if (tmp != null)
					tmp.onAnimationEnd(animation);

			}
		});
	}


	public void appearAlpha(View view)
	{
		final Animator.AnimatorListener tmp = animationListener;
		animationListener = null;
		AlphaAnimation.appear(view, 600, 1, tmp);
	}

	public void disappearAlpha(View view)
	{
		final Animator.AnimatorListener tmp = animationListener;
		animationListener = null;
		AlphaAnimation.disappear(view, 600, tmp);
	}

}
