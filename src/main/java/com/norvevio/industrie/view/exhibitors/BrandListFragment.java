/*
 * Shows a titled list of Brand rows read from the default Realm, built on HeaderListFragment with
 * the brand_list_item row layout. The list builder gets no network call or creator, so it queries
 * only the Realm with the Brand class. The list is loaded as soon as the view is created.
 * setExhibitor keeps the exhibitor, asks the base class to refresh its results and shows this
 * fragment.
 */
package com.norvevio.industrie.view.exhibitors;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Brand;
import com.norvevio.industrie.model.ExhibitorDetail;

import io.realm.RealmResults;

public class BrandListFragment extends HeaderListFragment<Brand> {
    private BindableArrayAdapter<Brand> bindableArrayAdapter;
    private ExhibitorDetail exhibitor;

    public BrandListFragment() {
        super();
    }


    @Override
    protected RealmNetworkList.Builder<Brand> getListBuilder() {
        // With a null call and creator, the builder is left with only the result class and the
        // default Realm to work from.
        return (new RealmNetworkList.Builder<Brand>())
                .call(null)
                .creator(null)
                .resClass(Brand.class)
                .realm(BaseApplication.getDefaultRealm());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.brands));
        loadDataList();
    }

    @Override
    protected RealmResults<Brand> getFilteredRealmResult(RealmResults<Brand> realmResult) {
        // Every Brand row the base class queried is shown as is; the exhibitor kept by
        // setExhibitor plays no part in this result.
        return realmResult;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.brand_list_item;
    }


    /**
     * A call made while the fragment has no activity is dropped and the exhibitor is not kept.
     * Otherwise the refresh runs before the show transaction, and commitAllowingStateLoss lets the
     * show go through even after the activity has saved its state.
     */
    public void setExhibitor(ExhibitorDetail val) {
        if (getActivity() != null) {
            exhibitor = val;
            refreshRealmResult();
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        }
    }
}
