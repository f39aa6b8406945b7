/*
 * Base for activities with a navigation drawer. It supplies a drawer layout and its toolbar to
 * ToolbarActivity, has subclasses fill the navigation container, and ties the drawer to the
 * toolbar with an ActionBarDrawerToggle. The toggle is made in onCreate, synced in onPostCreate
 * and on configuration changes so its icon matches the drawer, and the left drawer is closed on
 * pause.
 */
package com.norvevio.android.wazapplib.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.norvevio.android.wazapplib.R;
import com.norvevio.android.wazapplib.libTools.LibTools;

public abstract class DrawerActivity extends ToolbarActivity
{

	private RelativeLayout navigationContainer;
	private ActionBarDrawerToggle drawerToggle;
	protected DrawerLayout drawerLayout;


	@Override
	public int getViewResource()
	{
		return R.layout.base_drawer_activity;
	}

	@Override
	protected Toolbar getToolbarView()
	{
		return (Toolbar) findViewById(R.id.toolbar);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The lookups below find views only if the content view holding these ids is set by the
		// time super.onCreate returns.
		super.onCreate(savedInstanceState);


		navigationContainer = (RelativeLayout) findViewById(R.id.navigation_container);
		createNavigationContainer(navigationContainer);


		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		// The zeros stand where the toggle takes its open and close description resources.
		drawerToggle = new ActionBarDrawerToggle(DrawerActivity.this, drawerLayout, toolbar, 0, 0)
		{
			@Override
			public void onDrawerClosed(View view)
			{
				super.onDrawerClosed(view);
			}

			@Override
			public void onDrawerOpened(View drawerView)
			{
				super.onDrawerOpened(drawerView);
				// Opening the drawer hides the soft keyboard.
				LibTools.hideKeyboard(DrawerActivity.this);
			}

			@Override
			public void onDrawerStateChanged(int newState)
			{
				// Only the settling state, when the drawer moves on its own after a drag or a
				// call, reaches onDrawerSliding.
				if (newState == DrawerLayout.STATE_SETTLING)
					DrawerActivity.this.onDrawerSliding();
			}
		};

		// Setting a drawer listener replaces any one set earlier.
		drawerLayout.setDrawerListener(drawerToggle);
	}

	public abstract void createNavigationContainer(RelativeLayout container);

	/**
	 * The container is cleared first, so createNavigationContainer must build everything from
	 * scratch each time it runs.
	 */
	protected void invalidateNavigationContainer()
	{
		navigationContainer.removeAllViews();
		createNavigationContainer(navigationContainer);
	}

	public void onDrawerSliding()
	{

	}


	public void closeDrawer()
	{
		drawerLayout.closeDrawer(Gravity.LEFT);
	}

	public void closeDrawer(int gravity)
	{
		drawerLayout.closeDrawer(gravity);
	}

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		// ButterKnife binding happens here, after onCreate, so fields bound this way are still
		// null while a subclass's onCreate runs.
		ButterKnife.bind(this);
		drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The left drawer is closed on pause so the activity comes back with it closed.
		drawerLayout.closeDrawer(Gravity.LEFT);
	}
}
