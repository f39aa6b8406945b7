/*
 * Part of the Twitter Kit stand-in (see SearchTimeline): one tweet of a search answer, in the
 * search API's field names.
 */
package com.twitter.sdk.android.tweetui;

import com.google.gson.annotations.SerializedName;

class Tweet {
    @SerializedName("id_str")
    String id;
    String text;
    @SerializedName("created_at")
    String createdAt;
    User user;

    static class User {
        String name;
        @SerializedName("screen_name")
        String screenName;
    }
}
