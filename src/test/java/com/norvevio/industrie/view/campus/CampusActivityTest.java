package com.norvevio.industrie.view.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.view.connectedFactory.ConnectedFactoryActivity;
import com.norvevio.industrie.view.exhibitors.ExhibitorDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampusActivityTest {

    /** Waits for the two exhibitors of the list, checks their names, taps the second; returns the detail's id. */
    private static String listsAndOpens(Class<? extends Activity> screen, String first, String second) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.campus_exhib_list);
        // getChildCount counts rows laid out as views, so this waits until both rows are on
        // screen, not only loaded.
        TestSupport.waitFor("exhibitors", () -> list.getChildCount() == 2);
        List<String> texts = TestSupport.visibleTexts(activity);
        // Passing texts.toString() as the message shows everything on screen when a name is
        // missing.
        assertTrue(texts.toString(), texts.contains(first) && texts.contains(second));

        // Index 1 is the second row; its id is 104 on the campus screen and 103 on the connected
        // factory one.
        View row = list.getChildAt(1);
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getStringExtra("id");
    }

    @Test
    public void campusListsItsExhibitorsAndATapOpensTheDetail() {
        TestSupport.startBackend();
        // The two names are the exact whole texts of TextViews, since contains compares complete
        // strings.
        assertEquals("104", listsAndOpens(CampusActivity.class, "Bauer Robotik", "Soudure Martin"));
    }

    @Test
    public void connectedFactoryListsItsExhibitorsAndATapOpensTheDetail() {
        TestSupport.startBackend();
        assertEquals("103", listsAndOpens(ConnectedFactoryActivity.class, "Acier Dupont", "Tornio Bianchi"));
    }
}
