/*
 * Lists products from the default Realm and refreshes them from the service at most about once an
 * hour unless the list is empty. getFilteredRealmResult keeps elements that have a name in the
 * current language and contain the search text. When a SearchHandler is set, it also keeps only
 * elements whose idExposant belongs to exhibitors matching the handler's sector, country and
 * nomenclature. onNetworkSuccess records the call time that fetchData checks. Tapping a row opens
 * the element's exhibitor and remembers the position, which onResume restores.
 */
package com.norvevio.industrie.view.exhibitors;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.norvevio.android.wazapplib.base.RealmListViewStepFragment;
import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Element;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.model.Nomenclature;
import com.norvevio.industrie.model.Secteur;
import com.norvevio.industrie.network.realmNetworkRequest.ElementRealmList;
import com.norvevio.industrie.tools.Storage;
import com.norvevio.industrie.tools.Tools;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

public class ProductFullListFragment extends RealmListViewStepFragment<Element> {

    /**
     * Compared in fetchData with the milliseconds elapsed since the last successful call.
     */
    private static final Long SERVICE_CALL_INTERVAL = 3600000L; // une heure
    /**
     * Position of the last tapped row; onResume scrolls back to it.
     */
    private int item = 0;
    private BindableArrayAdapter<Element> bindableAdapter;
    private FilterFragment.SearchHandler searchHandler;
    /**
     * Only the empty string turns off the text filter in getFilteredRealmResult.
     */
    private String searchFilter;

    public void setSearchHandler(FilterFragment.SearchHandler searchHandler) {
        this.searchHandler = searchHandler;
    }

    public void setSearchFilter(String searchFilter){
        this.searchFilter = searchFilter;
    }

    @BindView(R.id.product_full_list_item)
    LinearLayout viewg;

    @Override
    public void onResume(){
        super.onResume();
        listView.setSelection(item);
    }

    @Override
    protected RealmNetworkList.Builder<Element> getListBuilder(){
        return ElementRealmList.getBuilder(BaseApplication.getDefaultRealm(), Tools.getServiceWazadata());
    }

    @Override
    protected RealmResults<Element> getFilteredRealmResult(RealmResults<Element> results) {
        RealmQuery<Element> query = results.where();
        // Drops elements whose name field for the current language is empty.
        query = query.isNotEmpty(Tools.getStringForLocale("nom_en", "nom_fr"));
        // The search text is matched case-insensitively against the name in the current language.
        // findAll().where() runs the query built so far and starts a new query on its results.
        if(!"".equals(searchFilter)){
            if(Tools.isDefaultLanguage())
                query = query.contains("nom_en", searchFilter, Case.INSENSITIVE).findAll().where();
            else
                query = query.contains("nom_fr", searchFilter, Case.INSENSITIVE).findAll().where();
        }

        RealmResults<Element> r;
        // Without a handler, the result is every remaining element, sorted by its name in the
        // current language.
        if(searchHandler == null) {
            r = Tools.isDefaultLanguage() ? query.findAllSorted("nom_en") : query.findAllSorted("nom_fr");
        } else {
            // Builds the exhibitor query from the handler's criteria. The sector criterion is
            // passed through twice.
            RealmQuery<Exhibitor> queryExh = BaseApplication.getDefaultRealm().where(Exhibitor.class);
            queryExh = addSectorSearch(queryExh);
            queryExh = addCountrySearch(queryExh);
            queryExh = addNomenclatureSearch(queryExh);
            queryExh = addSectorSearch(queryExh);
            RealmResults<Exhibitor> res = queryExh.findAll();
            Log.d("ProductsFilter", "Exhibitor matching filter: " + res.size());
            // If exhibitors A and B match, the group becomes (idExposant = A or A or B). The first
            // exhibitor appears twice, which selects the same set as listing each once.
            if(!res.isEmpty()){
                query = query.beginGroup().equalTo("idExposant", res.get(0).getId_exposant());
                for(Exhibitor exh : res)
                    query = query.or().equalTo("idExposant", exh.getId_exposant());
                query = query.endGroup();
            } else {
                // When no exhibitor matches, elements are restricted to idExposant "-1" instead of
                // being left unfiltered.
                query = query.equalTo("idExposant", "-1");
            }
            r = Tools.isDefaultLanguage() ? query.findAllSorted("nom_en") : query.findAllSorted("nom_fr");
        }
        return r;
    }

    @Override
    public boolean shouldShowLoader() {
        // The loader shows only while the current result is empty.
        return realmResult.isEmpty();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindableAdapter = new BindableArrayAdapter<Element>(context, R.layout.product_full_list_item, listItems);
        setArrayAdapter(bindableAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listItems directly and is saved for onResume.
                Element element = listItems.get(position);
                ProductFullListFragment.this.item = position;
                // Looks the exhibitor up locally. If it is found, the detail screen opens with its
                // id as the "id" extra and an analytics action carries the product name. If not,
                // an error toast is shown instead.
                Exhibitor exhibitor = BaseApplication.getDefaultRealm().where(Exhibitor.class).equalTo("id_exposant", element.getIdExposant()).findFirst();
                if (exhibitor != null) {
                    Intent intent = new Intent(context, ExhibitorDetailActivity.class);
                    intent.putExtra("id", element.getIdExposant());
                    startActivity(intent);
                    BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.View, Analytics.Action.Product, element.getNom());
                }  else {
                    Toast.makeText(context, R.string.error_product, Toast.LENGTH_LONG).show();
                }
            }
        });
        // fetchData may start a service call before the list is loaded.
        fetchData();
        loadDataList();
    }

    @Override
    protected void fetchData(){
        Long lastCall = Storage.Session.with(context).getLastServiceCallProducts();
        Long now = new Date().getTime();
        // With the last call at T, a check at T+30 min calls the service only if the result is
        // empty with no search text and no handler. A check at T+61 min always calls it. A stored
        // 0 means no call has been recorded.
        if(lastCall == 0 || now - lastCall > SERVICE_CALL_INTERVAL || (realmResult.size() == 0 && (searchFilter == null || searchFilter.isEmpty()) && searchHandler == null)) {
            super.fetchData();
        }
    }

    /**
     * Filters on country_code only when the handler has a pays; otherwise the query is returned
     * unchanged.
     */
    private RealmQuery<Exhibitor> addCountrySearch(RealmQuery<Exhibitor> query){
        return searchHandler.getPays() != null ?
                query.equalTo("country_code", searchHandler.getPays().getCode())
                :
                query;
    }

    /**
     * The nomenclature criterion is added only when the query so far finds at least one exhibitor.
     * If it finds none, it stays unchanged and still finds none.
     */
    private RealmQuery<Exhibitor> addNomenclatureSearch(RealmQuery<Exhibitor> query){
        Nomenclature nomenclatureType = searchHandler.getNomenclature();
        if(nomenclatureType != null) {
            RealmResults<Exhibitor> res = query.findAll();
            if (!res.isEmpty() && res.isValid()) {
                query = query.equalTo("nomenclatures.id", nomenclatureType.getId());
            }
        }
        return query;
    }

    /**
     * Like addNomenclatureSearch, the sector criterion is added only when the query so far finds
     * at least one exhibitor.
     */
    private RealmQuery<Exhibitor> addSectorSearch(RealmQuery<Exhibitor> query){
        Secteur sector = searchHandler.getSector();
        if(sector != null) {
            RealmResults<Exhibitor> res = query.findAll();
            if (!res.isEmpty() && res.isValid()) {
                query = query.equalTo("sectors.idSecteur", sector.getIdSecteur());
            }
        }
        return query;
    }

    @Override
    protected void onNetworkSuccess(){
        super.onNetworkSuccess();
        // The time is stored only after a success, so a failed call leaves the old time and the
        // interval check still allows a new call.
        Storage.Session.with(context).setLastServiceCallProducts(new Date().getTime());
    }
}
