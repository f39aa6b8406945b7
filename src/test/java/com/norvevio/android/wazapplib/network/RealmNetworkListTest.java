/*
 * Robolectric test of RealmNetworkList. It builds a list over the default Realm, the partner list
 * call, and the Partner class and creator, with a change listener that counts notifications. It
 * then fetches and waits for the network listener's onSuccess. Afterwards the result must hold as
 * many partners as the backend seed, and the listener must have fired.
 */
package com.norvevio.android.wazapplib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.BackendServer;

import com.norvevio.android.wazapplib.libTools.LibTools;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.model.Partner;
import com.norvevio.industrie.network.ServiceWS;
import com.norvevio.industrie.tools.Statics;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmNetworkListTest {

    @Test
    public void aFetchUpdatesTheResultAndTheListeners() {
        TestSupport.startBackend();
        Realm.init(RuntimeEnvironment.getApplication());
        // One-element arrays, so the anonymous listeners can update values the test reads.
        final int[] changes = {0};
        final boolean[] fetched = {false};
        RealmNetworkList<Partner> list = new RealmNetworkList.Builder<Partner>()
                .realm(Realm.getDefaultInstance())
                .call(LibTools.getServiceWithInterceptor(Statics.URL_INDUSTRIE_WS, ServiceWS.class, false, null).getPartnerList())
                .resClass(Partner.class)
                .creator(new Partner.PartnerCreator())
                .realmChangeListener(new RealmChangeListener<RealmResults<Partner>>() {
                    @Override
                    public void onChange(RealmResults<Partner> element) {
                        changes[0]++;
                    }
                })
                .build();
        list.setNetworkListener(new RealmNetworkList.NetworkListener() {
            @Override
            public void onSuccess() {
                fetched[0] = true;
            }

            @Override
            public void onError() {
            }
        });
        // Nothing is stored before the fetch, so the result starts empty.
        assertTrue(list.getResult().isEmpty());

        list.fetch();
        // fetch runs asynchronously, and onSuccess flips the flag this call waits on.
        TestSupport.waitFor("the fetch", () -> fetched[0]);
        assertEquals(BackendServer.seed("partners").getAsJsonArray().size(), list.getResult().size());
        // At least one change notification arrived during the fetch.
        assertTrue(changes[0] > 0);
    }
}
