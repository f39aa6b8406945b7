/*
 * Shows a Realm query in a RecyclerView inside a RelativeLayout, both built in code. onViewCreated
 * builds a RealmNetworkList from the subclass's builder, listens for its changes and keeps
 * realmResult as the filtered result. On each change, or on refreshRealmResult, loadDataList
 * copies the items, cut by offset and limit if set, into listItems and notifies the adapter set
 * through setAdapter. fetchData shows a LoadingView and starts the list's network fetch, and the
 * network listener removes the loader when the fetch ends either way.
 */
package com.norvevio.android.wazapplib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.android.wazapplib.view.LoadingView;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;

public abstract class RealmRecyclerViewFragment<T extends RealmObject> extends StepFragment
{

	/**
	 * The same value marks both limit and offset as unset.
	 */
	protected final static int NO_LIMIT = -1;


	protected RelativeLayout baseLayout;
	protected RecyclerView listView;

	private RealmNetworkList<T> realmList;
	private int currentLimit = NO_LIMIT;
	private int currentOffset = NO_LIMIT;
	private RealmNetworkList.NetworkListener networkListener;

	protected RealmResults<T> realmResult;

	protected ArrayList<T> listItems;
	/**
	 * The adapter is kept so loadDataList can notify it after refilling listItems.
	 */
	protected RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;


	@Nullable
	@Override
	public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
	{
		createBaseLayout();
		// The layout is built before the RecyclerView is added to it, using the context stored in
		// onAttach.
		listView = createRecyclerView( container );
		baseLayout.addView( listView );

		return baseLayout;
	}

	private void createBaseLayout()
	{
		baseLayout = new RelativeLayout( context );
		baseLayout.setLayoutParams( new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT ) );
	}


	/**
	 * Subclasses may override this to return a configured RecyclerView; the default also assigns
	 * listView.
	 */
	protected RecyclerView createRecyclerView(ViewGroup container)
	{
		listView = new RecyclerView(context);
		listView.setLayoutParams( new AbsListView.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) );
		return listView;
	}


	protected RelativeLayout getBaseLayoutView( View parent )
	{
		return null;
	}


	@Override
	public void onViewCreated( View view, @Nullable Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );

		// The hook is called twice, so it must return the same layout both times; that layout then
		// hosts the loader.
		if( getBaseLayoutView( view ) != null )
			baseLayout = getBaseLayoutView( view );

		// This fallback applies only when an overridden onCreateView left baseLayout unset.
		if( baseLayout == null && view instanceof RelativeLayout)
			baseLayout = (RelativeLayout) view;


		networkListener = new RealmNetworkList.NetworkListener()
		{
			@Override
			public void onSuccess()
			{
				RealmRecyclerViewFragment.this.onNetworkSuccess();
			}

			@Override
			public void onError()
			{
				RealmRecyclerViewFragment.this.onNetworkError();
			}
		};

		// listItems is replaced on each view creation, so an adapter from an earlier view must be
		// set again.
		listItems = new ArrayList<>();
		initRealmList();
		// realmResult starts from the raw result passed through the filter hook.
		realmResult = getFilteredRealmResult(realmList.getResult());
	}

	private void initRealmList()
	{
		// The list built for an earlier view of this fragment stops calling back.
		if (realmList != null)
			realmList.getResult().removeChangeListeners();
		realmList = getListBuilder().build();
		realmList.setNetworkListener(networkListener);
		realmList.getResult().addChangeListener(new RealmChangeListener<RealmResults<T>>()
		{
			@Override
			public void onChange(RealmResults<T> element)
			{
				// The filter is applied to the current realmResult, not to the raw result it came
				// from.
				realmResult = getFilteredRealmResult(realmResult);
				onRealmChanged(realmResult);
				loadDataList();
			}
		});
	}


	protected void onRealmChanged(RealmResults<T> result) {
	}


	/**
	 * An existing list is reused; only the filtered result and the shown items are rebuilt.
	 */
	public void refreshRealmResult() {
		if (realmList == null)
			initRealmList();
		realmResult = getFilteredRealmResult(realmList.getResult());
		loadDataList();
	}


	@Override
	public void onDetach()
	{
		super.onDetach();
		// The change listener is on the raw result, which a filter may have replaced in
		// realmResult.
		if( realmList != null )
			realmList.getResult().removeChangeListeners();
	}


	protected abstract RealmNetworkList.Builder<T> getListBuilder();


	protected void fetchData()
	{
		fetchData(true);
	}

	protected void fetchData(boolean deleteIfNotExists)
	{
		// No loader is shown when there is no layout or shouldShowLoader returns false;
		// addLoadingViewParams may change it before it shows.
		if( baseLayout != null && shouldShowLoader() )
			addLoadingViewParams( LoadingView.with( context ).into( baseLayout ).color( Color.GRAY ) ).show();
		// realmList exists only after onViewCreated, so this must not be called earlier.
		realmList.fetch(deleteIfNotExists);
	}


	protected void loadDataList()
	{
		// This returns quietly until onViewCreated has run and setAdapter has been called.
		if( listItems == null || realmResult == null || adapter == null)
			return;

		listItems.clear();
		if( !realmResult.isEmpty())
		{
			if (currentLimit != NO_LIMIT || currentOffset != NO_LIMIT)
			{
				// The offset is stored as 0 when only a limit is set, so getCurrentOffset then
				// reports 0.
				currentOffset = currentOffset != NO_LIMIT ? currentOffset : 0;
				// Offset 0, limit 20, size 8 gives items 0 to 7. With limit NO_LIMIT and an offset
				// set, every item from the offset on is added.
				for (int i = currentOffset; (currentLimit == NO_LIMIT || i < currentLimit + currentOffset) && i < realmResult.size(); i++)
				{
					listItems.add(realmResult.get(i));
				}
			}
			else
				listItems.addAll( realmResult );
		}

		if( adapter != null )
			adapter.notifyDataSetChanged();
	}


	/**
	 * Assign before loading: loadDataList skips while adapter is null.
	 */
	protected void setAdapter( RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter )
	{
		this.adapter = adapter;
		listView.setAdapter( adapter );
	}


	// Override to make this method return a filtered list with realmResult.where()....
	protected RealmResults<T> getFilteredRealmResult( RealmResults<T> realmResult )
	{
		return realmResult;
	}


	/**
	 * The limit is read only by loadDataList, so it applies from the next reload.
	 */
	public void setResultLimit( int limit )
	{
		currentLimit = limit;
	}


	public void setResultOffset( int offset )
	{
		currentOffset = offset;
	}


	public int getCurrentLimit()
	{
		return currentLimit;
	}


	public int getCurrentOffset()
	{
		return currentOffset;
	}


	/**
	 * Default true; override to skip the loader, for example when stored items already show.
	 */
	public boolean shouldShowLoader()
	{
		return true;
	}


	public LoadingView addLoadingViewParams( LoadingView loadingView)
	{
		return loadingView;
	}


	/**
	 * Removes the loader when the fetch succeeds.
	 */
	protected void onNetworkSuccess()
	{
		if (baseLayout != null) {
			LoadingView.with(context).into(baseLayout).remove();
		}
	}

	/**
	 * An error also just removes the loader; override to report the failure.
	 */
	protected void onNetworkError()
	{
		if (baseLayout != null) {
			LoadingView.with(context).into(baseLayout).remove();
		}
	}
}
