/*
 * One Robolectric test loads PartnerActivity against the backend and checks the number of entries
 * in each partner grid. It also checks that tapping a gold partner starts a VIEW intent on that
 * partner's link.
 */
package com.norvevio.industrie.view.partners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.model.Partner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartnerActivityTest {

    /** The fragment's GridView (partner_list), which takes the id of its fragment tag. */
    private static GridView grid(PartnerActivity activity, int fragment) {
        return (GridView) activity.getSupportFragmentManager().findFragmentById(fragment).getView();
    }

    @Test
    public void listsThePartnersOfEachTypeAndATapOpensTheLink() {
        TestSupport.startBackend();
        PartnerActivity activity = Robolectric.buildActivity(PartnerActivity.class).setup().get();
        GridView gold = grid(activity, R.id.partner_gold);
        // Only the gold grid is awaited. The silver and sponsor grids are checked immediately
        // afterwards, so they must be filled by the same load.
        TestSupport.waitFor("partners", () -> gold.getCount() == 2);
        assertEquals(1, grid(activity, R.id.partner_silver).getCount());
        assertEquals("Ecole des Metiers", ((Partner) grid(activity, R.id.partner_sponsor).getItemAtPosition(0)).getTitle());

        // Position 1 is the second gold partner. A null view is enough because the click handler
        // uses the position.
        gold.performItemClick(null, 1, 1);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://bank.example", link.getDataString());
    }
}
