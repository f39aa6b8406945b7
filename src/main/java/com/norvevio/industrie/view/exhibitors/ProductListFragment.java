/*
 * Lists the products (Element) of one exhibitor under the products title, using
 * HeaderListFragment. The builder reads Element objects from the default Realm, with null passed
 * for the call and the creator. getFilteredRealmResult narrows the list to the exhibitor's
 * elements. setExhibitor stores the exhibitor, refreshes the result and shows the fragment.
 */
package com.norvevio.industrie.view.exhibitors;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Element;
import com.norvevio.industrie.model.ExhibitorDetail;

import io.realm.RealmResults;

public class ProductListFragment extends HeaderListFragment<Element> {

    private BindableArrayAdapter<Element> bindableArrayAdapter;
    private ExhibitorDetail exhibitor;

    @Override
    protected RealmNetworkList.Builder<Element> getListBuilder(){
        return new RealmNetworkList.Builder<Element>().call(null).creator(null).resClass(Element.class).realm(BaseApplication.getDefaultRealm());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.product_list_item;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.products));
    }

    @Override
    protected RealmResults<Element> getFilteredRealmResult(RealmResults<Element> results) {
        // Returns null until an exhibitor is set, or once its elements list is no longer valid.
        // Otherwise it returns all of that exhibitor's elements.
        return (exhibitor != null && exhibitor.getElements().isValid()) ? exhibitor.getElements().where().findAll() : null;
    }

    /**
     * When the fragment is not attached to an activity, nothing happens, and the exhibitor is not
     * stored.
     */
    public void setExhibitor(ExhibitorDetail val) {
        if (getActivity() != null) {
            exhibitor = val;
            refreshRealmResult();
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        }
    }
}
