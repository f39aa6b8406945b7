/*
 * Tests ExhibitorStandActivity started with a "stand-id" extra, as Home starts it. Stand C05 must
 * list its own exhibitors and no others, and a tap on a row must open ExhibitorDetailActivity with
 * that exhibitor's id. A stand with no exhibitors must show an error text. Each test starts from
 * the reset backend and waits until the progress view is hidden.
 */
package com.norvevio.industrie.view.exhibitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norvevio.industrie.TestSupport;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExhibitorStandActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /** Started as Home starts it from a Branch link. */
    private static ExhibitorStandActivity open(String stand) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhibitorStandActivity.class).putExtra("stand-id", stand);
        ExhibitorStandActivity activity = Robolectric.buildActivity(ExhibitorStandActivity.class, intent).setup().get();
        // The progress view is hidden once loading ends, whether it ends with rows or with the
        // error text.
        TestSupport.waitFor("stand " + stand, () -> !activity.progress.isShown());
        return activity;
    }

    @Test
    public void listsTheStandsExhibitorsAndOpensOne() {
        ExhibitorStandActivity activity = open("C05");
        List<String> texts = TestSupport.visibleTexts(activity);
        // Besides the exhibitors' names, the screen shows a "Stand C05" heading.
        assertTrue(texts.toString(), texts.contains("Stand C05"));
        assertTrue(texts.toString(), texts.contains("Tornio Bianchi"));
        assertTrue(texts.toString(), texts.contains("Soudure Martin"));
        // Acier Dupont is seeded on another stand, so its absence shows the list is limited to
        // C05.
        assertFalse(texts.toString(), texts.contains("Acier Dupont"));

        // findViewHolderForAdapterPosition returns a holder only for a row that is laid out;
        // position 1 is the second row, expected to be exhibitor 104.
        activity.exhStandList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling runs the work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("104", detail.getStringExtra("id"));
    }

    @Test
    public void anEmptyStandSaysSo() {
        // Z99 has no exhibitors in the seed data, so loading ends in the error state.
        ExhibitorStandActivity activity = open("Z99");
        assertTrue(activity.errorTextView.isShown());
        assertEquals("No exhibitor at this stand.", activity.errorTextView.getText().toString());
    }
}
