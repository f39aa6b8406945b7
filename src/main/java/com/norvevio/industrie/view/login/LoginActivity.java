/*
 * Signs a visitor in, stores their favourites locally, and then closes with a result. A tap on the
 * connect button sends the username, password and the session's GCM token to the service API. If
 * that login fails, firstCallLoginCallback asks a second API to create the account, and
 * leniCallBack then repeats the login through finalLoginCallback. Either successful login saves
 * the visitor id in the session and calls getUserFavorites, which writes the returned exhibitors
 * and shows to the default Realm as favourites and finishes the activity. Refusals raise an
 * overlay and an error panel that a tap dismisses; other buttons toggle password visibility and
 * open a badge signup page.
 */
package com.norvevio.industrie.view.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norvevio.android.wazapplib.animations.VisibilityAnimation;
import com.norvevio.android.wazapplib.libTools.LibTools;
import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.tools.Storage;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.custom.WebViewActivity;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseToolbarActivity
{
    @BindView(R.id.login_username)
    TextView username;

    @BindView(R.id.login_password)
    TextView password;

    @BindView(R.id.overlay)
    View overlay;

    @BindView(R.id.login_error_password)
    View loginErrorLayout;

    /**
     * Holds the mode that onPasswordRevealClick last set; it starts false, so the first tap
     * switches the field to plain text.
     */
    private boolean isPasswordVisible = false;

    /**
     * One animator serves both showing the error popup (in the callbacks) and hiding it (in
     * onErrorPopupClick).
     */
    private VisibilityAnimation visibilityAnimation = new VisibilityAnimation();



    /**
     * Layout resource for this screen; LoginActivity_ViewBinding looks up every bound view and
     * click target in it.
     */
    @Override
    public int getViewResource()
    {
        return R.layout.login_activity;
    }

    @Override
    protected Toolbar getToolbarView()
    {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getToolbar().setTitle(R.string.login_title);

        // Fills the @BindView fields and wires the @OnClick handlers through
        // LoginActivity_ViewBinding; every handler and callback below reads these fields.
        ButterKnife.bind(this);

        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Login);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The screen-name event is sent once per creation in onCreate, while this sets the screen
        // name each time the activity returns to the front.
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Login);
    }

    @OnClick(R.id.login_connect)
    public void onLoginClick()
    {
        // Both fields must be non-empty, or the tap does nothing and shows no message; input made
        // only of spaces counts as non-empty and is sent.
        if(!username.getText().toString().equals("") && !password.getText().toString().equals(""))
        {
            LibTools.hideKeyboard(this);
            // The fields and the GCM token are read again at each tap, and the outcome goes to
            // firstCallLoginCallback.
            RealmNetworkExecutor.execute(Tools.getServiceAPI().loginUser(username.getText().toString(), password.getText().toString(), Storage.Session.with(this).getGcmToken()), firstCallLoginCallback, User.getCreatorInstance(), BaseApplication.getDefaultRealm());
        }
    }
    
    /**
     * Bound to both the dimming overlay and the error panel, so tapping either one hides both.
     */
    @OnClick({R.id.overlay, R.id.login_error_password})
    public void onErrorPopupClick()
    {
        visibilityAnimation.disappearAlpha(overlay);
        visibilityAnimation.disappearToTop(loginErrorLayout);
    }

    @OnClick(R.id.login_password_reveal)
    public void onPasswordRevealClick()
    {
        isPasswordVisible = !isPasswordVisible;
        if(isPasswordVisible)
        {
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Accessibility, Analytics.Action.ShowPassword);
            // Without the PASSWORD variation the text is shown in clear; NO_SUGGESTIONS keeps the
            // keyboard from offering suggestions built from the typed password.
            password.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
        }
        else
        {
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Accessibility, Analytics.Action.HidePassword);
            password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    // Callbacks

    private final RealmNetworkExecutor.RealmNetworkCallback<User> firstCallLoginCallback = new RealmNetworkExecutor.RealmNetworkCallback<User>()
    {
        // The visitor id is stored before the favourites request, so the session keeps the user
        // even if that later request fails.
        @Override
        public void onSuccess(User instance)
        {
            super.onSuccess(instance);
            Storage.Session.with(LoginActivity.this).setLoggedUserId(instance.getIdVisiteur());
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.Login);
            getUserFavorites(instance);
        }

        @Override
        public void onError(Response errorBody)
        {
            super.onError(errorBody);

            // Login failed: try to create the account, leniCallBack logs in again on success.
            Tools.getLeniApi().createUser(username.getText().toString(), password.getText().toString()).enqueue(leniCallBack);
        }
    };

    /**
     * Handles the reply to the account-creation request. A transport failure shows the same popup
     * as finalLoginCallback.onError, but only when a network is available; with no network the
     * failure passes silently.
     */
    private final Callback<JsonElement> leniCallBack = new Callback<JsonElement>()
    {

        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
        {
            // Only a JSON object carrying "success": true leads to the second login. A null body,
            // JsonNull, a missing flag or false is a refusal: it shows the error popup, as a
            // failed second login does.
            if(response.body() != null && !response.body().isJsonNull()) {
                if(response.body().isJsonObject() && response.body().getAsJsonObject().has("success")) {
                    if(response.body().getAsJsonObject().get("success").getAsBoolean()) {
                        // Same request as onLoginClick, with the fields read again now; its result
                        // goes to finalLoginCallback, which never tries creation again, so at most
                        // one creation attempt follows each tap.
                        RealmNetworkExecutor.execute(Tools.getServiceAPI().loginUser(username.getText().toString(), password.getText().toString(), Storage.Session.with(LoginActivity.this).getGcmToken()), finalLoginCallback, User.getCreatorInstance(), BaseApplication.getDefaultRealm());
                        return;
                    }
                }
            }
            // The creation response is passed to finalLoginCallback's error path as if it were a
            // login error, so it reuses that popup and analytics event.
            finalLoginCallback.onError(response);
        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t)
        {
            if(LibTools.isNetworkAvailable(LoginActivity.this))
            {
                visibilityAnimation.appearAlpha(overlay);
                visibilityAnimation.appearFromTop(loginErrorLayout);
                BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.Error);
            }
        }
    };

    /**
     * Success follows the same steps as firstCallLoginCallback; an error shows the popup instead
     * of retrying, and only when the device reports a network.
     */
    private final RealmNetworkExecutor.RealmNetworkCallback<User> finalLoginCallback = new RealmNetworkExecutor.RealmNetworkCallback<User>() {
        @Override
        public void onSuccess(User instance) {
            super.onSuccess(instance);
            Storage.Session.with(LoginActivity.this).setLoggedUserId(instance.getIdVisiteur());
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.Login);
            getUserFavorites(instance);
        }

        @Override
        public void onError(Response errorBody) {
            super.onError(errorBody);

            if (LibTools.isNetworkAvailable(LoginActivity.this)) {
                visibilityAnimation.appearAlpha(overlay);
                visibilityAnimation.appearFromTop(loginErrorLayout);
                BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.Error);
            }
        }
    };

    /**
     * Fetches the visitor's favourites by id. A successful response finishes with RESULT_OK,
     * whether or not it held favourites; a transport failure finishes with RESULT_CANCELED; an
     * HTTP error shows the network error but leaves the screen open.
     */
    private void getUserFavorites(User instance) {
        Call<JsonElement> call = Tools.getServiceAPI().getFavorite(instance.getIdVisiteur());
        // clone() enqueues a fresh copy of the call and leaves the original call unexecuted.
        call.clone().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                if (!response.isSuccessful()) {
                    LoginActivity.this.animateNetworkError();
                } else {

                    // The body is expected to have the form {"data":{"visiteur":{...}}}; if
                    // "visiteur" is missing or is not an object, nothing is stored and the
                    // activity still finishes with RESULT_OK.
                    boolean hasCorrectArray = false;
                    JsonObject data = response.body().getAsJsonObject().getAsJsonObject("data");
                    if (data.has("visiteur")) {
                        if (data.get("visiteur").isJsonObject()) {
                            hasCorrectArray = true;
                        }
                    }
                    if (hasCorrectArray) {
                        JsonElement je = response.body().getAsJsonObject().getAsJsonObject("data").getAsJsonObject("visiteur");
                        // The TypeToken supplies the full ArrayList<Exhibitor> type, which Gson
                        // needs because generic types are erased at run time.
                        ArrayList<Exhibitor> exhibitors = new Gson().fromJson(je.getAsJsonObject().getAsJsonArray("exposants"), new TypeToken<ArrayList<Exhibitor>>() {
                        }.getType());

                        // All exhibitors are written in one transaction. Each is upserted by
                        // primary key, and the flag is set on the managed copy that is returned,
                        // because changes to the detached object would not be stored. Gson
                        // returns null when "exposants" is absent, so the transaction is skipped.
                        if (exhibitors != null) {
                            BaseApplication.getDefaultRealm().beginTransaction();
                            for (Exhibitor e : exhibitors) {
                                Exhibitor stored = BaseApplication.getDefaultRealm().copyToRealmOrUpdate(e);
                                stored.setFavorite(true);
                            }
                            BaseApplication.getDefaultRealm().commitTransaction();
                        }

                        // Conferences follow the same pattern in a separate transaction, so
                        // exhibitors already committed stay stored even if this step throws.
                        ArrayList<Show> shows = new Gson().fromJson(je.getAsJsonObject().getAsJsonArray("conferences"), new TypeToken<ArrayList<Show>>() {
                        }.getType());

                        if (shows != null) {
                            BaseApplication.getDefaultRealm().beginTransaction();
                            for (Show s : shows) {
                                Show stored = BaseApplication.getDefaultRealm().copyToRealmOrUpdate(s);
                                stored.setFavorite(true);
                            }
                            BaseApplication.getDefaultRealm().commitTransaction();
                        }
                        // The result must be set before finish() for the calling activity to
                        // receive it.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                LoginActivity.this.animateNetworkError();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    @OnClick(R.id.login_create_badge)
    public void onCreateBadgeClick()
    {
        // The French page is the default; any device language whose code does not contain "fr"
        // gets the English page instead.
        String url = "http://badge-signup.example/Deconnect=Y&visiteur.htm?codePromo=APPLI";
        if(!Locale.getDefault().getLanguage().contains("fr"))
        {
            url = "http://badge-signup.example/en/global.htm?Deconnect=Y&visiteur.htm?codePromo=APPLI";
        }
        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.Create);
        // Opens the page in the app's own web view, titled with the button's label and with zoom
        // allowed.
        WebViewActivity.Starter.with(this)
                .url(url)
                .title(getString(R.string.login_create_badge))
                .allowZoom(true)
                .start();
    }
}
