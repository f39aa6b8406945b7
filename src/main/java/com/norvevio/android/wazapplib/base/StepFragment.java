/*
 * Base fragment for one step of a multi-step flow. It keeps the context it is attached to and
 * reports completion and messages to its host through a StepListener set from outside. stepDone
 * stores the data and request code on the listener before calling onNextStep, so getData returns
 * that data inside the callback. It also has hooks for back presses, analytics screen names and
 * messages sent in by the host.
 */
package com.norvevio.android.wazapplib.base;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class StepFragment extends Fragment
{
	/**
	 * Set in onAttach, so subclasses can use it from onCreateView on.
	 */
	protected Context context;


	public static abstract class StepListener
	{
		private Object data;
		private int requestCode;

		public abstract void onNextStep();

		/**
		 * The cast is unchecked: asking for the wrong type throws ClassCastException where the
		 * result is assigned.
		 */
		protected <T> T getData()
		{
			return (T) data;
		}

		private void setData( Object data )
		{
			this.data = data;
		}

		private void setRequestCode( int requestCode )
		{
			this.requestCode = requestCode;
		}


		public void onMessage( Object message )
		{

		}

		public void onMessage( Object message, int code )
		{

		}
	}

	protected StepListener stepListener;


	protected Application getApplication()
	{
		// Returns null while the fragment is not attached to an activity.
		return getActivity() != null ? getActivity().getApplication() : null;
	}

	protected void stepDone()
	{
		stepDone( null );
	}

	protected void stepDone( Object data )
	{
		// -1 is the request code when none is given.
		stepDone( data, -1 );
	}

	protected void stepDone( Object data, int requestCode )
	{
		// Without a listener the step's result is dropped and nothing happens.
		if( stepListener != null )
		{
			stepListener.setData( data );
			stepListener.setRequestCode( requestCode );
			stepListener.onNextStep();
		}
	}

	protected void sendMessageToActivity( Object msg )
	{
		if( stepListener != null )
			stepListener.onMessage( msg );
	}

	protected void sendMessageToActivity( Object msg, int messageCode )
	{
		if( stepListener != null )
			stepListener.onMessage( msg, messageCode );
	}

	public void setStepListener( StepListener stepListener )
	{
		this.stepListener = stepListener;
	}

	/**
	 * The host activity must be a ToolbarActivity, or the cast throws; with no activity attached,
	 * this fails on null.
	 */
	protected <T extends ToolbarActivity> void setStepName( String stepName, Class<T> activity )
	{
		((ToolbarActivity)getActivity()).getToolbar().setTitle( stepName );
	}

	protected <T> T getViewByID( View view, int id )
	{
		// The cast is unchecked, as in getData.
		return (T) view.findViewById( id );
	}


	/**
	 * Forwards to getMessage, which does nothing unless a subclass overrides it.
	 */
	public void sendMessage( int messageID, String message )
	{
		getMessage( messageID, message );
	}

	protected void getMessage( int messageID, String message )
	{

	}


	public String getAnalyticsScreenName()
	{
		return "";
	}


	public boolean shouldSendScreenName()
	{
		return true;
	}

	public boolean onBackPressed()
	{
		return false;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);

		this.context = context;
	}
}
