/*
 * Shows an information screen: a map with one marker, plus buttons that open social pages, the
 * dialer and an email composer, each click bound through ButterKnife. In onCreate the views are
 * bound, and a touch listener on an image over the map keeps the enclosing scroll view from
 * intercepting drags. onStart fetches the map fragment once and requests the map asynchronously;
 * onMapReady then places the marker and the camera. The phone button goes through a CALL_PHONE
 * permission request whose answer arrives in onRequestPermissionsResult, which opens the dialer
 * whether or not the permission is granted.
 */
package com.norvevio.industrie.view.infos;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.tools.Statics;

public class InfosActivity extends BaseToolbarActivity implements OnMapReadyCallback {

  /**
   * Bound in onCreate; the touch listener set there needs both this image and the scroll view.
   */
  @BindView(R.id.info_transparent_image)
  ImageView transparentImage;
  @BindView(R.id.info_scrollview)
  ScrollView scrollView;

  /**
   * Null until the first onStart; once set, it stops the map from being requested again.
   */
  private SupportMapFragment mapFragment;

  @Override
  public int getViewResource() {
    return R.layout.infos_activity;
  }

  @Override
  protected Toolbar getToolbarView() {
    return findViewById(R.id.toolbar);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding has to come before the listener below, which uses transparentImage and scrollView.
    ButterKnife.bind(this);
    BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Infos);
    // Keeps the scroll view from stealing touch gestures meant for the map
    transparentImage.setOnTouchListener((v, event) -> {
      int action = event.getAction();
      switch (action) {
        // Down and move stop the scroll view from intercepting and return false, so the event is
        // not consumed here and reaches the map beneath.
        case MotionEvent.ACTION_DOWN:
          scrollView.requestDisallowInterceptTouchEvent(true);
          return false;
        case MotionEvent.ACTION_MOVE:
          scrollView.requestDisallowInterceptTouchEvent(true);
          return false;
        // On release, interception is allowed again and the event is consumed.
        case MotionEvent.ACTION_UP:
          scrollView.requestDisallowInterceptTouchEvent(false);
          return true;
      }
      // Any other action, cancel included, is consumed and leaves the flag as the last case set
      // it.
      return true;
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Infos);
  }

  @Override
  protected void onStart() {
    super.onStart();

    getToolbar().setTitle(R.string.info);

    // onStart runs on every return to the screen: the map is asked for once, so its marker is
    // added once.
    if (mapFragment != null) {
      return;
    }
    FragmentManager fm = getSupportFragmentManager();
    // The fragment comes from the inflated layout rather than being created here; the cast assumes
    // info_map holds a SupportMapFragment.
    mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.info_map);
    mapFragment.getMapAsync(this);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Called once the map is ready: zoom controls are turned on, one marker is placed, and the
    // camera is centred on it at zoom level 13.
    googleMap.getUiSettings().setZoomControlsEnabled(true);

    LatLng venue = new LatLng(48.972996, 2.516574);
    googleMap.addMarker(new MarkerOptions()
        .position(venue)
        .title(getString(R.string.infos_place_name)));
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(venue, 13));
  }

  @OnClick(R.id.info_facebook)
  public void onFacebookClick() {
    Intent intent;
    try {
      // getPackageInfo throws when the app is not installed, and the catch then picks the web
      // address for a browser; any other exception takes the same fallback.
      this.getPackageManager().getPackageInfo("com.facebook.katana", 0);
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/ExampleShow"));
      // The new-task flag is added only on the app branch.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    } catch (Exception e) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleShow"));
    }
    startActivity(intent);
    BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.View, Analytics.Action.Facebook);
  }

  @OnClick(R.id.info_twitter)
  public void onTwitterClick() {
    Intent intent;
    try {
      // Same pattern as the handler above: the app link when the package is installed, otherwise
      // the web profile.
      this.getPackageManager().getPackageInfo("com.twitter.android", 0);
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=exampleshow"));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    } catch (Exception e) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleshow"));
    }
    startActivity(intent);
    BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.View, Analytics.Action.Twitter);
  }

  @OnClick(R.id.info_linkedin)
  public void onLinkedinClick() {
    Intent intent;

    // No installed-app check here: the web address is always used, and no analytics event is sent.
    intent= new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/in/example-show/"));

    startActivity(intent);
  }

  @OnClick(R.id.phone)
  public void onPhoneClick() {
    // Without CALL_PHONE the permission is requested and this call ends; the outcome arrives in
    // onRequestPermissionsResult under the same request code.
    if (ContextCompat.checkSelfPermission(this,
        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this,
          new String[]{Manifest.permission.CALL_PHONE}, Statics.REQUEST_PHONE_PERMISSION);
    } else {
      // ACTION_DIAL only fills the number into the dialer; the user still places the call.
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+33 1 00 00 00 00"));
      startActivity(intent);
    }
  }

  @OnClick(R.id.email)
  public void onEmailClick() {
    // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; the address and
    // subject go in as extras, and the chooser appears on every click.
    Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
    mailIntent.setData(Uri.parse("mailto:"));
    mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@exampleshow.example"});
    mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
    startActivity(Intent.createChooser(mailIntent, getString(R.string.sendEmail)));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Other request codes fall through the switch and nothing happens.
    switch (requestCode) {
      case Statics.REQUEST_PHONE_PERMISSION: {
        // An empty result, as when the request is interrupted, counts as denied. On a grant,
        // onPhoneClick runs again and now takes the dial branch. A dial intent needs no
        // permission, so a denial opens the dialer too.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          onPhoneClick();
        } else {
          Log.d("Permission", "Call permission denied");
          startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+33 1 00 00 00 00")));
        }
        return;
      }
    }
  }
}
