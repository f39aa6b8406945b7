package com.norvevio.industrie.base;

import android.app.Application;
import android.content.Intent;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.google.RegistrationIntentService;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.tools.Storage;

import io.branch.referral.Branch;
import io.realm.Realm;

/**
 * The application: sets up Realm, analytics, Branch and the push registration at start, and gives
 * every screen the default Realm, the analytics and the connected visitor.
 */
public class BaseApplication extends Application {
    private static final String ANALYTICS_TRACKING_ID = "UA-00000000-0";

    private static BaseApplication instance;
    private static Realm defaultRealm;

    /** The S3 client the gallery uploads its pictures with. */
    public AmazonS3 amazons3;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        defaultRealm = Realm.getDefaultInstance();
        RealmNetworkExecutor.setBaseContext(this);
        Analytics.getInstance().setTracker(GoogleAnalytics.getInstance(this).newTracker(ANALYTICS_TRACKING_ID));
        // Home asks Branch.getInstance() for its deep links; the auto instance makes it exist.
        Branch.getAutoInstance(this);
        // Gets the push token that Home sends to the server.
        startService(new Intent(this, RegistrationIntentService.class));
        amazons3 = new AmazonS3Client(new BasicAWSCredentials("placeholder-key", "placeholder-secret"));
        amazons3.setRegion(Region.getRegion(Regions.EU_CENTRAL_1));
        // The backend.url setting puts the bucket on this machine, addressed by path.
        String backendUrl = System.getProperty("backend.url");
        if (backendUrl != null) {
            amazons3.setEndpoint(backendUrl);
            amazons3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
    }

    /**
     * The Realm of the main thread.
     */
    public static Realm getDefaultRealm() {
        return defaultRealm;
    }

    public static Analytics getAnalyticsInstance() {
        return Analytics.getInstance();
    }

    /**
     * The stored visitor whose id the session holds, from the main thread's Realm; null when nobody
     * is logged in.
     */
    public static User getConnectedVisitor() {
        return connectedVisitorIn(getDefaultRealm());
    }

    /**
     * The connected visitor read through a Realm of the calling thread, so it may be called from
     * any thread (Creators run inside Realm transactions); null when nobody is logged in.
     */
    public static User getConnectedVisitorInstance() {
        return connectedVisitorIn(Realm.getDefaultInstance());
    }

    private static User connectedVisitorIn(Realm realm) {
        String id = Storage.Session.with(instance).getLoggedUserId();
        if (id.isEmpty()) {
            return null;
        }
        return realm.where(User.class).equalTo("idVisiteur", id).findFirst();
    }

    /**
     * Forgets the connected visitor: the session's id, the stored visitor and the favorite flags
     * of the stored exhibitors and shows.
     */
    public static void logoutVisitor() {
        User visitor = getConnectedVisitor();
        Storage.Session.with(instance).resetUser();
        getDefaultRealm().beginTransaction();
        if (visitor != null) {
            visitor.deleteFromRealm();
        }
        for (Exhibitor e : getDefaultRealm().where(Exhibitor.class).equalTo("favorite", true).findAll()) {
            e.setFavorite(false);
        }
        for (Show s : getDefaultRealm().where(Show.class).equalTo("favorite", true).findAll()) {
            s.setFavorite(false);
        }
        getDefaultRealm().commitTransaction();
    }
}
