/*
 * Shows a Realm query in an AdapterView built in code inside a RelativeLayout. onViewCreated
 * builds a RealmNetworkList from the subclass's builder, listens for its changes and keeps
 * realmResult as the filtered result. loadDataList copies realmResult into listItems, cut by
 * offset and limit if set, and notifies the adapter, which a subclass must set through
 * setArrayAdapter. fetchData shows a LoadingView over baseLayout and starts the list's fetch, and
 * the network listener removes the loader on success or error.
 */
package com.norvevio.android.wazapplib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.android.wazapplib.view.LoadingView;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;

public abstract class RealmListViewStepFragment<T extends RealmObject> extends StepFragment
{

	/**
	 * Marks limit and offset as unset; with both unset every item is shown.
	 */
	protected final static int NO_LIMIT = -1;


	protected RelativeLayout baseLayout;
	/**
	 * The wildcard lets a ListView, or any other AdapterView taking a ListAdapter, hold the
	 * adapter.
	 */
	protected AdapterView<? super ListAdapter> listView;

	private RealmNetworkList<T> realmList;
	private int currentLimit = NO_LIMIT;
	private int currentOffset = NO_LIMIT;
	private RealmNetworkList.NetworkListener networkListener;

	protected RealmResults<T> realmResult;

	protected ArrayList<T> listItems;
	protected ArrayAdapter<T> adapter;


	@Nullable
	@Override
	public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
	{
		// context comes from onAttach, which runs before onCreateView.
		createBaseLayout();
		listView = createListView( container );
		baseLayout.addView( listView );

		return baseLayout;
	}

	private void createBaseLayout()
	{
		baseLayout = new RelativeLayout( context );
		baseLayout.setLayoutParams( new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT ) );
	}


	/**
	 * The default also stores the view in listView; an override must return a view that
	 * setArrayAdapter can use.
	 */
	protected AdapterView<? super ListAdapter> createListView( ViewGroup container)
	{
		listView = new ListView( context );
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

		// The hook is called twice, so an override must return the same view each time; it lets
		// the loader go into a RelativeLayout inside the subclass's own view.
		if( getBaseLayoutView( view ) != null )
			baseLayout = getBaseLayoutView( view );

		// baseLayout is still null here only if onCreateView was overridden without building it.
		if( baseLayout == null && view instanceof RelativeLayout)
			baseLayout = (RelativeLayout) view;


		networkListener = new RealmNetworkList.NetworkListener()
		{
			@Override
			public void onSuccess()
			{
				RealmListViewStepFragment.this.onNetworkSuccess();
			}

			@Override
			public void onError()
			{
				RealmListViewStepFragment.this.onNetworkError();
			}
		};

		// A new listItems is made for each view, so an adapter built over the old list is replaced
		// along with it.
		listItems = new ArrayList<>();
		initRealmList();
		// realmResult always starts from the raw result passed through the filter hook.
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
				// The filter runs again on the current realmResult rather than on the raw result;
				// with the default filter the two are the same object.
				realmResult = getFilteredRealmResult(realmResult);
				onRealmChanged(realmResult);
				loadDataList();
			}
		});
	}

	protected void onRealmChanged(RealmResults<T> result) {
	}

	/**
	 * The list is built only if none exists yet; otherwise the raw result is filtered again and
	 * the items reloaded.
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
		// Stops change callbacks once the fragment leaves its activity. They are on the raw
		// result, which a filter may have replaced in realmResult.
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
		// The loader needs a layout to sit in, and subclasses can suppress it with
		// shouldShowLoader or adjust it in addLoadingViewParams before it shows.
		if( baseLayout != null && shouldShowLoader() )
			addLoadingViewParams( LoadingView.with( context ).into( baseLayout ).color( Color.GRAY ) ).show();
		// realmList is built in onViewCreated, so calling fetchData before then fails on null.
		realmList.fetch(deleteIfNotExists);
	}


	protected void loadDataList()
	{
		// Nothing loads until onViewCreated has run and an adapter is set.
		if( listItems == null || realmResult == null || adapter == null)
			return;

		listItems.clear();
		if( !realmResult.isEmpty())
		{
			if (currentLimit != NO_LIMIT || currentOffset != NO_LIMIT)
			{
				// The normalised offset is stored, so after only a limit of 5 is set,
				// getCurrentOffset returns 0 rather than NO_LIMIT.
				currentOffset = currentOffset != NO_LIMIT ? currentOffset : 0;
				// Offset 10, limit 5, size 12 gives items 10 and 11. With NO_LIMIT every item from
				// the offset on is added.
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


	protected void setArrayAdapter( ArrayAdapter<T> adapter )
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
	 * A new limit takes effect on the next loadDataList; setting it does not reload the list.
	 */
	public void setResultLimit( int limit )
	{
		currentLimit = limit;
	}


	/**
	 * A new offset also waits for the next loadDataList.
	 */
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


	public boolean shouldShowLoader()
	{
		return true;
	}


	public LoadingView addLoadingViewParams( LoadingView loadingView)
	{
		return loadingView;
	}

	/**
	 * This loader is shown without the gray color and without the addLoadingViewParams hook that
	 * fetchData uses.
	 */
	public void showLoader() {
		if (baseLayout != null) {
			LoadingView.with(context).into(baseLayout).show();
		}
	}

	public void hideLoader() {
		if (baseLayout != null) {
			LoadingView.with(context).into(baseLayout).remove();
		}
	}


	/**
	 * Ends any loader shown by fetchData once the fetch succeeds.
	 */
	protected void onNetworkSuccess()
	{
		if (baseLayout != null) {
			LoadingView.with(context).into(baseLayout).remove();
		}
	}

	protected void onNetworkError()
	{
		if (baseLayout != null) {
			LoadingView.with(context).into(baseLayout).remove();
		}
	}
}
