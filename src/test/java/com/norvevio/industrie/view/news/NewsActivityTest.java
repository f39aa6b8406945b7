/*
 * Tests news under Robolectric against the local test backend. NewsActivity must list only the
 * tweets carrying the fair's hashtag, and Home's tweet button must start a share composer
 * prefilled with that hashtag.
 */
package com.norvevio.industrie.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.view.home.HomeActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void listsTheHashtagsTweets() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TestSupport.waitFor("tweets", () -> news.listView.getChildCount() > 0);

        List<String> texts = TestSupport.visibleTexts(news);
        // Both "#GlobalIndustrie" and "#globalindustrie" tweets are listed, so case is ignored.
        // The "#autresalon" tweet is left out, and the count of 3 rules out any extra item.
        assertTrue(texts.toString(), texts.contains("Les trophees sont remis ce soir #GlobalIndustrie"));
        assertTrue(texts.contains("Le CoBot 2 en demonstration stand B20 #globalindustrie #robotique"));
        assertTrue(texts.contains("Premier jour : 10 000 visiteurs ! #globalindustrie"));
        assertFalse(texts.contains("Un autre salon cette semaine #autresalon"));
        assertEquals(3, news.listView.getAdapter().getCount());
    }

    @Test
    public void homesTweetButtonOpensTheComposerWithTheHashtag() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.news_minimal_tweet).performClick();
        // Idling runs the click's posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent composer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, composer.getAction());
        // The composer text is the hashtag followed by a newline.
        assertEquals("#globalindustrie\n", composer.getStringExtra(Intent.EXTRA_TEXT));
    }
}
