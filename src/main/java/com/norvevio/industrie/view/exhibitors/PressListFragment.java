/*
 * Lists the press entries of one exhibitor under the press title, using HeaderListFragment.
 * getFilteredRealmResult narrows the list to the presses of the stored exhibitor. setExhibitor
 * stores that exhibitor, refreshes the result and shows the fragment through the activity's
 * fragment manager. onViewCreated loads the list right away, before any exhibitor is set.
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
import com.norvevio.industrie.model.Press;

import io.realm.RealmResults;

public class PressListFragment extends HeaderListFragment<Press> {

    private BindableArrayAdapter<Press> bindableArrayAdapter;
    private ExhibitorDetail exhibitor;

    @Override
    protected RealmNetworkList.Builder<Press> getListBuilder(){
        // Passes null for both the call and the creator, and reads Press objects from the default
        // Realm.
        return new RealmNetworkList.Builder<Press>().call(null).creator(null).resClass(Press.class).realm(BaseApplication.getDefaultRealm());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.press_list_item;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.press));
        loadDataList();
    }

    @Override
    protected RealmResults<Press> getFilteredRealmResult(RealmResults<Press> results) {
        // Returns null until an exhibitor is set, or once its presses list is no longer valid.
        // Otherwise it returns all of that exhibitor's presses.
        return (exhibitor != null && exhibitor.getPresses().isValid()) ? exhibitor.getPresses().where().findAll() : null;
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
