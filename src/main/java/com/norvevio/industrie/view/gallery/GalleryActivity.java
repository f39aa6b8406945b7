/*
 * Shows a paged grid of media records, newest first, and lets a connected visitor add a photo from
 * the camera or from picked content, preview it, optionally comment on it and upload it. The
 * arrows move the list fragment's offset by STEP, and setPageText turns that offset and the total
 * count into the page label. The options item leads either to the login prompt overlay or to the
 * source menu; the camera or picker result goes through onActivityResult to showPicturePreview,
 * which scales and rotates the file. The validate button then starts the upload, whose success
 * callback clears the state. savedPicture holds the file in progress from capture to upload, and
 * isTakingPicture hides the take-picture item while a preview is open.
 */
package com.norvevio.industrie.view.gallery;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.google.gson.JsonElement;
import com.squareup.picasso.Picasso;
import com.norvevio.android.wazapplib.animations.SpringAnimation;
import com.norvevio.android.wazapplib.base.RealmListViewStepFragment;
import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.libTools.LibTools;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Media;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.network.PictureUploader;
import com.norvevio.industrie.network.realmNetworkRequest.MediaRealmList;
import com.norvevio.industrie.tools.Statics;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.custom.FullscreenImageDialog;
import com.norvevio.industrie.view.login.LoginActivity;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.wasabeef.blurry.Blurry;

/**
 * Hosts the list fragment declared in its layout and runs the photo capture, preview and upload
 * flow on top of it.
 */
@SuppressWarnings("WeakerAccess")
public class GalleryActivity extends BaseToolbarActivity {

	/**
	 * Page size for the arrows, the page label and the fragment's result limit; the paging
	 * arithmetic assumes the fragment shows exactly this many items per page.
	 */
	private final static int STEP = 20;

	/**
	 * Launches LoginActivity from the login prompt; onActivityResult uses it to reload the visitor
	 * after a successful login.
	 */
	public static final int INTENT_REQUEST_LOGIN = 12495;

	public static final int INTENT_REQUEST_PICK = 0x1;

	/**
	 * Marks the camera capture result, which onActivityResult previews from the file made by
	 * createImageFile.
	 */
	private static final int INTENT_REQUEST_TAKE_PICTURE = 0x2;

	@BindView(R.id.gallery_page)
	TextView page;

	@BindView(R.id.gallery_menu_layout_inner)
	View menuLayout;

	@BindView(R.id.media_preview_layout)
	View previewLayout;

	@BindView(R.id.media_comment_layout)
	View commentLayout;

	@BindView(R.id.media_comment)
	EditText comment;

	@BindView(R.id.media_image)
	ImageView previewImage;

	@BindView(R.id.media_blur_bg)
	ImageView blurBg;

	@BindView(R.id.media_validate)
	View validate;

	@BindView(R.id.media_add_comment)
	View addCommentLayout;

	@BindView(R.id.media_add_comment_button)
	View addCommentButton;

	@BindView(R.id.not_connected_layout)
	View notConnectedLayout;

	@BindView(R.id.gallery_not_connected_overlay)
	View notConnectedOverlay;

	/**
	 * Drives only the drop-in of the login prompt shown to visitors who are not connected.
	 */
	private SpringAnimation springAnimation = new SpringAnimation();
	private GalleryListFragment galleryListFragment;

	/**
	 * True from the moment a preview is shown until an upload succeeds; onPrepareOptionsMenu reads
	 * it to hide the take-picture item.
	 */
	private boolean isTakingPicture = false;
	private PictureUploader pictureUploader;

	/**
	 * File currently in the preview and upload flow; it is replaced by its scaled copy in
	 * showPicturePreview and set to null after a successful upload.
	 */
	private File savedPicture;

	@Override public int getViewResource() {
		return R.layout.gallery_activity;
	}

	@Override protected Toolbar getToolbarView() {
		return (Toolbar) findViewById(R.id.toolbar);
	}

	/**
	 * ButterKnife must bind and the fragment must be looked up before setPageText, which reads
	 * both the page view and the fragment's offset and count.
	 */
	@Override public void onCreate(Bundle save) {
		super.onCreate(save);
		ButterKnife.bind(this);
		galleryListFragment = (GalleryListFragment) getSupportFragmentManager().findFragmentById(R.id.gallery_fragment);
		pictureUploader = new PictureUploader(this, ((BaseApplication) getApplication()).amazons3);
		setPageText();
		getToolbar().setTitle(R.string.industrie_photo);
		visitor = BaseApplication.getConnectedVisitor();
		BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Gallery);
	}

	@Override protected void onResume() {
		super.onResume();
		BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Gallery);
	}

	@OnClick(R.id.gallery_left_arrow)
	public void onArrowLeftClick() {
		// Steps back one page and clamps at zero, so offset 30 becomes 10 and offset 10 becomes 0;
		// at offset 0 nothing changes and no refresh runs.
		int off = galleryListFragment.getCurrentOffset();
		if (off - STEP >= 0) {
			off -= STEP;
		} else {
			off = 0;
		}
		boolean goToPrevPage = off != galleryListFragment.getCurrentOffset();
		galleryListFragment.setResultOffset(off);
		if (goToPrevPage) {
			galleryListFragment.refreshRealmResult();
		}
		setPageText();
	}

	@OnClick(R.id.gallery_right_arrow)
	public void onArrowRightClick() {
		// Moves forward only while an item exists past the next boundary: with count 45, offset 20
		// becomes 40, but from 40 the sum 60 is not below 45, the else branch yields 40 again and
		// no refresh runs.
		int off = galleryListFragment.getCurrentOffset();
		int count = galleryListFragment.getCount();
		if (off + STEP < count) {
			off += STEP;
		} else {
			off = count - (count - off);
		}
		boolean goToNextPage = off != galleryListFragment.getCurrentOffset();
		galleryListFragment.setResultOffset(off);
		if (goToNextPage) {
			galleryListFragment.refreshRealmResult();
		}
		setPageText();
	}

	private void setPageText() {
		// Current page is offset/STEP+1 and the total is (count-1)/STEP+1, so offset 40 with count
		// 45 shows "3/3"; with count 0 Java division truncates -1/20 to 0, so the label reads
		// "1/1".
		page.setText(String.format(Locale.getDefault(), "%d/%d", (galleryListFragment.getCurrentOffset() / STEP) + 1, ((galleryListFragment.getCount() - 1) / STEP) + 1));
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.gallery_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Runs again on each invalidateOptionsMenu call, which showPicturePreview and the upload
	 * success callback make after changing isTakingPicture.
	 */
	@SuppressWarnings("RestrictedApi") @Override public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		MenuItem item = menu.findItem(R.id.menu_gallery_take_picture);
		item.setVisible(!isTakingPicture);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_gallery_take_picture) {
			// A visitor who is not connected gets a 600 ms fade-in of the overlay and a spring
			// drop of the login prompt; a connected one gets the picture source menu.
			if (BaseApplication.getConnectedVisitor() == null) {
				notConnectedOverlay.setAlpha(0);
				// A ViewPropertyAnimator keeps its listener between animations, so the end
				// listener left by a dismissal would otherwise set the overlay to GONE at the end
				// of this fade-in.
				notConnectedOverlay.animate().setListener(null);
				notConnectedOverlay.animate().alpha(1).setDuration(600);
				notConnectedOverlay.setVisibility(View.VISIBLE);
				springAnimation.fromTop(notConnectedLayout, 70, 9, null);
			} else {
				menuLayout.setVisibility(View.VISIBLE);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Dismisses the prompt: the overlay fades out, and translating by minus its Y moves the layout
	 * up to Y 0; the translation is then reset so the next drop-in starts from its layout
	 * position.
	 */
	@OnClick(R.id.gallery_not_connected_overlay)
	public void onOverlayClick() {
		notConnectedOverlay.setAlpha(1);
		notConnectedOverlay.animate().alpha(0).setDuration(600).setListener(new EndAnimationListener() {
			@Override public void onAnimationEnd(Animator animation) {
				notConnectedOverlay.setVisibility(View.GONE);
			}
		});
		notConnectedLayout.animate().translationYBy(-notConnectedLayout.getY()).setDuration(600).setListener(new EndAnimationListener() {
			@Override public void onAnimationEnd(Animator animation) {
				notConnectedLayout.setVisibility(View.INVISIBLE);
				notConnectedLayout.setTranslationY(0);
			}
		});
	}

	/**
	 * Same dismissal as onOverlayClick, but LoginActivity is started only after the slide has
	 * ended.
	 */
	@OnClick(R.id.not_connected_layout)
	public void onNotConnectedLayoutClick() {
		notConnectedOverlay.animate().alpha(0).setDuration(600).setListener(new EndAnimationListener() {
			@Override public void onAnimationEnd(Animator animation) {
				notConnectedOverlay.setVisibility(View.GONE);
			}
		});
		notConnectedLayout.animate().setDuration(600).translationYBy(-notConnectedLayout.getY()).setListener(new EndAnimationListener() {
			@Override public void onAnimationEnd(Animator animation) {
				notConnectedLayout.setVisibility(View.INVISIBLE);
				notConnectedLayout.setTranslationY(0);
				startActivityForResult(new Intent(GalleryActivity.this, LoginActivity.class), INTENT_REQUEST_LOGIN);
			}
		});
	}

	@OnClick(R.id.gallery_cancel)
	public void onMenuCancelClicked() {
		menuLayout.setVisibility(View.GONE);
	}

	/**
	 * The camera needs both permissions; if either is missing, both are requested and no capture
	 * starts in this call.
	 */
	@OnClick(R.id.gallery_take_picture)
	public void onTakePictureClick() {
		BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.TakePicture, Analytics.Action.FromCamera);
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
		} else {
			Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Runs only when some app can handle the capture intent; the content URI passed as
			// EXTRA_OUTPUT makes the camera write the full image into savedPicture.
			if (i.resolveActivity(getPackageManager()) != null) {
				try {
					savedPicture = createImageFile();
				} catch (IOException e) {
					Log.d("Gallery", e.getMessage());
				}
				if (savedPicture != null) {
					// The authority must match the FileProvider declared for the app, otherwise
					// getUriForFile throws.
					Uri photoURI = FileProvider.getUriForFile(this, "com.norvevio.industrie.fileprovider", savedPicture);
					i.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
					startActivityForResult(i, INTENT_REQUEST_TAKE_PICTURE);
				}
			}
		}
	}

	/**
	 * Absolute path of the last file made by createImageFile.
	 */
	@SuppressWarnings("ResultOfMethodCallIgnored") String mCurrentPhotoPath;

	/**
	 * File.createTempFile adds a unique part between the prefix and ".jpg", so two captures in the
	 * same second still get separate files in the app's external pictures directory.
	 */
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.FRANCE).format(new Date());
		String imageFileName = "JPEG_" + timeStamp + '_';
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(imageFileName, ".jpg", storageDir);

		mCurrentPhotoPath = image.getAbsolutePath();
		return image;
	}

	/**
	 * Picking content checks only the write permission and then asks for any image type.
	 */
	@OnClick(R.id.gallery_picture)
	public void onGalleryButtonClick() {
		BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.TakePicture, Analytics.Action.FromGallery);
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
		} else {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.setType("image/*");
			startActivityForResult(i, INTENT_REQUEST_PICK);
		}
	}

	/**
	 * User passed to the uploader; set in onCreate and reloaded after a successful login.
	 */
	private User visitor;

	/**
	 * Only RESULT_OK results are handled. Picked content is copied into a new media file first,
	 * because scaling and EXIF reading work on a file path, not on a content URI.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == INTENT_REQUEST_PICK) {
				Uri uri = data.getData();
				try {
					File f = Tools.getOutputMediaFileAsFile();
					InputStream is = this.getContentResolver().openInputStream(uri);
					Tools.writeUriToFile(is, f);
					savedPicture = f;
					showPicturePreview(f);
				} catch (@SuppressWarnings("CaughtExceptionImmediatelyRethrown") IOException e) {
					e.printStackTrace();
				}
			} else if (requestCode == INTENT_REQUEST_TAKE_PICTURE && savedPicture != null) {
				showPicturePreview(savedPicture);
			} else if (requestCode == INTENT_REQUEST_LOGIN) {
				visitor = BaseApplication.getConnectedVisitor();
			}
		}
	}

	/**
	 * Undoes what earlier animations left behind, such as the preview zoomed to 4x and faded, or
	 * the add-comment layer zoomed to 5x and faded, so each new preview starts at full size and
	 * opacity with an empty comment.
	 */
	private void resetLayoutStates() {
		comment.setText("");
		previewLayout.setScaleX(1);
		previewLayout.setScaleY(1);
		previewLayout.setAlpha(1);
		previewLayout.setVisibility(View.VISIBLE);
		commentLayout.setAlpha(1);
		commentLayout.setVisibility(View.GONE);
		menuLayout.setVisibility(View.GONE);
		addCommentLayout.setScaleX(1);
		addCommentLayout.setScaleY(1);
		addCommentLayout.setAlpha(1);
		addCommentButton.setAlpha(1);
		addCommentLayout.setVisibility(View.VISIBLE);
	}

	private void showPicturePreview(File f) {
		resetLayoutStates();
		try {
			// If scaling throws, savedPicture still points to the unscaled file passed in, since
			// both callers set it to f first. The finally block then previews that file. Once
			// scaled, the full-size file is not needed any more, unless the scaled picture was
			// written over it: both names come from the same second.
			savedPicture = getScalePicture(f);
			if (!f.equals(savedPicture)) f.delete();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs even when scaling failed, so the preview always opens on whatever savedPicture
			// holds.
			isTakingPicture = true;
			invalidateOptionsMenu();
			Picasso.with(this).load(savedPicture).into(previewImage);
			// Decoding the full bitmap runs on a worker thread; only the Blurry call, which writes
			// into a view, goes back to the UI thread.
			new Thread(new Runnable() {
				@Override public void run() {
					final Bitmap bitmap = BitmapFactory.decodeFile(savedPicture.getPath());
					runOnUiThread(new Runnable() {
						@Override public void run() {
							Blurry.with(GalleryActivity.this).from(bitmap).into(blurBg);
						}
					});
				}
			}).start();
			// The validate button is made INVISIBLE rather than GONE so it keeps its layout
			// position, which springAnimateViewFromBottom reads as its resting Y 1.5 s later; the
			// add-comment button scales in at 2 s.
			addCommentButton.setVisibility(View.GONE);
			validate.setVisibility(View.INVISIBLE);
			new Handler().postDelayed(new Runnable() {
				@Override public void run() {
					springAnimateViewScaleIn(addCommentButton);
				}
			}, 2000);
			new Handler().postDelayed(new Runnable() {
				@Override public void run() {
					springAnimateViewFromBottom(validate);
				}
			}, 1500);
		}
	}

	/**
	 * Reads the whole file into memory, resizes it to Statics.IMAGE_BASE_WIDTH with the rotation
	 * its EXIF orientation calls for, and writes the result to a new media file.
	 */
	private File getScalePicture(File f) throws IOException {
		File scaled = Tools.getOutputMediaFileAsFile();
		FileInputStream is = new FileInputStream(f);
		byte[] bd = new byte[(int) f.length()];
		try {
			is.read(bd, 0, (int) f.length());
		} finally {
			is.close();
		}
		ExifInterface exif = new ExifInterface(f.getAbsolutePath());
		// A missing orientation tag returns the default 0 and falls to the no-rotation branch.
		int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
		// EXIF orientation 3 needs a 180 degree turn, 6 a 90 degree turn and 8 a 270 degree turn;
		// any other value leaves the picture unrotated.
		switch (orientation) {
			case 3:
				bd = Tools.resizePictureNoCrop(this, bd, Statics.IMAGE_BASE_WIDTH, 0, 180);
				break;
			case 6:
				bd = Tools.resizePictureNoCrop(this, bd, Statics.IMAGE_BASE_WIDTH, 0, 90);
				break;
			case 8:
				bd = Tools.resizePictureNoCrop(this, bd, Statics.IMAGE_BASE_WIDTH, 0, 270);
				break;
			default:
				bd = Tools.resizePictureNoCrop(this, bd, Statics.IMAGE_BASE_WIDTH, 0, 0);
				break;
		}
		// The resized image goes to a file named after the current second, which can be the source
		// file itself. Otherwise the source file is left on disk for the caller.
		FileOutputStream os = new FileOutputStream(scaled);
		try {
			os.write(bd, 0, bd.length);
		} finally {
			os.close();
		}
		return scaled;
	}

	@OnClick(R.id.media_validate)
	public void onValidateMediaClick() {
		try {
			uploadPictureCorrectAngle(savedPicture);
			// The add-comment layer zooms to 5x and fades as soon as the upload starts; an upload
			// failure is only logged, so the preview stays open.
			addCommentLayout.animate().scaleX(5).alpha(0).scaleY(5).setListener(new EndAnimationListener() {
				@Override public void onAnimationEnd(Animator animation) {
					addCommentLayout.setVisibility(View.GONE);
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@OnClick(R.id.media_add_comment)
	public void onAddCommentClick() {
		BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.TakePicture, Analytics.Action.AddComment);
		// The preview zooms to 4x and fades over one second, then the comment layout fades in; the
		// text typed there is read only when the upload starts.
		previewLayout.animate().scaleX(4).scaleY(4).alpha(0).setDuration(1000).setListener(new EndAnimationListener() {
			@Override public void onAnimationEnd(Animator animation) {
				commentLayout.setAlpha(0);
				commentLayout.setVisibility(View.VISIBLE);
				commentLayout.animate().alpha(1);
			}
		});
	}

	/**
	 * Rebound springs start at 0, so the value runs toward 1 and scale = 2 - value goes from 2x
	 * down to 1x; tension 60 and friction 10 let it overshoot a little below 1x before settling.
	 */
	private void springAnimateViewScaleIn(final View v) {
		v.setVisibility(View.VISIBLE);
		SpringSystem sp = SpringSystem.create();
		Spring spring = sp.createSpring();
		spring.setSpringConfig(new SpringConfig(60, 10));
		spring.addListener(new SimpleSpringListener() {
			@Override public void onSpringUpdate(Spring spring) {
				super.onSpringUpdate(spring);
				float value = (float) spring.getCurrentValue();
				float scale = 2 - value;
				v.setScaleX(scale);
				v.setScaleY(scale);
			}
		});
		spring.setEndValue(1);
	}

	/**
	 * Starts the view at the display's bottom edge and springs it back to where it was laid out.
	 * For example, with maxY 1920 and origY 1700 the end value is 220, and Y = 1920 - 220 ends at
	 * 1700.
	 */
	private void springAnimateViewFromBottom(final View v) {
		float origY = v.getY();
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		final int maxY = size.y;
		v.setY(maxY);
		v.setVisibility(View.VISIBLE);
		SpringSystem sp = SpringSystem.create();
		Spring spring = sp.createSpring();
		spring.setSpringConfig(new SpringConfig(60, 10));
		spring.addListener(new SimpleSpringListener() {
			@Override public void onSpringUpdate(Spring spring) {
				super.onSpringUpdate(spring);
				float value = (float) spring.getCurrentValue();
				v.setY(maxY - value);
			}
		});
		spring.setEndValue(maxY - origY);
	}

	/**
	 * Starts the view at Y 0 and springs it down to its laid-out Y, with a stiffer 70/9 config.
	 */
	private void springAnimateViewFromTop(final View v) {
		final float origY = v.getY();
		v.setY(0);
		v.setVisibility(View.VISIBLE);
		SpringSystem sp = SpringSystem.create();
		Spring spring = sp.createSpring();
		spring.setSpringConfig(new SpringConfig(70, 9));
		spring.addListener(new SimpleSpringListener() {
			@Override public void onSpringUpdate(Spring spring) {
				super.onSpringUpdate(spring);
				float value = (float) spring.getCurrentValue();
				v.setY(value);
			}
		});
		spring.setEndValue(origY);
	}

	private void uploadPictureCorrectAngle(File f) throws IOException {
		uploadPictureToAmazon(f);
	}

	/**
	 * Hides the keyboard and sends the picture with a name formatted from the current timestamp,
	 * together with the visitor and the comment text.
	 */
	private void uploadPictureToAmazon(final File f) {
		LibTools.hideKeyboard(this);
		BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.TakePicture, Analytics.Action.Upload);
		// The listener is set before uploadPicture so that its callbacks refer to this file f. On
		// success the local file is deleted, the list reloads and the take-picture item comes
		// back; on error only a log line is written.
		pictureUploader.setListener(new PictureUploader.PictureUploadListener() {
			@Override public void onPictureUploaded(JsonElement ret, String path) {
				f.delete();
				menuLayout.setVisibility(View.GONE);
				savedPicture = null;
				galleryListFragment.reload();

				isTakingPicture = false;
				invalidateOptionsMenu();
			}

			@Override public void onUploadError() {
				Log.d("GalleryActivity", "Upload error");
			}
		});
		String pictureName = String.format(Locale.FRANCE, Statics.AMAZON_PICTURE_NAME, Tools.getTimestamp());
		Log.d("GalleryActivity", "Picture name: " + pictureName);
		Log.d("GalleryActivity", "File: " + f);
		pictureUploader.setPictureData(pictureName, f, visitor, comment.getText().toString());
		pictureUploader.uploadPicture(Statics.AMAZON_BUCKET, true);
	}

	/**
	 * Leaves onAnimationEnd as the only method subclasses can override; the other callbacks are
	 * final no-ops.
	 */
	public class EndAnimationListener implements Animator.AnimatorListener {
		@Override public final void onAnimationStart(Animator animation) {
		}

		@CallSuper @Override public void onAnimationEnd(Animator animation) {
		}

		@Override public final void onAnimationCancel(Animator animation) {
		}

		@Override public final void onAnimationRepeat(Animator animation) {
		}
	}

	/**
	 * Same list with a limit of 8 and 16 px spacing and padding; setResultLimit runs after the
	 * parent's onCreateView, so it overrides the STEP limit set there.
	 */
	public static class GalleryListFragmentMinimal extends GalleryListFragment {

		@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			View v = super.onCreateView(inflater, container, savedInstanceState);
			setResultLimit(8);
			((GridView) listView).setHorizontalSpacing(16);
			((GridView) listView).setVerticalSpacing(16);
			listView.setPadding(16, 16, 16, 16);
			return v;
		}
	}

	/**
	 * Lists Media records from the MediaRealmList builder with offset and limit paging, and opens
	 * a full-screen dialog on item click.
	 */
	public static class GalleryListFragment extends RealmListViewStepFragment<Media> {

		private FullscreenImageDialog fullscreenImageDialog;

		@Override protected RealmNetworkList.Builder<Media> getListBuilder() {
			return MediaRealmList.getBuilder();
		}

		/**
		 * Each view creation sets the limit to STEP and the offset to 0, so the list always starts
		 * on its first page.
		 */
		@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.gallery_media_list_fragment, container, false);
			listView = (GridView) v.findViewById(R.id.gallery_list);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override public void onItemClick(AdapterView parent, View view, int position, long id) {
					showFullscreenImage(position);
				}
			});
			setResultLimit(STEP);
			setResultOffset(0);
			return v;
		}

		@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			// The adapter must be set before fetching and loading; the dialog is built last, from
			// realmResult as it stands after fetchData and loadDataList.
			setArrayAdapter(new BindableArrayAdapter<>(context, R.layout.gallery_item, listItems));
			fetchData();
			loadDataList();
			fullscreenImageDialog = new FullscreenImageDialog(context, realmResult);
		}

		@Override protected RealmResults<Media> getFilteredRealmResult(RealmResults<Media> results) {
			// Sorts the results newest first by cdate, so page 1 holds the most recent media.
			return results.where().findAllSorted("cdate", Sort.DESCENDING);
		}

		/**
		 * The activity uses this as the total item count for paging and for the page label.
		 */
		public int getCount() {
			return realmResult.size();
		}

		private void showFullscreenImage(int position) {
			// A grid position counts only within the page, so adding the offset gives the index in
			// the full result: offset 20 with position 3 opens item 23.
			fullscreenImageDialog.setCurrentItem(getCurrentOffset() + position);
			fullscreenImageDialog.show();
		}

		/**
		 * Fetches the data again; the activity calls this after a successful upload so the new
		 * picture appears.
		 */
		public void reload() {
			fetchData();
		}
	}


}
