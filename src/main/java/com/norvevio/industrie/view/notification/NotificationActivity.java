/*
 * Shows the notification screen with its toolbar title and an analytics screen report, while the
 * nested NotificationListFragment downloads notifications from the web service into the default
 * Realm and lists them newest first. The fragment gives its base class a builder, an item layout
 * and a sort order. After each successful download it starts a second request for the connected
 * visitor's contacts, parsed with Notification's contact creator, and skips that request when no
 * visitor is connected.
 */
package com.norvevio.industrie.view.notification;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.norvevio.android.wazapplib.base.BindableRealmListViewFragment;
import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Notification;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.tools.Tools;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.Locale;

public class NotificationActivity extends BaseToolbarActivity {

    @Override
    public int getViewResource() {
        return R.layout.activity_notifications;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getToolbar().setTitle(R.string.notifications);
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        // Sent once per creation of the screen; onResume sets the same screen name again each time
        // the screen returns to the foreground.
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Notifications);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Notifications);
    }

    public static final class NotificationListFragment extends BindableRealmListViewFragment<Notification> {

        @Override
        protected AdapterView<? super ListAdapter> createListView(ViewGroup container) {
            ListView v = (ListView) super.createListView(container);

            // A zero divider height removes the gaps between rows; the cast above requires the
            // base class to create a ListView.
            v.setDividerHeight(0);

            return v;
        }

        @Override
        protected RealmNetworkList.Builder<Notification> createBuilder(final RealmNetworkList.Builder<Notification> builder) {
            // Any language code containing "fr" asks the service for French and every other one
            // for English: "fr" gives "fr", "de" gives "en".
            String lang = Locale.getDefault().getLanguage().toLowerCase();
            lang = lang.contains("fr") ? "fr" : "en";

            // Each notification from the getNotificationList response is parsed by
            // NotificationCreator and written to the default Realm.
            return builder
                    .resClass(Notification.class)
                    .creator(new Notification.NotificationCreator())
                    .realm(BaseApplication.getDefaultRealm())
                    .call(Tools.getServiceWS().getNotificationList(lang));
        }

        @Override
        protected int getItemResource() {
            return R.layout.notification_list_item;
        }

        @Override
        protected RealmResults<Notification> getFilteredRealmResult(RealmResults<Notification> results) {
            // Sorts by the cdate field, newest first; Realm throws if Notification has no field of
            // that name.
            return results.where().findAllSorted("cdate", Sort.DESCENDING);
        }

        @Override
        protected void onNetworkSuccess() {
            // The base success handling runs first, and only then the contact request starts.
            super.onNetworkSuccess();
            // Post processing: fetching notification.contact
            fetchNotificationsNetworking();
        }

        /**
         * Fetches the contacts linked to the notifications,
         * only when a visitor is connected
         */
        private void fetchNotificationsNetworking() {
            User user = BaseApplication.getConnectedVisitor();
            if(user != null) {
                // The contacts response is parsed with the contact creator and written to the same
                // default Realm; the callback only defers to the default onSuccess.
                RealmNetworkExecutor.executeList(Tools.getServiceWS().getContacts(user.getIdVisiteur()), new RealmNetworkExecutor.RealmNetworkCallback<List<Notification>>() {
                    @Override
                    public void onSuccess(List<Notification> instance) {
                        super.onSuccess(instance);
                    }
                }, Notification.getCreatorForContacts(), BaseApplication.getDefaultRealm(), false);

            }
        }
    }
}
