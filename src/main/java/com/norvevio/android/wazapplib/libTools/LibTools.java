/*
 * Static helpers for building a Retrofit service on an OkHttp client, hiding the soft keyboard and
 * checking connectivity. The service builder passes its base URL through backendUrl, which reads
 * the backend.url system property on every call. A service built after the property is set
 * therefore goes to that backend and keeps its own base path.
 */
package com.norvevio.android.wazapplib.libTools;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LibTools {

    /**
     * Java system property that, when set (e.g. "http://127.0.0.1:8765/"), replaces the scheme, host
     * and port of every base URL; the base URL's own path is kept after it.
     */
    private static final String BACKEND_URL_PROPERTY = "backend.url";

    /**
     * Interceptors run in the order they are added, so the caller's interceptor comes before the
     * body logger. Each call builds a new client and Retrofit instance.
     */
    public static <T> T getServiceWithInterceptor(String baseUrl, Class<T> serviceClass, boolean showLogs, Interceptor interceptor) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (interceptor != null)
            client.addInterceptor(interceptor);
        if (showLogs) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.addInterceptor(logging);
        }
        return new Retrofit.Builder()
                .baseUrl(backendUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build()
                .create(serviceClass);
    }

    private static String backendUrl(String baseUrl) {
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        if (backend == null || backend.isEmpty())
            return baseUrl;
        // The property gets a trailing slash if it lacks one, and the base URL's path follows
        // without its leading slash. A base path "/api/v1/" gives the property plus "/api/v1/". An
        // unparsable base URL falls back to "/", which leaves the property with just its slash.
        HttpUrl url = HttpUrl.parse(baseUrl);
        String path = url != null ? url.encodedPath() : "/";
        return (backend.endsWith("/") ? backend : backend + "/") + path.substring(1);
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
