/*
 * Drives the gallery screen under Robolectric against the local backend server: media listed
 * newest first, one opened in the full-screen pager, and two upload paths, camera capture and a
 * picture picked from the phone. Each upload path must end with the file stored under its bucket
 * key and the new media at the top of the grid. Helpers read the grid's adapter, find the pager
 * page in view, and run the transfer service by hand, because no service starts on its own here.
 * The landscape test checks the same scaling and turning outside the activity. Every test idles or
 * polls the main looper itself, so the order of clicks, idles and waits matters.
 */
package com.norvevio.industrie.view.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import backend.BackendServer;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonObject;
import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.model.Media;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.custom.FullscreenImageDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /** The S3 client reads backend.url when the application starts, so the setting comes first. */
    @BeforeClass
    public static void startBackend() {
        BackendServer.get();
    }

    @Before
    public void setUp() {
        // Runs before every test, after the class-level call has set the server up once.
        TestSupport.startBackend();
    }

    /**
     * Reads the ids in the adapter's order, which is the order the grid shows, so the newest-first
     * checks can compare whole lists; every item is cast to Media.
     */
    private static List<String> shownIds(GalleryActivity gallery) {
        ListAdapter adapter = ((GridView) gallery.findViewById(R.id.gallery_list)).getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            ids.add(((Media) adapter.getItem(i)).getId());
        return ids;
    }

    /** Taps the grid's item at that position, lets the dialog lay its pages out, and returns the page in view. */
    private static View openFullScreen(GalleryActivity gallery, int position) {
        GridView grid = gallery.findViewById(R.id.gallery_list);
        // getChildAt counts only laid-out children, so using the position as the child index picks
        // the right view only while the grid is scrolled to its first item, as it is in these
        // tests.
        grid.performItemClick(grid.getChildAt(position), position, position);
        FullscreenImageDialog dialog = (FullscreenImageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Runs the posted layout work so the pager has its pages as children before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = dialog.findViewById(R.id.gallery_picture_view_pager);
        // The pager can hold neighbouring pages as children too, so the page in view is the one
        // whose left edge equals the scroll offset; with pages W wide and item 1 current, scrollX
        // is W and the second page matches.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX())
                return pager.getChildAt(i);
        throw new AssertionError("no page in view");
    }

    private static String legend(View page) {
        return ((TextView) page.findViewById(R.id.gallery_picture_legend)).getText().toString();
    }

    /** Android starts the service the upload asked for; here the test does. */
    private static void runTransfer(Application app) {
        // Started services are queued in order, and the loop drops any that come before the
        // transfer service's intent.
        Intent transfer = shadowOf(app).getNextStartedService();
        while (!transfer.getComponent().getClassName().equals(TransferService.class.getName()))
            transfer = shadowOf(app).getNextStartedService();
        // Creating the service from the upload's own intent and calling startCommand with start id
        // 1 runs the queued transfer inside the test.
        Robolectric.buildService(TransferService.class, transfer).create().startCommand(0, 1);
    }

    @Test
    public void listsTheListedMediaNewestFirstAndOpensOneFullScreen() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The grid fills asynchronously from the backend, so the test polls until all three media
        // are in the adapter.
        TestSupport.waitFor("the media", () -> shownIds(gallery).size() == 3);
        assertEquals(List.of("3", "2", "1"), shownIds(gallery));
        assertEquals("1/1", gallery.page.getText().toString());

        // Position 1 is the second newest media, id 2, whose legend is checked.
        View page = openFullScreen(gallery, 1);
        assertEquals("CoBot 2", legend(page));
        SubsamplingScaleImageView image = page.findViewById(R.id.gallery_picture_image);
        // Picasso resizes the 64 px picture to 800 px wide; the error image is not that size.
        TestSupport.waitFor("the picture", () -> image.getSWidth() == 800);
    }

    @Test
    public void aPictureTakenWithACommentIsUploadedThenListed() throws Exception {
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions up front keeps the activity from asking for them, which would
        // stop the flow before the capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A camera activity with an ACTION_IMAGE_CAPTURE filter is registered so the capture
        // intent resolves; implicit intents only match filters that include the default category,
        // hence the added category.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter captures = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        captures.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, captures);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        TestSupport.waitFor("the media", () -> shownIds(gallery).size() == 3);
        // The newest media has no comment, so its legend is empty, which is the baseline for the
        // uploaded comment checked at the end; dismissing the dialog hands clicks back to the
        // gallery.
        assertEquals("", legend(openFullScreen(gallery, 0)));
        ShadowDialog.getLatestDialog().dismiss();

        shadowOf(gallery).clickMenuItem(R.id.menu_gallery_take_picture);
        // The menu item only opens the choice panel; the capture starts from the panel's
        // take-picture entry.
        assertEquals(View.VISIBLE, gallery.menuLayout.getVisibility());
        gallery.findViewById(R.id.gallery_menu_take_picture).performClick();
        Intent capture = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI comes from the app's file provider, and its path is mapped back to a real
        // file below.
        assertEquals("com.norvevio.industrie.fileprovider", output.getAuthority());
        Bitmap photo = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        // The camera writes where the URI points: app_pictures is the external files dir (file_paths.xml).
        File target = new File(app.getExternalFilesDir(null), output.getPath().replaceFirst("^/app_pictures/", ""));
        try (OutputStream out = new FileOutputStream(target)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Taken with the phone upright: the sensor's landscape image says to turn by 90 degrees.
        ExifInterface exif = new ExifInterface(target.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        // A camera that writes to EXTRA_OUTPUT returns no data intent, so null is passed as the
        // result data and the activity has to read the picture from the file.
        shadowOf(gallery).receiveResult(capture, Activity.RESULT_OK, null);
        // Three simulated seconds let the activity load, scale and preview the file before the
        // validate button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, gallery.validate.getVisibility());

        gallery.addCommentButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, gallery.commentLayout.getVisibility());
        gallery.comment.setText("Our booth at A12");
        // Validate starts the upload, which only queues a service start until runTransfer runs it.
        gallery.validate.performClick();
        runTransfer(app);

        TestSupport.waitFor("the new media in the list", () -> shownIds(gallery).size() == 4);
        // The new record carries the typed comment and the logged-in visitor's id.
        JsonObject added = BackendServer.media().get(4);
        assertEquals("Our booth at A12", added.get("comments").getAsString());
        assertEquals("1001", added.get("id_visiteur").getAsString());
        // The stored key is whatever follows the bucket name in the URL, for example
        // ".../industriephoto/x.jpg" gives "x.jpg".
        String key = added.get("url").getAsString().replaceFirst(".*/industriephoto/", "");
        byte[] stored = BackendServer.s3Object("industriephoto", key);
        assertNotNull(stored);
        // Sampled down by 2 and turned upright.
        Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The 1200 by 900 JPEG halved is 600 by 450, and the 90 degree turn swaps the sides to 450
        // wide and 600 high.
        assertEquals(List.of(450, 600), List.of(uploaded.getWidth(), uploaded.getHeight()));
        // The new media gets id 5 and, newest first, heads the grid; the menu panel is closed once
        // the upload is done.
        assertEquals("5", shownIds(gallery).get(0));
        assertEquals(View.GONE, gallery.menuLayout.getVisibility());
        // Opening the first item now shows the comment saved with the upload.
        assertEquals("Our booth at A12", legend(openFullScreen(gallery, 0)));
    }

    /** The picked picture is copied, then scaled into a file named in the same second. */
    @Test
    public void aPictureChosenFromThePhoneIsPreviewedThenUploadedAndListed() throws Exception {
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        Application app = RuntimeEnvironment.getApplication();
        // Only storage is granted, since picking from the phone needs no camera.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        TestSupport.waitFor("the media", () -> shownIds(gallery).size() == 3);
        shadowOf(gallery).clickMenuItem(R.id.menu_gallery_take_picture);
        gallery.findViewById(R.id.gallery_menu_gallery).performClick();
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver is given the JPEG bytes for the picked URI, which the activity
        // copies before scaling.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        // The picker's answer carries the content URI as its data.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        TestSupport.waitForImage("the preview", gallery.previewImage);

        // Idling lets the work still pending after the preview finish before validating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        gallery.validate.performClick();
        runTransfer(app);
        TestSupport.waitFor("the new media in the list", () -> shownIds(gallery).size() == 4);
        String key = BackendServer.media().get(4).get("url").getAsString().replaceFirst(".*/industriephoto/", "");
        byte[] stored = BackendServer.s3Object("industriephoto", key);
        // This path only checks that the stored object decodes as an image, not its size.
        assertNotNull(BitmapFactory.decodeByteArray(stored, 0, stored.length));
        assertEquals("5", shownIds(gallery).get(0));
    }

    /** Resized as before the upload, with the device held sideways: turned, its shape kept. */
    @Test
    @Config(qualifiers = "land")
    public void aPictureResizedInLandscapeIsTurnedUpright() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // From a 1200 by 900 JPEG the result is 450 by 600 in landscape too, the same size the
        // camera upload test gets.
        byte[] resized = Tools.resizePictureNoCrop(RuntimeEnvironment.getApplication(), jpeg.toByteArray(), 800, 0, 90);
        Bitmap turned = BitmapFactory.decodeByteArray(resized, 0, resized.length);
        assertEquals(List.of(450, 600), List.of(turned.getWidth(), turned.getHeight()));
    }

    @Test
    public void withoutAVisitorAddingAPictureShowsTheNotConnectedPanel() {
        // Nobody is logged in here, so adding a picture opens the not-connected panel and its
        // overlay instead of the choice menu.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        shadowOf(gallery).clickMenuItem(R.id.menu_gallery_take_picture);
        // One simulated second lets the panel finish showing before the visibilities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, gallery.notConnectedLayout.getVisibility());
        assertEquals(View.VISIBLE, gallery.notConnectedOverlay.getVisibility());
        assertEquals(View.GONE, gallery.menuLayout.getVisibility());
    }
}
