/*
 * Tests ExhibitorsActivity's two tabbed lists, exhibitors and products, against the seeded
 * backend. It covers the full list, SearchView queries narrowing the rows, and the filter panel
 * toggled from the toolbar menu with its country, show, nomenclature and sector pickers. It also
 * checks how Exhibitor and Element parse JSON with missing fields. Each test gets a freshly set-up
 * activity. Lists are found by walking the view tree under a container, and rows are compared by
 * building each adapter row's view and reading its first child TextView.
 */
package com.norvevio.industrie.view.exhibitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.model.Element;
import com.norvevio.industrie.model.Exhibitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ExhibitorsActivityTest {
    /**
     * Set up anew before each test; the recreation test replaces it with the rebuilt instance.
     */
    private ExhibitorsActivity activity;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        // Started as Home starts it.
        activity = Robolectric.buildActivity(ExhibitorsActivity.class).setup().get();
    }

    @Test
    public void listsSearchesAndOpensAnExhibitor() {
        // The first ListView under the pager is the exhibitors page.
        ListView list = list(R.id.exhibitors_ViewPager, 0);
        waitForRows(list, "Acier Dupont", "Bauer Robotik", "Soudure Martin", "Tornio Bianchi");

        // search submits the query, as pressing the search key does, so the listener runs at once.
        search("robo");
        waitForRows(list, "Bauer Robotik");

        // After the search, row 0 is Bauer Robotik, whose detail has id 102.
        list.performItemClick(null, 0, 0);
        assertDetailOf("102");
    }

    @Test
    public void searchReachesTheListAfterARecreation() {
        // recreate() destroys and rebuilds the activity, so the search must reach the new
        // fragment's list, not the one built first.
        activity = Robolectric.buildActivity(ExhibitorsActivity.class).setup().recreate().get();
        ListView list = list(R.id.exhibitors_ViewPager, 0);
        waitForRows(list, "Acier Dupont", "Bauer Robotik", "Soudure Martin", "Tornio Bianchi");

        search("robo");
        waitForRows(list, "Bauer Robotik");
    }

    @Test
    public void countryFilterNarrowsTheListUntilRemoved() {
        ListView list = list(R.id.exhibitors_ViewPager, 0);
        waitForRows(list, "Acier Dupont", "Bauer Robotik", "Soudure Martin", "Tornio Bianchi");

        toggleFilters();
        click(R.id.exhibitor_search_country);
        // Each picker is placed in fragment_holder, and its first ListView holds the choices.
        ListView countries = list(R.id.fragment_holder, 0);
        // Row 0 is "All countries"; the others come from getFilters, sorted by name.
        waitForRows(countries, "All countries", "Allemagne", "Belgique", "Espagne", "France", "Italie", "Royaume-Uni");
        // Row 1 reads "Allemagne", yet country_text must show "Germany", so the chosen label is
        // not taken from the row text.
        countries.performItemClick(null, 1, 0);
        assertEquals("Germany", text(R.id.country_text));
        toggleFilters();
        // Closing the panel applies the filter; only Bauer Robotik is left.
        waitForRows(list, "Bauer Robotik");

        toggleFilters();
        click(R.id.country_delete);
        // Removing the country also hides the layout that showed it, and closing the panel brings
        // all four rows back.
        assertEquals(View.GONE, activity.findViewById(R.id.exhibitor_selected_country_layout).getVisibility());
        toggleFilters();
        waitForRows(list, "Acier Dupont", "Bauer Robotik", "Soudure Martin", "Tornio Bianchi");
        // With the panel closed, up (and back) navigates to Home, the manifest's parent.
        assertTrue(activity.onSupportNavigateUp());
    }

    @Test
    public void nomenclatureAndSectorComeWithAShow() {
        toggleFilters();
        // The nomenclature picker stays hidden until a show is chosen.
        assertEquals(View.GONE, activity.findViewById(R.id.exhibitor_search_nomenclature_layaout).getVisibility());
        click(R.id.exhibitor_search_show);
        ListView shows = list(R.id.fragment_holder, 0);
        waitForRows(shows, "All shows", "Tolexpo", "Industrie", "Midest", "Smart Industries");
        // Row 2 is the second show after "All shows".
        shows.performItemClick(null, 2, 0);
        assertEquals("Industrie", text(R.id.show_text));

        click(R.id.exhibitor_search_nomenclature);
        ListView nomenclatures = list(R.id.fragment_holder, 0);
        waitForRows(nomenclatures, "All nomenclatures", "Machine tools", "Laser machines");
        nomenclatures.performItemClick(null, 2, 0);
        assertEquals("Laser machines", text(R.id.nomenclature_text));
        toggleFilters();
        // Only Acier Dupont falls under "Laser machines" within that show.
        waitForRows(list(R.id.exhibitors_ViewPager, 0), "Acier Dupont");

        // Clearing the show clears and hides nomenclature and sector.
        toggleFilters();
        click(R.id.show_delete);
        assertEquals(View.GONE, activity.findViewById(R.id.exhibitor_search_nomenclature_layaout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.exhibitor_search_sector_layaout).getVisibility());
    }

    @Test
    public void productSearchOpensTheProductsExhibitor() {
        waitForRows(list(R.id.exhibitors_ViewPager, 0), "Acier Dupont", "Bauer Robotik", "Soudure Martin", "Tornio Bianchi");
        // The TabLayout's first child is the strip holding the tab views; index 1 is the products
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.exhibitors_TabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Index 1 relies on the exhibitors page's list coming first in tree order.
        ListView products = list(R.id.exhibitors_ViewPager, 1);
        // Waits for more than one product, so the search below narrows a loaded list.
        TestSupport.waitFor("products", () -> products.getCount() > 1);

        search("laser");
        waitForRows(products, "L6 laser cutter");
        products.performItemClick(null, 0, 0);
        // The laser cutter's detail opens on exhibitor 101.
        assertDetailOf("101");
    }

    /** Parsed as the lists' fetches do: no brands, English text only, a null list, no usable exhibitor id. */
    @Test
    @Config(qualifiers = "fr")
    public void exhibitorsAndProductsWithMissingFieldsAreReadOrSkipped() {
        // Under the "fr" qualifier, a description given only in English is still used, and a
        // missing brand stays null.
        Exhibitor exhibitor = new Exhibitor.ExhibitorCreator().createFromJson(json("{'id': '109', 'description_en': 'Presses'}"));
        assertNull(exhibitor.getBrand());
        assertEquals("Presses", exhibitor.getDesc());
        Element.ElementCreator elements = new Element.ElementCreator();
        // A null "data" yields null rather than an empty array.
        assertNull(elements.getJsonArrayInTree(json("{'success': true, 'data': null}")));
        // An element with no exposant_id is skipped: the creator returns null.
        assertNull(elements.createFromJson(json("{'id': '1', 'name': 'Press'}")));
        // A non-numeric exposant_id such as "n/a" is also skipped.
        assertNull(elements.createFromJson(json("{'id': '2', 'name': 'Press', 'exposant_id': 'n/a'}")));
        assertEquals("Presses", elements.createFromJson(json("{'id': '3', 'name': 'Press', 'exposant_id': '101', 'description_en': 'Presses'}")).getDesc());
    }

    private static JsonElement json(String text) {
        // Gson's JsonParser.parse reads leniently, which is why the single-quoted JSON above is
        // accepted.
        return new JsonParser().parse(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void toggleFilters() {
        // performIdentifierAction runs the menu item as a tap would, and the idle lets the panel's
        // open or close finish.
        menu().performIdentifierAction(R.id.exhibitorMenuFiltre, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private void search(String query) {
        ((SearchView) menu().findItem(R.id.search_item).getActionView()).setQuery(query, true);
    }

    private String text(int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertDetailOf(String id) {
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
    }

    /** The n-th list view under the given container, a list being one fragment's page. */
    private ListView list(int containerId, int n) {
        // Lists are collected depth-first, so n counts them in tree order; asking past the last
        // one throws IndexOutOfBoundsException.
        List<ListView> found = new ArrayList<>();
        collectLists(activity.findViewById(containerId), found);
        return found.get(n);
    }

    private static void collectLists(View view, List<ListView> found) {
        // Stops at a ListView without looking inside it, so a list's rows are never searched for
        // nested lists.
        if (view instanceof ListView) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Waits until the list's rows, as their layout shows them, are exactly these texts. */
    private static void waitForRows(ListView list, String... texts) {
        List<String> expected = Arrays.asList(texts);
        // rows() is rebuilt on every try, and equals needs the same texts in the same order with
        // nothing extra.
        TestSupport.waitFor("rows " + expected, () -> rows(list).equals(expected));
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time; the row's first
            // child must be the TextView holding its name.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((android.widget.TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        }
        return rows;
    }
}
