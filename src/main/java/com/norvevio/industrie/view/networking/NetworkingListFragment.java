/*
 * Shows visitors from the server in a list filtered both by a search text and by a rule each
 * subclass supplies through addFilter. createBuilder fetches the networking user list into the
 * default Realm, and once that succeeds onNetworkSuccess also fetches the connected visitor's
 * contacts. getFilteredRealmResult then narrows the stored visitors, leaving out the connected
 * visitor, and loadDataList toggles the empty text from the resulting item count. setFilter stores
 * the search text and refreshes the results, and both the contact fetch and the filtering depend
 * on a connected visitor being present.
 */
package com.norvevio.industrie.view.networking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevio.android.wazapplib.base.BindableRealmListViewFragment;
import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.model.Visitor;
import com.norvevio.industrie.tools.Tools;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Fragment which show a networking list loaded from a server.
 */
public abstract class NetworkingListFragment extends BindableRealmListViewFragment<Visitor> {

    @BindView(R.id.networking_list_title)
    TextView listTitle;

    private TextView           emptyText;
    private String             filter;
    private User               currentUser;

    @Override
    protected RealmNetworkList.Builder<Visitor> createBuilder(
            final RealmNetworkList.Builder<Visitor> pBuilder
    ) {
        // Configures the base list to load the networking user list and store it as Visitor
        // objects in the default Realm.
        return pBuilder
                .call(Tools.getServiceWS().getNetworkingUserList())
                .realm(BaseApplication.getDefaultRealm())
                .creator(Visitor.getCreatorInstance())
                .resClass(Visitor.class);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View v = LayoutInflater.from(context).inflate(R.layout.networking_list_fragment, container,
                false
        );

        // listView is looked up here rather than bound, and emptyText stays null if the layout
        // lacks it, which loadDataList checks for.
        listView = (ListView) v.findViewById(R.id.listview);
        emptyText = (TextView) v.findViewById(R.id.empty_text);

        return v;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds listTitle; setTitle relies on this, so call it only after the view is created.
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getItemResource() {
        return R.layout.networking_list_item;
    }

    @Override
    protected boolean fetchDataWithDelete() {
        return true;
    }

    /**
     * A new filter re-runs the Realm filtering at once; null and empty text both mean no search.
     */
    public void setFilter(final String pFilter) {
        filter = pFilter;
        refreshRealmResult();
    }

    /**
     * title is a string resource id, passed to TextView.setText(int).
     */
    public void setTitle(final int title) {
        listTitle.setText(title);
    }

    @Override
    protected void onNetworkSuccess() {
        super.onNetworkSuccess();
        // With no connected visitor there are no contacts to fetch.
        currentUser = BaseApplication.getConnectedVisitorInstance();
        if (currentUser == null) {
            return;
        }
        // Contacts are fetched with a separate creator into the same default Realm.
        RealmNetworkExecutor.executeList(Tools.getServiceWS().getContacts(currentUser.getIdVisiteur()),
                                         new RealmNetworkExecutor.RealmNetworkCallback<List<Visitor>>() {
                                             @Override
                                             public void onSuccess(final List<Visitor> instance) {
                                                 super.onSuccess(instance);
                                             }
                                         }, Visitor.getCreatorForContactsInstance(),
                                         BaseApplication.getDefaultRealm(), false
        );
    }

    @Override
    protected RealmResults<Visitor> getFilteredRealmResult(
            final RealmResults<Visitor> results
    ) {
        // Read on every filtering pass rather than kept from onNetworkSuccess, so the result
        // follows the current connection.
        currentUser = BaseApplication.getConnectedVisitorInstance();
        RealmResults<Visitor> filteredResults = null;
        if (currentUser == null) {
            //no connected user: return an empty realmResult
            filteredResults = results.where().equalTo("idVisiteur", "-1").findAll();
        } else {
            RealmQuery<Visitor> baseQuery = null;
            // Each of the four fields is matched as a case-insensitive substring and any one match
            // is enough, with the function field chosen by Tools.getStringForLocale between
            // fonctionEn and fonctionFr; for example, filter "ab" keeps a visitor whose societe is
            // "Fabrika".
            if (filter != null && !filter.isEmpty()) {
                //Filter the list with a search
                baseQuery =
                        results.where().notEqualTo("idVisiteur", currentUser.getIdVisiteur())
                               .findAll().where().beginGroup().contains("nom", filter,
                                                                        Case.INSENSITIVE
                        ).or().contains("prenom", filter, Case.INSENSITIVE).or().contains(
                                "societe", filter, Case.INSENSITIVE).or().contains(
                                Tools.getStringForLocale("fonctionEn", "fonctionFr"), filter, Case.INSENSITIVE).endGroup()
                               .findAll().where();
            } else {
                // Without search text only the connected visitor is excluded.
                baseQuery =
                        results.where().notEqualTo("idVisiteur", currentUser.getIdVisiteur())
                               .findAll().where();
            }

            // The subclass's addFilter is applied last, on top of either query, so it narrows the
            // search rather than replacing it.
            filteredResults = addFilter(baseQuery).findAll();
        }
        return filteredResults;
    }

    protected abstract RealmQuery<Visitor> addFilter(RealmQuery<Visitor> query);

    @Override
    protected void loadDataList() {
        super.loadDataList();
        //if there is no data and an emptyText is linked to the fragment, show the text, else hide the text
        if (emptyText != null) {
            if (listItems.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
        }
    }
}
