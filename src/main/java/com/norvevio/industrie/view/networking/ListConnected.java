/*
 * Shows the visitors whose status is ON as a list of contacts, and each row offers mail, phone and
 * share actions. NetworkingListFragment supplies the list, while this class narrows its Realm
 * query, picks the row layout and holder, and sets the title. renderView tags each of the three
 * buttons with the row's Visitor. Each click handler reads that tag back, builds an Intent from it
 * and sends an analytics action.
 */
package com.norvevio.industrie.view.networking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevio.android.wazapplib.base.baseAdapter.BaseViewHolder;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Visitor;

import io.realm.RealmQuery;

public class ListConnected extends NetworkingListFragment {

    @Override
    protected RealmQuery<Visitor> addFilter(RealmQuery<Visitor> query) {
        // Matches against the enum constant's name string, so stored status values must equal that
        // exact text.
        return query.equalTo("status", Visitor.ContactStatus.ON.name());
    }

    @Override
    protected boolean shouldFetchDataOnCreation() {
        // Returns false, so this list skips the base fragment's fetch on creation.
        return false;
    }

    @Override
    protected int getItemResource() {
        return R.layout.networking_list_item_contact;
    }

    @Override
    protected BaseViewHolder<Visitor> onCreateViewHolder(int position) {
        return new ListViewHolder();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.networking_list_connected);
    }

    class ListViewHolder implements BaseViewHolder<Visitor> {
        @Override
        public void renderView(Context ctx, View view, Visitor item) {
            // The click handlers receive only the clicked View, so each button carries its row's
            // Visitor as a tag. Each render replaces the tag with the current item.
            ButterKnife.findById(view,R.id.networking_item_contact_mail).setTag(item);
            ButterKnife.findById(view,R.id.networking_item_contact_phone).setTag(item);
            ButterKnife.findById(view,R.id.networking_item_contact_share).setTag(item);
        }


        /**
         * mailButton OnClick Callback
         * @param v
         */
        @OnClick(R.id.networking_item_contact_mail)
        public void onNetworkingMailClick(View v) {
            Visitor item = (Visitor) v.getTag();
            // ACTION_SENDTO with a mailto URI addresses the message to the visitor's mail. The
            // subject and body come from string resources.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto",item.getMail(), null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.networking_mail_subject));
            emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.networking_mail_content));
            startActivity(Intent.createChooser(emailIntent, getString(R.string.networking_send_email)));
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Contact, Analytics.Action.Email);
        }

        @OnClick(R.id.networking_item_contact_phone)
        public void onNetworkingPhoneClick(View v) {
            Visitor item = (Visitor) v.getTag();
            // When the visitor has no number, the tap does nothing and no analytics action is
            // sent.
            if (item.getTel() != null && !item.getTel().isEmpty()) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", item.getTel(), null));
                startActivity(intent);
                BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Contact, Analytics.Action.Phone);
            }
        }

        @OnClick(R.id.networking_item_contact_share)
        public void onNetworkingShareClick(View v) {
            Visitor item = (Visitor) v.getTag();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/html");
            // Five fields in this order: getNom and getPrenom on the first line, then
            // getFonctionLang, mail and tel, each on its own line. A null field prints as the text
            // null.
            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                    String.format("%s %s\n%s\n%s\n%s", item.getNom(), item.getPrenom(), item.getFonctionLang(), item.getMail(), item.getTel()));
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.networking_share)));
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Contact, Analytics.Action.Share);
        }
    }
}
