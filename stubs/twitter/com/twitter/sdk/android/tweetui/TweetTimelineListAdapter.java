/*
 * Stand-in for Twitter Kit's TweetTimelineListAdapter
 * (com.twitter.sdk.android.tweetui.TweetTimelineListAdapter), which is not served. It loads its
 * timeline once when built and shows each tweet in a plain two-line row: the text, then the user's
 * name and @screen name.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TweetTimelineListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Tweet> tweets = new ArrayList<>();

    TweetTimelineListAdapter(Context context, SearchTimeline timeline) {
        this.context = context;
        timeline.load(loaded -> {
            tweets.clear();
            tweets.addAll(loaded);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getCount() {
        return tweets.size();
    }

    @Override
    public Object getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Unlike Twitter Kit, whose adapter gives the tweet's id here, this stub gives the row
        // position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        Tweet tweet = tweets.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(tweet.text);
        String user = "";
        if (tweet.user != null) {
            user = tweet.user.name + " @" + tweet.user.screenName;
        }
        ((TextView) row.findViewById(android.R.id.text2)).setText(user);
        return row;
    }

    public static class Builder {
        private final Context context;
        private SearchTimeline timeline;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(SearchTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        public TweetTimelineListAdapter build() {
            return new TweetTimelineListAdapter(context, timeline);
        }
    }
}
