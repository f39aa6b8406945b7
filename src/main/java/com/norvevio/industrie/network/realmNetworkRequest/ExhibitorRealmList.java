/*
 * Binds Exhibitor records to Realm through RealmNetworkList, either through the constructor or
 * through a preconfigured builder. The records are fetched with ServiceWazadata.exhibitorsList and
 * each one is converted with Exhibitor.ExhibitorCreator.
 */
package com.norvevio.industrie.network.realmNetworkRequest;

import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.network.ServiceWazadata;

import io.realm.Realm;
import io.realm.RealmResults;

public class ExhibitorRealmList extends RealmNetworkList<Exhibitor> {

    public ExhibitorRealmList(Realm r, ServiceWazadata service, String key) {
        // The key is forwarded as the key query parameter of the exhibitors request.
        super(r, service.exhibitorsList(key), Exhibitor.class, new Exhibitor.ExhibitorCreator());
    }

    @Override
    protected void onRealmChanged(RealmResults<Exhibitor> result) {
    }

    /**
     * Returns a builder holding a fresh exhibitorsList call, so each builder gets its own
     * single-use Retrofit Call.
     */
    public static RealmNetworkList.Builder<Exhibitor> getBuilder(Realm r,
                                                                 ServiceWazadata service,
                                                                 String key) {
        return new RealmNetworkList.Builder<Exhibitor>()
                .realm(r)
                .call(service.exhibitorsList(key))
                .resClass(Exhibitor.class)
                .creator(new Exhibitor.ExhibitorCreator());
    }
}
