/*
 * Binds the Realm-backed list to a BindableArrayAdapter that gets its view holders from
 * onCreateViewHolder, and sends item clicks to onListItemClick. It then shows the stored items
 * and, by default, starts a fetch that deletes missing items. Subclasses supply the item layout
 * and configure the RealmNetworkList builder from which the parent fragment builds its list.
 */
package com.norvevio.android.wazapplib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.norvevio.android.wazapplib.base.baseAdapter.BaseViewHolder;
import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;

import io.realm.RealmObject;

import java.util.List;

public abstract class BindableRealmListViewFragment<T extends RealmObject> extends RealmListViewStepFragment<T>
{

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// The adapter has to exist before loadDataList below, which does nothing while adapter is
		// null. By default it gets listItems, which loadDataList refills in place.
		setArrayAdapter(new BindableArrayAdapter<T>(context, getItemResource(), getDataList()){

			@Override
			protected BaseViewHolder<T> createViewHolder(int position)
			{
				return BindableRealmListViewFragment.this.onCreateViewHolder(position);
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The cast is unchecked; the adapter's items are taken to be of type T.
				BindableRealmListViewFragment.this.onListItemClick(position, (T) parent.getItemAtPosition(position));
			}
		});

		// realmResult was set by the parent's onViewCreated, so the stored items show at once,
		// before any fetch returns.
		loadDataList();
		if (shouldFetchDataOnCreation())
			fetchData(fetchDataWithDelete());
	}


	@Override
	protected RealmNetworkList.Builder<T> getListBuilder()
	{
		return createBuilder(new RealmNetworkList.Builder<T>());
	}


	protected abstract RealmNetworkList.Builder<T> createBuilder(RealmNetworkList.Builder<T> builder);

	protected abstract int getItemResource();

	protected BaseViewHolder<T> onCreateViewHolder(int position)
	{
		// With this default no view holders are made; subclasses override it.
		return null;
	}


	protected void onListItemClick(int position, T data)
	{

	}


	protected boolean shouldFetchDataOnCreation()
	{
		return true;
	}

	protected List<T> getDataList()
	{
		return listItems;
	}

	@Override
	public boolean shouldShowLoader()
	{
		// The loader shows only when no items are stored yet, so a refresh of a list that already
		// has data shows no loader.
		return realmResult.isEmpty();
	}

	protected boolean fetchDataWithDelete()
	{
		return true;
	}
}
