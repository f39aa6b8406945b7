/*
 * Shows the fair map page in a WebView and links it to the local Realm exhibitor data in both
 * directions. onCreate refreshes the exhibitor list when it is stale. It then reads the exhibitor,
 * hall and position marker from the intent and loads the map URL, adding a profile query when a
 * hall is given. The page talks back by navigating to addresses under the map URL: the
 * WebViewClient passes the path to handleArguments, which splits it with getMessage and answers
 * through sendMessage by running a JavaScript function in the page. The exhibitor field, set in
 * onCreate or onNewIntent, decides what the "init" reply zooms on and where Up navigation leads.
 */
package com.norvevio.industrie.view.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.tools.Statics;
import com.norvevio.industrie.tools.Storage;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.exhibitors.ExhibitorDetailActivity;
import com.norvevio.industrie.view.exhibitors.ExhibitorsActivity;

import io.realm.RealmObject;
import io.realm.RealmResults;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity to show the webview with the map
 */

public class MapViewActivity extends BaseToolbarActivity{

    /**
     * Intent extra keys. The exhibitor id is matched against the Realm field id_exposant, the hall
     * becomes the map profile query, and the position point id is passed to the page's
     * showCurrentPosition.
     */
    public static final String EXTRA_EXHIBITOR_ID = "ExtraExhibitorId";
    public static final String EXTRA_EXHIBITOR_HALL = "ExtraExhibitorHall";
    public static final String EXTRA_POSITION_POINT_ID = "ExtraCenterPointId";
    /**
     * One hour in milliseconds (60 × 60 × 1000); fetchExhibitors reloads the exhibitor list only
     * when the last call is older than this.
     */
    private static final Long SERVICE_CALL_INTERVAL = 3600000L;

    /**
     * Bound fields must not be private, because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.activity_webview)
    public WebView webView;

    @BindView(R.id.map_unavailable_info)
    TextView mapUnavailableInfo;
    /**
     * Map profile from the intent, e.g. "hall3"; when it is null or empty the map loads without a
     * profile query.
     */
    private String hall;
    /**
     * Marker id the page is asked to show on "init", but only when no exhibitor is set.
     */
    private String positionMarkerId;
    /**
     * Exhibitor the map zooms on once it is ready.
     */
    private Exhibitor exhibitor;


    /**
     * Returning true for every navigation stops the WebView from navigating on its own. The map
     * root is therefore loaded explicitly, and any other address is treated as a command from the
     * page.
     */
    private final WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            String args = url.replace("https://fairmap.example/map", "").replace("http://fairmap.example/map", "");
            // The map root itself ("" or "/") is a plain page load, not a command.
            if (args.equals("/") || args.isEmpty()) {
                webView.loadUrl(url);
            } else {
                handleArguments(args);
            }
            return true;
        }
    };

    @Override
    public int getViewResource() {
        return R.layout.activity_mapview;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    /**
     * The hall profile is "hall" plus the first character of stand, so stand "3B12" gives "hall3";
     * stand must therefore be non-empty.
     */
    public static void startZoomExhibitor(Activity activity, String exhibitorId, String stand) {
        Intent intent = new Intent(activity, MapViewActivity.class);
        intent.putExtra(EXTRA_EXHIBITOR_ID, exhibitorId);
        intent.putExtra(EXTRA_EXHIBITOR_HALL, "hall" + stand.charAt(0));
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        // Views are bound before anything below touches webView.
        ButterKnife.bind(this);

        fetchExhibitors();

        getToolbar().setTitle(R.string.map);
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        // Without an id extra the exhibitor stays null, so "init" falls back to the position
        // marker and Up uses the default parent.
        if (getIntent().getStringExtra(EXTRA_EXHIBITOR_ID) != null) {
            exhibitor = BaseApplication.getDefaultRealm()
                .where(Exhibitor.class)
                .equalTo("id_exposant",getIntent().getStringExtra(EXTRA_EXHIBITOR_ID))
                .findFirst();
        }
        hall = getIntent().getStringExtra(EXTRA_EXHIBITOR_HALL);
        positionMarkerId = getIntent().getStringExtra(EXTRA_POSITION_POINT_ID);
        String url = "https://fairmap.example/map";
        if (hall != null && hall.length() > 0) {
            url = url + "?profile=" + hall;
        }
        WebSettings settings = webView.getSettings();
        // JavaScript must be on both for the map page and for the javascript: URLs that
        // sendMessage loads.
        settings.setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The client is set before loadUrl so that the page's first navigations already reach
        // handleArguments.
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
    }

    /**
     * In the list from getMessage, index 1 holds the command and index 2 its argument. Index 0 is
     * ignored, and a list without a command is too.
     */
    private void handleArguments(String url) {
        Log.d("Map", url);
        ArrayList<String> list = getMessage(url);
        if (list.size() > 1) {
            String message = list.get(1);
            if (message == null) {
                return;
            }
            switch (message) {
                // The page sends this when it is ready. The exhibitor takes precedence over the
                // marker, and the zoom argument is "stand:name:id".
                case "init":
                    if (exhibitor != null)
                        sendMessage(
                                "zoomInID",
                                String.format("%s:%s:%s",
                                        exhibitor.getStand(),
                                        exhibitor.getRaison_sociale(),
                                        exhibitor.getId_exposant())
                        );
                    else if (positionMarkerId != null) {
                        sendMessage("showCurrentPosition", positionMarkerId);
                    }
                    break;
                case "show":
                    // The id at index 2 is looked up again in Realm, and the detail screen opens
                    // only for an exhibitor stored locally.
                    if (list.size() >= 3) {
                        String exID = list.get(2);
                        Exhibitor exhibitor = BaseApplication.getDefaultRealm().where(Exhibitor.class).equalTo("id_exposant", exID).findFirst();
                        if (exhibitor != null) {
                            ExhibitorDetailActivity.startForExhibitor(this, exhibitor.getId_exposant());
                        }
                    }
                    break;
                case "getNames":
                    // Builds "name:id," for each exhibitor at the stand, so two matches give
                    // "A:1,B:2," with a trailing comma; with no match the page receives null
                    // rather than an empty string.
                    String names = "";
                    String stand = list.get(2);
                    RealmResults<Exhibitor> res = BaseApplication.getDefaultRealm().where(Exhibitor.class).equalTo("stand", stand).findAll();
                    for (Exhibitor standExhibitor : res) {
                        names += standExhibitor.getRaison_sociale() + ":" + standExhibitor.getId_exposant() + ",";
                    }
                    Log.d("MapView", names);
                    if (!names.isEmpty()) {
                        sendMessage("showExhibitorsList", names);
                    } else {
                        sendMessage("showExhibitorsList", null);
                    }
                    break;
                case "profile":
                    // Reloads the map page with the requested profile taken from index 2.
                    webView.loadUrl("https://fairmap.example/map/?profile=" + list.get(2));
                    break;
            }
        }
    }

    /**
     * A "/?profile=..." path becomes a fixed first entry, then "profile", then the value;
     * substring(10) skips the 10 characters of "/?profile=", so "/?profile=hall2" gives "hall2".
     * Any other path yields each word that follows a slash, so "/a/show/42" gives "a", "show",
     * "42".
     */
    private ArrayList<String> getMessage(String url) {
        ArrayList<String> list;
        if (url.startsWith("/?profile")) {
            list = new ArrayList<>();
            list.add("osef");
            list.add("profile");
            list.add(url.substring(10));
        } else {
            // \w matches only letters, digits and underscore, so a "-" or "." ends the word:
            // "/ab-cd/x" yields "ab" and "x", and "cd" is dropped.
            Pattern pattern = Pattern.compile("\\/((\\w+)+)");
            Matcher matcher = pattern.matcher(url);
            list = new ArrayList<>();
            while (matcher.find()) {
                // The pattern has two groups, so group 1, the whole word after the slash, is added
                // for every match.
                if (matcher.groupCount() > 1) {
                    list.add(matcher.group(matcher.groupCount() - 1));
                }
            }
        }
        return list;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("Map", "onNewIntent");
        // The already loaded page is told to zoom without a reload. The exhibitor is replaced from
        // the new intent, and a missing or unknown id sets it to null, which also sends Up back to
        // the default parent.
        exhibitor = BaseApplication.getDefaultRealm()
                .where(Exhibitor.class)
                .equalTo("id_exposant",intent.getStringExtra(EXTRA_EXHIBITOR_ID))
                .findFirst();
        if (exhibitor != null)
            sendMessage(
                    "zoomInID",
                    String.format("%s:%s:%s",
                            exhibitor.getStand(),
                            exhibitor.getRaison_sociale(),
                            exhibitor.getId_exposant())
            );
    }

    /**
     * Escapes the value so it fits inside a single-quoted JavaScript argument.
     */
    private static String escapeQuotes(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == ':' || c == ',' || c == '.' || c == '_' || c == '-') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * E.g. ("zoomInID", "3B12:Name:7") loads "javascript:zoomInID('3B12:Name:7')"; a null param
     * reaches the page function as JavaScript null.
     */
    private void sendMessage(String command, String param) {
        if (param != null) {
            webView.loadUrl("javascript:" + command + "('" + escapeQuotes(param) + "')");
        } else {
            webView.loadUrl("javascript:" + command + "(null)");
        }
    }

    /**
     * WebView.onPause is called by reflection after the activity is destroyed. Any failure is only
     * printed. The WebView is then destroyed to release what it holds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        String methodName = "onPause";

        String className = "android.webkit.WebView";
        try {
            Class clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName);
            method.invoke(webView, (Object[]) null);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        webView.destroy();
    }

    /**
     * Both Up variants use getParentIntent and fall back to the framework's parent only when it
     * returns null.
     */
    @Nullable
    @Override
    public Intent getSupportParentActivityIntent() {
        Intent parent = getParentIntent();
        return parent != null ? parent : super.getSupportParentActivityIntent();
    }

    @Nullable
    @Override
    public Intent getParentActivityIntent() {
        Intent parent = getParentIntent();
        return parent != null ? parent : super.getParentActivityIntent();
    }

    /**
     * When the map was opened for an exhibitor, Up leads to the exhibitor list.
     */
    private Intent getParentIntent() {
        if (exhibitor != null) {
            return new Intent(this, ExhibitorsActivity.class);
        }
        return null;
    }

    private void fetchExhibitors() {
        Long lastServiceCall = Storage.Session.with(this).getLastServiceCall();
        Long date = new Date().getTime();
        if (lastServiceCall == 0 || (date - lastServiceCall) > SERVICE_CALL_INTERVAL) {
            // nothing saved yet, or last call is more than 1 hour ago: refresh the exhibitor list
            RealmNetworkExecutor.executeList(Tools.getServiceWazadata().exhibitorsList(Statics.KEY_INDUSTRIE_WS),
                    new RealmNetworkExecutor.RealmNetworkCallback<List<? extends RealmObject>>() {
                        @Override
                        public void onSuccess(List<? extends RealmObject> instance) {
                            super.onSuccess(instance);
                        }
                    }, BaseApplication.getDefaultRealm(), new Exhibitor.ExhibitorCreator());
        }
    }
}
