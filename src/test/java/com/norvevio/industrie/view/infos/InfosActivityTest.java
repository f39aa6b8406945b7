/*
 * Checks the practical-info screen: the map fragment's marker, camera target and zoom, the social
 * and mail links, and the phone button, which asks for the call permission and then dials whether
 * it is granted or refused.
 */
package com.norvevio.industrie.view.infos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfosActivityTest {

    @Test
    public void mapShowsTheFairAndLinksOpenTheirIntents() {
        InfosActivity activity = Robolectric.buildActivity(InfosActivity.class).setup().get();
        // A one-element array lets the callback hand the map out of the lambda; it is read on the
        // next line, so the callback has to run before getMapAsync returns.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.info_map))
                .getMapAsync(m -> map[0] = m);
        MarkerOptions marker = map[0].getMarkers().get(0);
        assertEquals(activity.getString(R.string.infos_place_name), marker.getTitle());
        // Coordinates are compared to within 1e-9 degrees, while the zoom must match exactly.
        assertEquals(48.972996, marker.getPosition().latitude, 1e-9);
        assertEquals(2.516574, map[0].getCamera().target.longitude, 1e-9);
        assertEquals(13f, map[0].getCamera().zoom, 0f);

        assertEquals("https://www.facebook.com/ExampleShow", TestSupport.click(activity, R.id.info_facebook).getDataString());
        assertEquals("https://twitter.com/exampleshow", TestSupport.click(activity, R.id.info_twitter).getDataString());
        assertEquals("https://www.linkedin.com/in/example-show/", TestSupport.click(activity, R.id.info_linkedin).getDataString());
        // The mail tap yields a chooser whose EXTRA_INTENT holds the SENDTO intent with the
        // address.
        Intent mail = TestSupport.click(activity, R.id.email).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("contact@exampleshow.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void phoneAsksForThePermissionThenDialsGrantedOrNot() {
        InfosActivity activity = Robolectric.buildActivity(InfosActivity.class).setup().get();
        // The first tap requests the permission rather than dialing.
        assertNotEquals(Intent.ACTION_DIAL, TestSupport.click(activity, R.id.phone).getAction());
        // The results below are delivered with this same request code, as the activity asked with
        // it.
        assertEquals(296, shadowOf(activity).getLastRequestedPermission().requestCode);

        String[] call = {Manifest.permission.CALL_PHONE};
        // Dialing only opens the dialer, so even a refusal ends in an ACTION_DIAL intent.
        activity.onRequestPermissionsResult(296, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(call);
        // After a grant the intent carries the fair's number as a tel: URI.
        activity.onRequestPermissionsResult(296, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+33 1 00 00 00 00", dial.getDataString());
    }
}
