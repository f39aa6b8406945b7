/*
 * Lists the nomenclatures of one exhibitor under a header titled with the nomenclature string. The
 * list builder gets no call and no creator, and rows come from the exhibitor's own nomenclature
 * list, so nothing is listed until setExhibitor supplies an exhibitor.
 */
package com.norvevio.industrie.view.exhibitors;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.ExhibitorDetail;
import com.norvevio.industrie.model.NomenclatureInExhib;

import io.realm.RealmResults;

public class NomenclatureListFragment extends HeaderListFragment<NomenclatureInExhib> {

    private BindableArrayAdapter<NomenclatureInExhib> bindableArrayAdapter;
    private ExhibitorDetail exhibitor;

    @Override
    protected RealmNetworkList.Builder<NomenclatureInExhib> getListBuilder() {
        return new RealmNetworkList.Builder<NomenclatureInExhib>()
                .call(null)
                .creator(null)
                .resClass(NomenclatureInExhib.class)
                .realm(BaseApplication.getDefaultRealm());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.nomenclature));
    }

    @Override
    protected RealmResults<NomenclatureInExhib> getFilteredRealmResult(RealmResults<NomenclatureInExhib> realmResult) {
        // Ignores its argument and queries the exhibitor's own list instead; it returns null when
        // no exhibitor is set or that Realm list is no longer valid.
        return exhibitor != null && exhibitor.getNomenclatures().isValid() ? exhibitor.getNomenclatures().where().findAll() : null;
    }

    public void setExhibitor(ExhibitorDetail val) {
        // While detached the call does nothing at all, not even storing the exhibitor.
        // commitAllowingStateLoss lets the show go through even after state has been saved.
        if (getActivity() != null) {
            exhibitor = val;
            refreshRealmResult();
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.nomenclature_list_item;
    }
}
