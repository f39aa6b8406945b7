/*
 * Compact news panel showing a tweet list from the "#globalindustrie" search and two buttons: one
 * opens NewsActivity for the full page, the other opens a tweet composer prefilled with the
 * hashtag. The list and click handlers are bound in onViewCreated, after inflation in
 * onCreateView. The timeline adapter is attached right after binding, so listView is already set.
 */
package com.norvevio.industrie.view.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.norvevio.industrie.R;

public class NewsMinimalFragment extends Fragment {

    @BindView(R.id.news_minimal_listView)
    ListView listView;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_minimal, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Debug mode makes ButterKnife log its binding lookups.
        ButterKnife.setDebug(true);
        ButterKnife.bind(this, view);
        SearchTimeline timeline =
                new SearchTimeline.Builder().query("#globalindustrie").build();

        final TweetTimelineListAdapter adapter =
                new TweetTimelineListAdapter.Builder(this.getContext()).setTimeline(timeline).build();
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.news_minimal_see_more)
    public void onSeeMoreClick() {
        Intent in = new Intent(getContext(), NewsActivity.class);
        startActivity(in);
    }

    @OnClick(R.id.news_minimal_tweet)
    public void onTweetClick() {
        TweetComposer.Builder builder = new TweetComposer.Builder(this.getContext());
        // The trailing newline places the user's text on a new line below the hashtag.
        builder.text("#globalindustrie\n");
        builder.show();
    }
}
