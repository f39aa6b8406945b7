/*
 * Shows the contacts whose status is PENDING_ME or PENDING_OTHER, building on
 * NetworkingListFragment by giving it a Realm filter, a row layout and a row holder. In each row,
 * either the accept and refuse buttons or a waiting text is visible, depending on which of the two
 * pending statuses the contact has. A tap sends "on" or "off" to the web service with the
 * connected visitor's id and the contact's id. On a successful response, the holder sets the local
 * Visitor's status to ON or OFF in Realm, which takes it out of this list's filter, and then logs
 * an analytics action.
 */
package com.norvevio.industrie.view.networking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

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

public class ListWaiting extends NetworkingListFragment {


    @Override
    protected RealmQuery<Visitor> addFilter(RealmQuery<Visitor> query) {
        // A visitor matches if its status equals either enum name.
        return query.equalTo("status", Visitor.ContactStatus.PENDING_ME.name()).or().equalTo("status", Visitor.ContactStatus.PENDING_OTHER.name());
    }

    @Override
    protected boolean shouldFetchDataOnCreation() {
        // Returning false tells the base fragment not to fetch when the list is created.
        return false;
    }

    @Override
    protected int getItemResource() {
        return R.layout.networking_list_item_waiting;
    }

    @Override
    protected BaseViewHolder<Visitor> onCreateViewHolder(int viewType) {
        return new ListViewHolder();
    }

    /**
     * The holder's fields are filled by the generated ListWaiting$ListViewHolder_ViewBinding, and
     * its click methods are called from there.
     */
    class ListViewHolder implements BaseViewHolder<Visitor> {

        @BindView(R.id.networking_item_waiting_layout)
        View waitingLayout;

        @BindView(R.id.networking_item_waiting_text)
        View waitingText;

        @BindView(R.id.networking_item_waiting_layout_accept)
        View acceptButton;

        @BindView(R.id.networking_item_waiting_layout_refuse)
        View refuseButton;

        @BindView(R.id.networking_item_fullname)
        TextView fullname;

        @BindView(R.id.networking_item_societe)
        TextView societe;


        @Override
        public void renderView(Context context, View cell, Visitor item) {

            // The Visitor is kept in each button's tag because the click handlers read it back
            // from the tapped view.
            acceptButton.setTag(item);
            refuseButton.setTag(item);

            fullname.setText(item.getFullName());
            societe.setText(item.getSociete());

            // getStatus must not be null here, since equals is called on it. PENDING_ME hides the
            // button row and shows the waiting text, and PENDING_OTHER does the reverse.
            if (item.getStatus().equals(Visitor.ContactStatus.PENDING_ME.name())) {

                waitingLayout.setVisibility(View.GONE);
                waitingText.setVisibility(View.VISIBLE);
            }
            else if (item.getStatus().equals(Visitor.ContactStatus.PENDING_OTHER.name())) {
                waitingLayout.setVisibility(View.VISIBLE);
                waitingText.setVisibility(View.GONE);
            }


        }

        @OnClick(R.id.networking_item_waiting_layout_accept)
        public void onAcceptClick(View view) {

            // The tag was set in renderView, so it holds the Visitor of the row that was tapped.
            final Visitor visitor = (Visitor)view.getTag();
            Tools.getServiceWS()
                    .updateContact(BaseApplication.getConnectedVisitor().getIdVisiteur(), visitor.getIdVisiteur(), "on")
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            if (response.isSuccessful()) {
                                // The local change is made only on a successful response. A failed
                                // or unsuccessful call leaves the row as it is.
                                changeLocalStatus(true, visitor.getIdVisiteur());

                                BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Contact, Analytics.Action.Accept);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {

                        }
                    });

        }

        @OnClick(R.id.networking_item_waiting_layout_refuse)
        public void onRefuseClick(View view) {

            final Visitor visitor = (Visitor)view.getTag();
            Tools.getServiceWS()
                    .updateContact(BaseApplication.getConnectedVisitor().getIdVisiteur(), visitor.getIdVisiteur(), "off")
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            if (response.isSuccessful()) {
                                changeLocalStatus(false, visitor.getIdVisiteur());
                                BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Contact, Analytics.Action.Refuse);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {

                        }
                    });

        }

        /**
         * Looks up the contact in the default Realm by idVisiteur and, if it is there, sets status
         * and contactstatus inside a single write transaction. For example, accept=true gives ON
         * and "on", after which the record no longer matches addFilter.
         */
        private void changeLocalStatus(boolean accept, String contactId) {

            Realm realm = BaseApplication.getDefaultRealm();
            Visitor v = realm.where(Visitor.class).equalTo("idVisiteur", contactId).findFirst();

            // If there is no local record with that id, nothing is written.
            if (v != null) {
                realm.beginTransaction();

                if (accept)
                {
                    v.setStatus(Visitor.ContactStatus.ON.name());
                    v.setContactstatus("on");
                }
                else
                {
                    v.setStatus(Visitor.ContactStatus.OFF.name());
                    v.setContactstatus("off");
                }


                realm.commitTransaction();
            }

        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.setTitle(R.string.networking_list_waiting);
    }
}
