/*
 * Binds Show records to Realm through RealmNetworkList; the conference list comes from
 * ServiceAPI.getShowList and each entry is converted with Show.ShowCreator. The constructors and
 * getBuilder differ only in where the realm and the service come from.
 */
package com.norvevio.industrie.network.realmNetworkRequest;

import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.network.ServiceAPI;
import com.norvevio.industrie.tools.Tools;

import io.realm.Realm;

public class ShowRealmList extends RealmNetworkList<Show> {

    public ShowRealmList(Realm r) {
        super(r, Tools.getServiceAPI().getShowList(), Show.class, new Show.ShowCreator());
    }

    /**
     * Uses the application's default Realm and the shared ServiceAPI from Tools.
     */
    public ShowRealmList() {
        super(BaseApplication.getDefaultRealm(), Tools.getServiceAPI().getShowList(), Show.class, new Show.ShowCreator());
    }

    public static RealmNetworkList.Builder<Show> getBuilder(Realm r, ServiceAPI serviceAPI) {
        return new RealmNetworkList.Builder<Show>()
                .realm(r)
                .call(serviceAPI.getShowList())
                .resClass(Show.class)
                .creator(new Show.ShowCreator());
    }

    /**
     * Passes a null call, so this builder carries no network request, only the realm, the class
     * and the creator.
     */
    public static RealmNetworkList.Builder<Show> getLocalBuilder(Realm r) {
        return new RealmNetworkList.Builder<Show>()
                .realm(r)
                .call(null)
                .resClass(Show.class)
                .creator(new Show.ShowCreator());
    }
}
