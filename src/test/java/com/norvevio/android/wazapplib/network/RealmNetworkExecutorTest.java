/*
 * Robolectric tests of RealmNetworkExecutor against the test backend, sharing a default Realm and
 * a ServiceWS built in setUp. The fetch helper runs executeList and blocks until onSuccess hands
 * over the list. The tests check three things: a list reply is stored, and deleteIfNotInList
 * removes rows absent from it; a refresh keeps a locally set favorite while taking the served
 * values; and both an HTTP error and a network failure reach onError without storing anything.
 */
package com.norvevio.android.wazapplib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.libTools.LibTools;
import com.norvevio.android.wazapplib.model.Creator;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.model.Ad;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.model.Partner;
import com.norvevio.industrie.network.ServiceWS;
import com.norvevio.industrie.network.ServiceWazadata;
import com.norvevio.industrie.tools.Statics;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmNetworkExecutorTest {
    private Realm realm;
    private ServiceWS ws;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        // Realm.init must run before getDefaultInstance.
        Realm.init(RuntimeEnvironment.getApplication());
        realm = Realm.getDefaultInstance();
        ws = LibTools.getServiceWithInterceptor(Statics.URL_INDUSTRIE_WS, ServiceWS.class, false, null);
    }

    private <T extends RealmObject> List<T> fetch(Call<JsonElement> call, Creator<T> creator, boolean deleteIfNotInList) {
        final List<T> got = new ArrayList<>();
        // A one-element array, so the anonymous callback can set a flag that the enclosing method
        // reads.
        final boolean[] done = {false};
        RealmNetworkExecutor.executeList(call, new RealmNetworkExecutor.RealmNetworkCallback<List<T>>() {
            @Override
            public void onSuccess(List<T> instance) {
                got.addAll(instance);
                done[0] = true;
            }
        }, creator, realm, deleteIfNotInList);
        // Blocks until onSuccess has run, since only onSuccess sets the flag.
        TestSupport.waitFor("the list", () -> done[0]);
        return got;
    }

    private Set<String> storedPartnerIds() {
        Set<String> ids = new TreeSet<>();
        for (Partner p : realm.where(Partner.class).findAll())
            ids.add(p.getId());
        return ids;
    }

    @Test
    public void executeListStoresTheReplyAndDeletesWhatItNoLongerHolds() {
        Set<String> served = new TreeSet<>();
        for (JsonElement p : BackendServer.seed("partners").getAsJsonArray())
            served.add(p.getAsJsonObject().get("id").getAsString());
        realm.beginTransaction();
        // A partner the seed is expected not to contain, written inside a transaction as Realm
        // requires.
        realm.copyToRealmOrUpdate(new Gson().fromJson("{\"id\":\"gone\",\"title\":\"Old partner\"}", Partner.class));
        realm.commitTransaction();

        // With deleteIfNotInList false, the reply is stored beside the old rows: with three seeded
        // partners, four ids end up stored, the three plus "gone".
        assertEquals(served.size(), fetch(ws.getPartnerList(), new Partner.PartnerCreator(), false).size());
        Set<String> expected = new TreeSet<>(served);
        expected.add("gone");
        assertEquals(expected, storedPartnerIds());

        // With true, rows missing from the reply are deleted, leaving exactly the served ids.
        fetch(ws.getPartnerList(), new Partner.PartnerCreator(), true);
        assertEquals(served, storedPartnerIds());
    }

    @Test
    public void aRefreshKeepsTheStoredFavoriteThatTheReplyLacks() {
        ServiceWazadata wazadata = LibTools.getServiceWithInterceptor(Statics.URL_INDUSTRIE_WAZADATA, ServiceWazadata.class, false, null);
        fetch(wazadata.exhibitorsList("key"), new Exhibitor.ExhibitorCreator(), true);
        Exhibitor stored = realm.where(Exhibitor.class).equalTo("id_exposant", "101").findFirst();
        realm.beginTransaction();
        // Set locally inside a transaction, giving a value the next reply lacks.
        stored.setFavorite(true);
        realm.commitTransaction();

        fetch(wazadata.exhibitorsList("key"), new Exhibitor.ExhibitorCreator(), true);
        Exhibitor again = realm.where(Exhibitor.class).equalTo("id_exposant", "101").findFirst();
        // The refresh keeps the local favorite, while the name comes from the reply.
        assertTrue(again.getFavorite());
        assertEquals("Acier Dupont", again.getRaison_sociale());
    }

    @Test
    public void aFailedReplyReachesOnError() {
        final List<Response> errors = new ArrayList<>();
        RealmNetworkExecutor.RealmNetworkCallback<Ad> callback = new RealmNetworkExecutor.RealmNetworkCallback<Ad>() {
            @Override
            public void onError(Response errorBody) {
                errors.add(errorBody);
            }
        };
        // An unknown ad type gets a 404 from the backend, which is passed to onError as the
        // Response.
        RealmNetworkExecutor.execute(ws.getAd("no-such-type"), callback, new Ad.AdCreator(), realm);
        TestSupport.waitFor("the error reply", () -> errors.size() == 1);
        assertNotNull(errors.get(0));
        assertEquals(404, errors.get(0).code());

        // With the backend unreachable, the call fails without a reply, so onError receives null.
        BackendServer.unreachable(true);
        RealmNetworkExecutor.execute(ws.getAd("ad"), callback, new Ad.AdCreator(), realm);
        TestSupport.waitFor("the network failure", () -> errors.size() == 2);
        assertNull(errors.get(1));
        // Neither error stored an Ad.
        assertTrue(realm.where(Ad.class).findAll().isEmpty());
    }
}
