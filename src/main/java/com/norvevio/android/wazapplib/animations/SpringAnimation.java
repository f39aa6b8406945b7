/*
 * Drops a view in from above using a Rebound spring. The view is placed one measured height above
 * Y 0, and each spring update moves it down until it settles at the Y it had before the call. The
 * SpringSystem is created on first use and shared by every spring of this instance, and each
 * spring destroys itself at rest.
 */
package com.norvevio.android.wazapplib.animations;

import android.animation.Animator;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class SpringAnimation
{

	/**
	 * Created on the first fromTop call and reused afterwards.
	 */
	private SpringSystem springSystem;


	public void fromTop(View view, double tension, double friction, Animator.AnimatorListener listener)
	{
		springAnimateViewFromTop(view, tension, friction, listener);
	}


	private void springAnimateViewFromTop(final View view, double tension, double friction, final Animator.AnimatorListener listener)
	{
		// The view must already be measured, since every position here is built from
		// getMeasuredHeight.
		float origY = view.getY();
		view.setY(  -(view.getMeasuredHeight()) );
		view.setVisibility(View.VISIBLE);
		if( springSystem == null)
			springSystem = SpringSystem.create();
		Spring spring = springSystem.createSpring();
		spring.setSpringConfig(new SpringConfig( tension, friction ) );
		spring.addListener(new SimpleSpringListener(){
			private boolean ended;

			@Override
			public void onSpringUpdate( Spring spring )
			{
				super.onSpringUpdate( spring );
				float value = (float) spring.getCurrentValue();
				view.setY( (value - view.getMeasuredHeight()) );
				// The first update at or past the end value calls the listener, once, with a null
				// Animator.
				if( !ended && value >= spring.getEndValue() )
				{
					ended = true;
					if( listener != null )
						listener.onAnimationEnd( null );
				}
			}

			@Override
			public void onSpringAtRest( Spring spring )
			{
				// Done: the spring leaves the shared system with its listeners.
				spring.destroy();
			}
		});
		// Height 200 and origY 50 give an end value of 250; the spring rises from 0, so Y goes
		// from -200 to 50.
		spring.setEndValue( view.getMeasuredHeight() + origY );
	}
}
