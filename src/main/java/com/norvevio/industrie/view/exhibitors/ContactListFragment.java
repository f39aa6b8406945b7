/*
 * Lists the contacts of one exhibitor, taken from that exhibitor's own Realm contact list and not
 * from a network call. The activity passes the exhibitor in through setExhibitor, which refreshes
 * the base class's results and shows the fragment. getFilteredRealmResult then queries that
 * exhibitor's contacts. The view sets only its title on creation and loads no data until an
 * exhibitor arrives.
 */
package com.norvevio.industrie.view.exhibitors;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Contact;
import com.norvevio.industrie.model.ExhibitorDetail;

import io.realm.RealmResults;

public class ContactListFragment extends HeaderListFragment<Contact> {


    private BindableArrayAdapter<Contact> bindableArrayAdapter;
    private ExhibitorDetail exhibitor;


    public ContactListFragment() {
        super();
    }


    @Override
    protected RealmNetworkList.Builder<Contact> getListBuilder() {
        // Same Realm-only builder as the brand list: no call and no creator, only the Contact
        // class and the default Realm.
        return (new RealmNetworkList.Builder<Contact>())
                .call(null)
                .creator(null)
                .resClass(Contact.class)
                .realm(BaseApplication.getDefaultRealm());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.contacts));
    }

    @Override
    protected RealmResults<Contact> getFilteredRealmResult(RealmResults<Contact> realmResult) {
        // Yields null until an exhibitor is set, or while its contact list is no longer valid, as
        // after its Realm is closed or its owner deleted. Otherwise an empty query over the
        // contacts turns the list into RealmResults the base class can show.
        return exhibitor != null && exhibitor.getContacts().isValid() ? exhibitor.getContacts().where().findAll() : null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.contact_list_item;
    }


    /**
     * Must be called after the fragment is attached. An earlier call is ignored, so
     * getFilteredRealmResult keeps returning null.
     */
    public void setExhibitor(ExhibitorDetail val) {
        if (getActivity() != null) {
            exhibitor = val;
            refreshRealmResult();
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        }
    }

}
