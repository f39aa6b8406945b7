/*
 * Full-screen news page that titles and colours the toolbar, binds the list and fills it with a
 * tweet timeline from a search for "#globalindustrie". Analytics receive the screen name when the
 * activity is created and again on each resume, plus a News action once the list adapter is set.
 * The list is bound in onCreate, which runs before onPostCreate, so listView is ready when the
 * adapter is attached.
 */
package com.norvevio.industrie.view.news;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;

/**
 * Home page of the news tab
 */

public class NewsActivity extends BaseToolbarActivity {

    @BindView(R.id.news_listView)
    ListView listView;

    @Override
    public int getViewResource() {
        return R.layout.activity_news;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(final Bundle save) {
        super.onCreate(save);
        getToolbar().setTitle(R.string.home_twitter);
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        ButterKnife.bind(this);
        // sendScreenName fires once per creation, while setScreenName in onResume runs on every
        // return to this screen.
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.News);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.News);

    }

    @Override
    protected void onPostCreate(final Bundle save) {
        super.onPostCreate(save);
        // The same query is used in NewsMinimalFragment, so both lists show the same search.
        SearchTimeline timeline =
                new SearchTimeline.Builder().query("#globalindustrie").build();

        final TweetTimelineListAdapter adapter =
                new TweetTimelineListAdapter.Builder(this).setTimeline(timeline).build();
        listView.setAdapter(adapter);

        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Write,
                                                          Analytics.Action.News
        );
    }
}
