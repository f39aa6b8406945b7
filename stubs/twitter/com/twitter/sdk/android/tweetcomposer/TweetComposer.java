/*
 * Stand-in for Twitter Kit's TweetComposer (com.twitter.sdk.android.tweetcomposer.TweetComposer),
 * which is not served: show() opens the system share sheet (ACTION_SEND, text/plain) with the
 * tweet's text.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;

public class TweetComposer {

    public static class Builder {
        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public void show() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(intent);
        }
    }
}
