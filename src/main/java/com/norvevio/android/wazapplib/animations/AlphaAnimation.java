/*
 * Fades views in and out with the view's own property animator. The shorter overloads fill in
 * defaults (600 ms, alpha 1, no listener) and pass them to one appear method and one disappear
 * method. Both set a fixed starting alpha and make the view VISIBLE before animating, so each fade
 * starts from the same state whatever the view showed before.
 */
package com.norvevio.android.wazapplib.animations;

import android.animation.Animator;
import android.view.View;

public class AlphaAnimation
{

	public final static int DEFAULT_DURATION = 600;


	public static void appear(final View view, int duration, float toAlpha, Animator.AnimatorListener listener)
	{
		// Setting alpha to 0 before making the view visible keeps it from showing for a frame at
		// its old alpha.
		view.setAlpha(0);
		view.setVisibility(View.VISIBLE);

		// The listener goes on the view's shared animator, so it replaces one left from an earlier
		// animation; passing null clears it.
		view.animate().setListener(listener);
		view.animate().alpha(toAlpha).setDuration(duration);
	}

	public static void appear(final View view, int duration, float toAlpha)
	{
		appear(view, duration, toAlpha, null);
	}

	public static void appear(final View view, int duration)
	{
		appear(view, duration, 1, null);
	}


	public static void appear(final View view)
	{
		appear(view, DEFAULT_DURATION, 1, null);
	}


	public static void disappear(final View view, int duration,  final Animator.AnimatorListener listener)
	{
		view.setAlpha(1);
		view.setVisibility(View.VISIBLE);
		view.animate().setListener(new Animator.AnimatorListener()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				// The view leaves layout as GONE with alpha back at 1, so a later plain
				// setVisibility(VISIBLE) shows it fully opaque.
				view.setVisibility(View.GONE);
				view.setAlpha(1);
				if (listener != null)
					listener.onAnimationEnd(animation);
			}

			// A cancelled fade calls no listener and leaves the view VISIBLE at whatever alpha it
			// had reached.
			@Override
			public void onAnimationCancel(Animator animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animator animation)
			{

			}
		});

		view.animate().alpha(0).setDuration(duration);
	}


	public static void disappear(final View view , int duration)
	{
		disappear(view,duration,null);
	}


	public static void disappear(final View view)
	{
		disappear(view,DEFAULT_DURATION,null);
	}


}
