/*
 * Stand-in for Twitter Kit's SearchTimeline (com.twitter.sdk.android.tweetui.SearchTimeline),
 * which is not served. It loads the tweets matching its query from the search API,
 * <base>1.1/search/tweets.json?q=<query>, where <base> is the system property backend.url (the
 * backend stand-in) or, when unset, Twitter's own API host. The answer is read as
 * {"statuses":[{"id_str","text","created_at","user":{"name","screen_name"}}]}.
 */
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchTimeline {
    private static final String API_URL = "https://api.twitter.com/";

    private final String query;

    SearchTimeline(String query) {
        this.query = query;
    }

    /** Loads the tweets on a background thread and hands them to the callback on the main looper. */
    void load(final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Tweet> tweets = new ArrayList<>();
            try {
                String base = System.getProperty("backend.url", API_URL);
                if (!base.endsWith("/")) {
                    base += "/";
                }
                URL url = new URL(base + "1.1/search/tweets.json?q=" + URLEncoder.encode(query, "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    Search search = new Gson().fromJson(reader, Search.class);
                    if (search != null && search.statuses != null) {
                        tweets.addAll(search.statuses);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Log.w("SearchTimeline", "search failed: " + e);
            }
            main.post(() -> callback.loaded(tweets));
        }, "SearchTimeline").start();
    }

    interface Callback {
        void loaded(List<Tweet> tweets);
    }

    /** The search answer. */
    static class Search {
        List<Tweet> statuses;
    }

    public static class Builder {
        private String query;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public SearchTimeline build() {
            return new SearchTimeline(query);
        }
    }
}
