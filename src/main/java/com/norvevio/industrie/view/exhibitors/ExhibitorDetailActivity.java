/*
 * Shows the details of one exhibitor, identified by the "id" extra that startForExhibitor puts in
 * the launch intent. onCreate looks the ExhibitorDetail up in the default Realm and, when it is
 * absent, fetches it through RealmNetworkExecutor. Either way, populateView then sets the toolbar,
 * binds the layout and hands the exhibitor to five child fragments. The mail, web, phone, share,
 * stand and favorite handlers all ignore clicks while the exhibitor is still null, and each
 * otherwise sends an analytics action labelled with getRaison_sociale, or "raisonSocialeNull" when
 * that is null. The favorite flag lives on a separate stored Exhibitor row, which the favorite
 * click changes only after the server accepts the change.
 */
package com.norvevio.industrie.view.exhibitors;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.bindable.BindableLayout;
import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.model.ExhibitorDetail;
import com.norvevio.industrie.tools.Statics;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.map.MapViewActivity;

import retrofit2.Call;
import retrofit2.Response;

public class ExhibitorDetailActivity extends BaseToolbarActivity {


    @BindView(R.id.exhibitor_favorite_button)
    CheckBox favoriteCheckBox;

    @BindView(R.id.exhibitor_favorite_layout)
    View favoriteLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.details_container)
    BindableLayout mainContainer;


    /**
     * Child fragments declared in the layout and looked up in onCreate. populateView calls
     * setExhibitor on each of them, so each must be found there.
     */
    private ContactListFragment contactListFragment;
    private NomenclatureListFragment nomenclatureListFragment;

    private ParcoursFragment parcoursFragment;

    private PressListFragment pressListFragment;
    private ProductListFragment productListFragment;


    @Override
    public int getViewResource() {
        return R.layout.exhibitor_detail_activity;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    /**
     * Id read from the launch intent. It stays null when the intent carries no extras, and the
     * Realm lookup then matches against a null id.
     */
    String exhibitorId = null;
    /**
     * Null until the Realm lookup or the network callback supplies it. Each click handler checks
     * it, so clicks made before loading do nothing.
     */
    private ExhibitorDetail exhibitor = null;

    /**
     * Stores the id under the "id" key, which is the same key onCreate reads back.
     */
    public static void startForExhibitor(Activity act, String id) {
        Intent i = new Intent(act, ExhibitorDetailActivity.class);
        i.putExtra("id", id);
        act.startActivity(i);
    }


    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        // Binding has to come before populateView, which uses the toolbar, container and checkbox
        // fields that ButterKnife fills.
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            exhibitorId = getIntent().getExtras().getString("id");
        }


        // Each id is cast to a specific fragment class. A layout holding a different fragment
        // under one of these ids fails here with a ClassCastException.
        contactListFragment = (ContactListFragment) getSupportFragmentManager().findFragmentById(R.id.exhibitor_infos_contacts);
        nomenclatureListFragment = (NomenclatureListFragment) getSupportFragmentManager().findFragmentById(R.id.exhibitor_infos_nomenclature);
        productListFragment = (ProductListFragment) getSupportFragmentManager().findFragmentById(R.id.exhibitor_infos_products);
        pressListFragment = (PressListFragment) getSupportFragmentManager().findFragmentById(R.id.exhibitor_infos_press);
        parcoursFragment = (ParcoursFragment) getSupportFragmentManager().findFragmentById(R.id.exhibitor_infos_parcours);

        exhibitor = null;
        // Looks for a cached detail whose id_exposant equals the intent id; findFirst returns null
        // when none is stored.
        exhibitor = BaseApplication.getDefaultRealm().where(ExhibitorDetail.class).equalTo("id_exposant", exhibitorId).findFirst();
        if (exhibitor == null) {
            // not stored locally: fetch it from the service
            RealmNetworkExecutor.execute(Tools.getServiceWazadata(0).getInfoExhibitor("API_KEY_PLACEHOLDER", exhibitorId)
                    , new RealmNetworkExecutor.RealmNetworkCallback<ExhibitorDetail>() {
                        @Override
                        public void onSuccess(ExhibitorDetail instance) {
                            // The view is populated only once the fetched instance is at hand.
                            // Until then the exhibitor field is null and the buttons do nothing.
                            super.onSuccess(instance);
                            exhibitor = instance;
                            // populate view
                            populateView(exhibitor);
                        }
                    },
                    new ExhibitorDetail.ExhibitorDetailCreator(),
                    BaseApplication.getDefaultRealm());

        } else {
            // populate view
            populateView(exhibitor);
        }
        // The favorite block is visible only while a visitor is connected, and onFavoriteClick
        // checks the same condition again when clicked. This check runs once at creation, so a
        // login made while the screen is open does not show the block.
        if (BaseApplication.getConnectedVisitor() == null) {
            favoriteLayout.setVisibility(View.GONE);
        } else {
            favoriteLayout.setVisibility(View.VISIBLE);
        }


    }

    private void populateView(ExhibitorDetail exh) {
        // The toolbar title is the exhibitor's getRaison_sociale value, drawn in the
        // colorPrimaryDark colour.
        toolbar.setTitle(exh.getRaison_sociale());
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        if (mainContainer != null) {
            mainContainer.bindOn(this);
        }


        Exhibitor stored = storedExhibitor();
        // Checked only when a stored Exhibitor row exists and is flagged favorite. An exhibitor
        // that has never been favorited has no such row and shows unchecked.
        favoriteCheckBox.setChecked(stored != null && stored.getFavorite());



        // alimenter chaque liste avec l'exposant
        contactListFragment.setExhibitor(exh);
        // Each fragment receives the same ExhibitorDetail instance and builds its own list from
        // it.
        nomenclatureListFragment.setExhibitor(exh);
        productListFragment.setExhibitor(exh);
        pressListFragment.setExhibitor(exh);
        parcoursFragment.setExhibitor(exh);
    }


    @OnClick(R.id.exhibitor_mail_button)
    public void onMenuMailClick() {
        // With no mail address nothing opens, but the analytics action is still sent.
        if (exhibitor != null) {
            String mail = this.exhibitor.getEmail_expo();
            Log.d("ExhibitorCard", "Exhibitor mail is : " + mail);
            if (mail != null && !mail.isEmpty()) {
                // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mailto. The
                // recipient goes in EXTRA_EMAIL as a one-element array, with a subject and body
                // taken from string resources.
                Intent intentEmail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
                intentEmail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
                intentEmail.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_text));
                this.startActivity(Intent.createChooser(intentEmail, getString(R.string.sendEmail)));
            }
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Detail, Analytics.Action.Email, this.exhibitor.getRaison_sociale() == null ? "raisonSocialeNull" : this.exhibitor.getRaison_sociale());

        }

    }

    @OnClick(R.id.exhibitor_siteweb_button)
    public void onMenuWebClick() {
        if (this.exhibitor != null) {
            String web = this.exhibitor.getSite_web();
            if (web != null && !web.isEmpty()) {
                if (!web.contains("http://") && !web.contains("https://")) {
                    web = String.format("http://%s", web);
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
                this.startActivity(browserIntent);
            }
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Detail, Analytics.Action.Web, this.exhibitor.getRaison_sociale() == null ? "raisonSocialeNull" : this.exhibitor.getRaison_sociale());
        }
    }

    @OnClick(R.id.exhibitor_phone_button)
    public void onMenuPhoneClick() {
        if (this.exhibitor != null) {
            // Without CALL_PHONE the click only asks for it, and the dial happens later in
            // onRequestPermissionsResult. The analytics action below is sent on both paths.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        Statics.REQUEST_PHONE_PERMISSION);
            } else {
                String phone = this.exhibitor.getTel();
                if (phone != null && !phone.isEmpty()) {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    this.startActivity(intent);
                }
            }


            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Detail, Analytics.Action.Phone, this.exhibitor.getRaison_sociale() == null ? "raisonSocialeNull" : this.exhibitor.getRaison_sociale());
        }
    }

    /**
     * The favorite flag is the stored Exhibitor's of this id, which the login, Home and My
     * favorites read and set. Null while no such row is stored.
     */
    private Exhibitor storedExhibitor() {
        // Callers must make sure exhibitor is non-null, because the lookup is keyed by the loaded
        // detail's id_exposant.
        return BaseApplication.getDefaultRealm().where(Exhibitor.class).equalTo("id_exposant", exhibitor.getId_exposant()).findFirst();
    }

    /**
     * The server call is chosen from the stored favorite flag, not from the checkbox state. Adding
     * stores an Exhibitor row with the id and name when none is there yet.
     */
    @OnClick(R.id.exhibitor_favorite_button)
    public void onFavoriteClick(CheckBox cb) {
        if (BaseApplication.getConnectedVisitor() == null) {
            // no connected visitor: do nothing
        } else if (this.exhibitor != null) {
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Detail, Analytics.Action.Favorite, this.exhibitor.getRaison_sociale() == null ? "raisonSocialeNull" : this.exhibitor.getRaison_sociale());

            Exhibitor stored = storedExhibitor();
            // A missing row counts as not favorite, so the first click on an exhibitor that has no
            // stored row always takes the add path.
            if (stored == null || !stored.getFavorite()) {
                // add to favorite
                Call<JsonElement> call = Tools.getServiceAPI().addExhibitorToFavorite(BaseApplication.getConnectedVisitor().getIdVisiteur(), this.exhibitor.getId_exposant());
                // Retrofit calls onResponse for any HTTP status. Only a successful one marks the
                // exhibitor as a favorite; a refusal is handled as a failure.
                call.enqueue(new retrofit2.Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (!response.isSuccessful()) {
                            onFailure(call, null);
                            return;
                        }
                        // The row is read again inside the transaction, because one may have been
                        // created between the click and the response.
                        BaseApplication.getDefaultRealm().beginTransaction();
                        Exhibitor stored = storedExhibitor();
                        if (stored == null) {
                            stored = new Exhibitor();
                            stored.setId_exposant(exhibitor.getId_exposant());
                            stored.setRaison_sociale(exhibitor.getRaison_sociale());
                            // copyToRealmOrUpdate returns the managed copy held by the Realm.
                            // setFavorite must act on that copy for the change to be stored when
                            // the transaction commits.
                            stored = BaseApplication.getDefaultRealm().copyToRealmOrUpdate(stored);
                        }
                        stored.setFavorite(true);
                        BaseApplication.getDefaultRealm().commitTransaction();
                    }

                    // On failure the stored flag stays unchanged and the checkbox goes back to it.
                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        favoriteCheckBox.setChecked(false);
                    }
                });
            } else {
                // remove from favorite
                Call<JsonElement> call = Tools.getServiceAPI().deleteExhibitorFromFavorite(BaseApplication.getConnectedVisitor().getIdVisiteur(), this.exhibitor.getId_exposant());
                // Mirrors the add branch: the flag is cleared on a successful response and left
                // alone on a refusal or failure.
                call.enqueue(new retrofit2.Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (!response.isSuccessful()) {
                            onFailure(call, null);
                            return;
                        }
                        BaseApplication.getDefaultRealm().beginTransaction();
                        // Here the row is taken to exist, since this branch is reached only when
                        // storedExhibitor was non-null and flagged favorite at click time.
                        storedExhibitor().setFavorite(false);
                        BaseApplication.getDefaultRealm().commitTransaction();
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // A refused or failed removal puts the checkbox back to checked, matching
                        // the stored flag, which is still set.
                        favoriteCheckBox.setChecked(true);
                    }
                });

            }
        }
    }

    @OnClick(R.id.exhibitor_share_button)
    public void onMenuShareClick() {
        if (this.exhibitor != null) {
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Detail, Analytics.Action.Share, this.exhibitor.getRaison_sociale() == null ? "raisonSocialeNull" : this.exhibitor.getRaison_sociale());

            // Builds three lines: the name (empty when null), the website, then the first address
            // line and the city joined by a space. For name N, site S, address A and city C the
            // text is "N\nS\nA C". A null site, address or city is written by String.format as the
            // text "null".
            String data = String.format("%s\n%s\n%s %s", this.exhibitor.getRaison_sociale() == null ? "" : this.exhibitor.getRaison_sociale(), this.exhibitor.getSite_web(), this.exhibitor.getAdresse_1(), this.exhibitor.getVille());
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/html");
            sendIntent.putExtra(Intent.EXTRA_TEXT, data);
            this.startActivity(Intent.createChooser(sendIntent, getString(R.string.shareText)));
        }

    }


    @OnClick(R.id.exhibitor_stand_layout)
    public void onStandClick() {

        if (this.exhibitor != null) {
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Detail, Analytics.Action.Plan, this.exhibitor.getRaison_sociale() == null ? "raisonSocialeNull" : this.exhibitor.getRaison_sociale());
            // Opens the map zoomed on this exhibitor, using its id and stand.
            MapViewActivity.startZoomExhibitor(this, this.exhibitor.getId_exposant(), this.exhibitor.getStand());
        }

    }

    /**
     * Only code 296 is handled. On a grant the phone click is replayed, now finds the permission
     * and dials. Dialing needs no permission, so a refusal opens the dialer as well.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case Statics.REQUEST_PHONE_PERMISSION:
                // An empty grantResults array, as happens when the request is interrupted, falls
                // into the denied branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Re-entering the click handler repeats its permission check, which now
                    // passes, so it dials and sends a second analytics action.
                    onMenuPhoneClick();
                } else {
                    Log.d("Permission", "Call permission denied");
                    String phone = this.exhibitor.getTel();
                    if (phone != null && !phone.isEmpty()) {
                        this.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                }
        }
    }


}
