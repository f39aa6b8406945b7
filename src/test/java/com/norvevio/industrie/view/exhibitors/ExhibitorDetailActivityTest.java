package com.norvevio.industrie.view.exhibitors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import backend.BackendServer;

import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.base.BaseApplication;
import com.google.gson.JsonParser;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.model.ExhibitorDetail;
import com.norvevio.industrie.view.home.HomeActivity;
import com.norvevio.industrie.view.map.MapViewActivity;
import com.norvevio.industrie.view.myFavorite.MyFavoriteActivityTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ExhibitorDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /** Opens the detail of the exhibitor as the lists do and waits until its name shows. */
    private static ExhibitorDetailActivity open(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhibitorDetailActivity.class).putExtra("id", id);
        ExhibitorDetailActivity activity = Robolectric.buildActivity(ExhibitorDetailActivity.class, intent).setup().get();
        // visibleTexts is re-read on each try, so this waits until the name is on screen, not only
        // until the data is stored.
        TestSupport.waitFor("detail of " + id, () -> TestSupport.visibleTexts(activity).contains(name));
        return activity;
    }

    /**
     * Idling the main looper after the click runs whatever the click posted; the result is the
     * next started intent, or null.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheExhibitorItsListsAndParcours() {
        ExhibitorDetailActivity activity = open("101", "Acier Dupont");
        List<String> texts = TestSupport.visibleTexts(activity);
        // Each expected string must match a whole TextView text; "LaserPro, Dupont Tools" is the
        // exhibitor's brands joined with a comma and a space.
        for (String t : new String[]{"Acier Dupont", "A12", "LaserPro, Dupont Tools", "Lyon",
                "Claire Dupont", "Marc Petit", "L6 laser cutter", "P3 press brake", "Laser machines",
                "New laser line"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        assertEquals("Acier Dupont", activity.toolbar.getTitle().toString());
        // parcours "1" (car) and "5" (machine) only
        assertTrue(activity.findViewById(R.id.exhibitor_infos_parcours_car).isEnabled());
        // The parcours buttons are enabled only for the parcours the exhibitor belongs to, so 101
        // has car and machine but not energy.
        assertTrue(activity.findViewById(R.id.exhibitor_infos_parcours_machine).isEnabled());
        assertFalse(activity.findViewById(R.id.exhibitor_infos_parcours_energy).isEnabled());
        // nobody is logged in: no favourite box
        assertEquals(View.GONE, activity.findViewById(R.id.exhibitor_favorite_layout).getVisibility());
    }

    /** Parsed as the detail's fetch does: brands as a top-level list, or none; no logo; English text only. */
    @Test
    @Config(qualifiers = "fr")
    public void anExhibitorWithBrandListOrNoBrandsNoLogoAndOnlyEnglishTextIsBuilt() {
        // With the "fr" qualifier the locale is French, so "Presses" coming back shows getDesc
        // falls back to description_en when no French text exists.
        ExhibitorDetail.ExhibitorDetailCreator creator = new ExhibitorDetail.ExhibitorDetailCreator();
        ExhibitorDetail listed = creator.createFromJson(new JsonParser().parse("{\"infos\": {\"id\": \"109\", \"description_en\": \"Presses\"},"
                + " \"marque\": [{\"id_marque\": \"1\", \"description\": \"<b>LaserPro</b>\"}, {\"id_marque\": \"2\", \"description\": \"Dupont Tools\"}]}"));
        // The brand list is read from the top-level "marque" array, and the HTML bold tags around
        // the first description are stripped before the names are joined.
        assertEquals("LaserPro, Dupont Tools", listed.getBrand());
        assertEquals("Presses", listed.getDesc());
        // With no "marque" key at all, the brand stays null rather than an empty string.
        ExhibitorDetail bare = creator.createFromJson(new JsonParser().parse("{\"infos\": {\"id\": \"110\"}}"));
        assertNull(bare.getBrand());
    }

    @Test
    public void anotherExhibitorsPressReplacesAllRows() {
        // Opening 102 and 103 first stores their details in Realm, where detail() reads them
        // below.
        open("102", "Bauer Robotik");
        open("103", "Tornio Bianchi");
        ExhibitorDetailActivity activity = open("101", "Acier Dupont");
        PressListFragment press = (PressListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.exhibitor_infos_press);

        // The texts are read with no looper idle in between; 102's rows must appear and 101's "New
        // laser line" must be gone.
        press.setExhibitor(detail("102"));
        List<String> texts = TestSupport.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("CoBot 2", "Innovation award")));
        assertFalse(texts.toString(), texts.contains("New laser line"));

        // 103 shows none of 102's rows, so setExhibitor replaces all the rows rather than adding
        // to them.
        press.setExhibitor(detail("103"));
        texts = TestSupport.visibleTexts(activity);
        assertFalse(texts.toString(), texts.contains("CoBot 2") || texts.contains("Innovation award"));
    }

    private static ExhibitorDetail detail(String id) {
        // Returns the ExhibitorDetail stored in the default Realm under id_exposant, or null if
        // none is stored.
        return BaseApplication.getDefaultRealm().where(ExhibitorDetail.class).equalTo("id_exposant", id).findFirst();
    }

    @Test
    public void favouriteOnThenOffChangesTheBackend() {
        // logIn stores the visitor and puts its id in the session, which is what makes the
        // favourite box visible.
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        ExhibitorDetailActivity activity = open("102", "Bauer Robotik");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exhibitor_favorite_layout).getVisibility());

        activity.findViewById(R.id.exhibitor_favorite_button).performClick();
        // The server's favourites are read for visitor 1001 and type "exposant"; the Realm flag is
        // checked after that.
        TestSupport.waitFor("favourite added", () -> BackendServer.favorites("1001", "exposant").contains("102"));
        TestSupport.waitFor("flag stored", () -> favorite("102"));
        // shownFavorites reads what the favourites screen lists, so the change has to reach that
        // screen too.
        assertTrue(MyFavoriteActivityTest.shownFavorites().contains("Bauer Robotik"));

        activity.findViewById(R.id.exhibitor_favorite_button).performClick();
        TestSupport.waitFor("favourite removed", () -> !BackendServer.favorites("1001", "exposant").contains("102"));
        TestSupport.waitFor("flag cleared", () -> !favorite("102"));
        assertFalse(MyFavoriteActivityTest.shownFavorites().contains("Bauer Robotik"));
    }

    @Test
    public void aFavouriteTheServerRefusesIsNeitherStoredNorTicked() {
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        // Kept on the device, but the fair has since dropped it: the server refuses the change.
        ExhibitorDetail gone = new ExhibitorDetail();
        gone.setId_exposant("199");
        gone.setRaison_sociale("Gone Industries");
        // copyToRealmOrUpdate needs an open write transaction, so the record is stored locally
        // only, between begin and commit.
        BaseApplication.getDefaultRealm().beginTransaction();
        BaseApplication.getDefaultRealm().copyToRealmOrUpdate(gone);
        BaseApplication.getDefaultRealm().commitTransaction();
        ExhibitorDetailActivity activity = open("199", "Gone Industries");
        CheckBox box = activity.findViewById(R.id.exhibitor_favorite_button);

        box.performClick();
        // The wait ends on either outcome, a stored flag or an unticked box, so the refusal is
        // proven by the checks that follow and not by a timeout.
        TestSupport.waitFor("the answer", () -> favorite("199") || !box.isChecked());
        assertFalse(favorite("199"));
        assertFalse(box.isChecked());
    }

    private static boolean favorite(String id) {
        // Reads the Exhibitor records, not ExhibitorDetail, since the favourite flag is kept
        // there.
        return BaseApplication.getDefaultRealm().where(Exhibitor.class).equalTo("id_exposant", id)
                .equalTo("favorite", true).findFirst() != null;
    }

    @Test
    public void aFavouriteThatCameWithTheLoginOpensTicked() {
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        // Home fetches the visitor's favourites, as after the login.
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.waitFor("favourites fetched", () -> favorite("101"));
        ExhibitorDetailActivity activity = open("101", "Acier Dupont");
        // The box opens ticked from the flag stored by that fetch, with no click.
        assertTrue(((CheckBox) activity.findViewById(R.id.exhibitor_favorite_button)).isChecked());
    }

    @Test
    public void mailWebSharePhoneAndStandStartTheirIntents() {
        ExhibitorDetailActivity activity = open("101", "Acier Dupont");

        // Mail and share start a chooser, so the intent that was built is read from its
        // EXTRA_INTENT.
        Intent mail = click(activity, R.id.exhibitor_mail_button).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"contact@acier-dupont.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        assertEquals("http://www.acier-dupont.example", click(activity, R.id.exhibitor_siteweb_button).getDataString());

        Intent share = click(activity, R.id.exhibitor_share_button).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Acier Dupont\nwww.acier-dupont.example\n12 rue des Forges Lyon", share.getStringExtra(Intent.EXTRA_TEXT));

        // With the permission granted up front, the tap starts the call intent directly instead of
        // asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals("tel:+33 4 00 00 01 01", click(activity, R.id.exhibitor_phone_button).getDataString());

        Intent map = click(activity, R.id.exhibitor_stand_layout);
        assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());
        // The stand tap passes the exhibitor's id and hall to MapViewActivity.
        assertEquals("101", map.getStringExtra(MapViewActivity.EXTRA_EXHIBITOR_ID));
        assertEquals("hallA", map.getStringExtra(MapViewActivity.EXTRA_EXHIBITOR_HALL));
    }

    @Test
    public void phoneOpensTheDialerWhenTheCallPermissionIsDenied() {
        ExhibitorDetailActivity activity = open("101", "Acier Dupont");
        // The tap asks for the call permission; the person refuses it.
        click(activity, R.id.exhibitor_phone_button);
        // The request code the activity used is fed back with PERMISSION_DENIED, which must make
        // it start ACTION_DIAL with the same number.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+33 4 00 00 01 01", dial.getDataString());
    }
}
