/*
 * Binds Media records to the application's default Realm through RealmNetworkList; they are
 * fetched with ServiceWS.getMediaList and each one is converted with Media.MediaCreator.
 */
package com.norvevio.industrie.network.realmNetworkRequest;

import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Media;
import com.norvevio.industrie.tools.Tools;

public class MediaRealmList extends RealmNetworkList<Media> {
    public MediaRealmList() {
        super(BaseApplication.getDefaultRealm(), Tools.getServiceWS().getMediaList(), Media.class, new Media.MediaCreator());
    }

    /**
     * Sets the same realm, call, class and creator as the constructor, with a new Call for each
     * builder.
     */
    public static RealmNetworkList.Builder<Media> getBuilder() {
        return new RealmNetworkList.Builder<Media>()
                .call(Tools.getServiceWS().getMediaList())
                .creator(new Media.MediaCreator())
                .realm(BaseApplication.getDefaultRealm())
                .resClass(Media.class);
    }
}
