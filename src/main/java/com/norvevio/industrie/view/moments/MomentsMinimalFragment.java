/*
 * Compact moments list with a result limit of 3, sorted by sdate with the newest first, and a
 * see-more button that opens MomentsListActivity. It gives the shared RealmListViewStepFragment
 * base its own layout, list view and root layout, then sets the adapter and the limit before
 * loading data. The click on moments_minimal_see_more reaches onShowMoreClick through the
 * ButterKnife binding made in onViewCreated.
 */
package com.norvevio.industrie.view.moments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevio.android.wazapplib.base.RealmListViewStepFragment;
import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.model.Moment;
import com.norvevio.industrie.network.realmNetworkRequest.MomentRealmList;

import io.realm.RealmResults;
import io.realm.Sort;

public class MomentsMinimalFragment extends RealmListViewStepFragment<Moment> {


    @Override
    protected RealmNetworkList.Builder<Moment> getListBuilder() {
        return MomentRealmList.getBuilder();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_moments_minimal, container, false);
        // The inherited listView is taken from this layout, so the base class works on it.
        listView = (ListView) view.findViewById(R.id.moments_minimal_listView);
        return view;
    }

    @Override
    protected RelativeLayout getBaseLayoutView(View rootView) {
        return (RelativeLayout)rootView.findViewById(R.id.list_root);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding needs the view from onCreateView to find the see-more button and wire its
        // click.
        ButterKnife.bind(this, view);
        BindableArrayAdapter<Moment> bindableArrayAdapter = new BindableArrayAdapter<>(context, R.layout.moment_minimal_list_item, listItems);
        setArrayAdapter(bindableArrayAdapter);
        // The limit is set before fetchData and loadDataList, so both calls see it.
        setResultLimit(3);
        fetchData();
        loadDataList();
    }

    @OnClick(R.id.moments_minimal_see_more)
    public void onShowMoreClick() {
        startActivity(new Intent(context, MomentsListActivity.class));
    }

    @Override
    protected RealmResults<Moment> getFilteredRealmResult(RealmResults<Moment> realmResults) {
        return realmResults
                .where()
                .findAllSorted("sdate", Sort.DESCENDING);
    }
}
