/*
 * Lists visitors whose status is OFF and lets the user invite one with a plus button. A click
 * sends the contact id to the server as pending. Only a successful response updates the local
 * Visitor to PENDING_ME in Realm, and a failed call shows a toast. After each data load, this
 * fragment tells its host NetworkingActivity 100 ms later that the list is ready.
 */
package com.norvevio.industrie.view.networking;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.base.baseAdapter.BaseViewHolder;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Visitor;
import com.norvevio.industrie.tools.Tools;

import io.realm.Realm;
import io.realm.RealmQuery;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListNotConnected extends NetworkingListFragment {


    @Override
    protected RealmQuery<Visitor> addFilter(RealmQuery<Visitor> query) {
        // Shows only contacts with status OFF, so a contact switched to PENDING_ME drops out of
        // this list.
        return query.equalTo("status", Visitor.ContactStatus.OFF.name());
    }

    /**
     * Notifie l'activité parente que la liste est chargée, après un délai de 100ms.
     */
    @Override
    protected void loadDataList() {
        super.loadDataList();
        // Without an attached activity there is no host to notify, so no delay is posted.
        // notifyActivity checks again, because the fragment may detach during the 100 ms.
        if (getActivity() != null) {
            // A Handler created with no arguments posts to the Looper of the thread running
            // loadDataList.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyActivity();
                }
            }, 100);
        }
    }

    @Override
    protected BaseViewHolder<Visitor> onCreateViewHolder(int position) {
        return new ListViewHolder();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.networking_list_no_connected);
    }

    /**
     * The cast requires the host activity to be a NetworkingActivity, and any other host throws
     * ClassCastException.
     */
    final void notifyActivity() {
        if(getActivity()!=null) {
            ((NetworkingActivity) getActivity()).notifyListIsReady();
        }
    }

    /*********************************
     * PRIVATE METHODS
     *********************************/

    private void inviteContact(final String contactId) {
        // Asks the server to set the contact to pending. The local record changes only after a
        // successful response, and a failed call leaves it as it is and shows the network error.
        Call<JsonElement> call = Tools.getServiceWS().updateContact(BaseApplication.getConnectedVisitor().getIdVisiteur(),contactId,"pending");
        call.enqueue(new Callback<JsonElement>()
        {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A response outside 200–299 is neither success nor failure here, so the local
                // record stays as it is and no toast shows.
                if (response.isSuccessful()) {
                    updateLocalContact(contactId);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void updateLocalContact(String contactId) {
        Realm realm = BaseApplication.getDefaultRealm();
        // Looks up the contact by idVisiteur. If there is no local record, nothing is written.
        Visitor visitor = realm.where(Visitor.class).equalTo("idVisiteur",contactId).findFirst();
        if(visitor != null) {
            // Both setters run in one write transaction, which Realm requires for changing a
            // managed object, so status and contactstatus change together.
            realm.beginTransaction();
            visitor.setStatus(Visitor.ContactStatus.PENDING_ME.name());
            visitor.setContactstatus("pending");
            realm.commitTransaction();
        }
    }

    class ListViewHolder implements BaseViewHolder<Visitor> {
        /**
         * renderView reads this field, so the holder must be bound before a row is rendered.
         */
        @BindView(R.id.networking_item_plus_button) View button;

        @Override
        public void renderView(Context ctx, View view, Visitor item) {
            button.setTag(item);
        }

        /*********************************
         * LISTENER
         *********************************/

        /**
         * plusButton onClick listener
         * @param v
         */
        @OnClick(R.id.networking_item_plus_button)
        public void onNetworkingPlusButtonClicked(View v) {
            Visitor item = (Visitor) v.getTag();
            // Analytics is sent right after the request is queued and before the server replies,
            // so it counts taps, not completed invites.
            inviteContact(item.getIdVisiteur());
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Contact, Analytics.Action.Add);
        }
    }

}
