/*
 * Binds Element records to Realm through RealmNetworkList; the records come from
 * ServiceWazadata.getElements and each one is built with Element.ElementCreator.
 */
package com.norvevio.industrie.network.realmNetworkRequest;

import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.model.Element;
import com.norvevio.industrie.network.ServiceWazadata;

import io.realm.Realm;
import io.realm.RealmResults;

public class ElementRealmList extends RealmNetworkList<Element> {

    public ElementRealmList(Realm r, ServiceWazadata service, String key) {
        super(r, service.getElements(), Element.class, new Element.ElementCreator());
    }

    /**
     * Left empty, so this class does nothing of its own when the stored results change.
     */
    @Override
    protected void onRealmChanged(RealmResults<Element> result) {
    }

    /**
     * Each call creates a new Retrofit Call, which matters because a Retrofit Call can only be
     * executed once.
     */
    public static RealmNetworkList.Builder<Element> getBuilder(Realm r,
                                                               ServiceWazadata service) {
        return new RealmNetworkList.Builder<Element>()
                .realm(r)
                .call(service.getElements())
                .resClass(Element.class)
                .creator(new Element.ElementCreator());
    }
}
