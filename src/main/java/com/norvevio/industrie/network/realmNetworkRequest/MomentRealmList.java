/*
 * Binds Moment records to the application's default Realm through RealmNetworkList and fetches the
 * moment list from ServiceWS in the device language.
 */
package com.norvevio.industrie.network.realmNetworkRequest;

import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Moment;
import com.norvevio.industrie.tools.Tools;

import java.util.Locale;

public class MomentRealmList extends RealmNetworkList<Moment> {
    public MomentRealmList() {
        // The language sent is fr for a French device locale and en for any other; a German
        // locale, for example, yields en.
        super(
                BaseApplication.getDefaultRealm(),
                Tools.getServiceWS().getMomentList(Locale.getDefault().getLanguage().equalsIgnoreCase("fr") ? "fr" : "en"),
                Moment.class,
                new Moment.MomentCreator()
        );
    }

    public static RealmNetworkList.Builder<Moment> getBuilder() {
        // Applies the constructor's locale rule, evaluated at the moment the builder is requested.
        String userLocale = Locale.getDefault().getLanguage().equalsIgnoreCase("fr") ? "fr" : "en";
        return new RealmNetworkList.Builder<Moment>()
                .resClass(Moment.class)
                .realm(BaseApplication.getDefaultRealm())
                .creator(new Moment.MomentCreator())
                .call(Tools.getServiceWS().getMomentList(userLocale));
    }
}
