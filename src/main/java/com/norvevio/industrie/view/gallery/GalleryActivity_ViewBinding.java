/*
 * Attaches GalleryActivity's view fields and click handlers to views found by id in a source, then
 * detaches them in unbind. The constructor assigns twelve fields on target and gives nine views a
 * debouncing click listener that calls the matching target method. Five of those nine views get no
 * field on target and are reached only through this object. Each listener view is kept in a
 * private field so unbind can remove its listener. unbind may be called once: it clears target's
 * fields, then the listeners, then target itself.
 */
package com.norvevio.industrie.view.gallery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class GalleryActivity_ViewBinding<T extends GalleryActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  protected T target;

  /**
   * This field and the other View fields hold the views that carry a listener, so unbind can reach
   * them; each is set once in the constructor.
   */
  private View view2131624219;

  private View view2131624220;

  private View view2131624191;

  private View view2131624183;

  private View view2131624179;

  private View view2131624181;

  private View view2131624188;

  private View view2131624187;

  private View view2131624186;

  /**
   * Views are looked up in order. A missing required id makes the finder throw with the quoted
   * field or method text in its message, and the assignments made before it stay on target.
   */
  public GalleryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The typed lookup also casts, so a view of a different class under this id fails here instead
    // of at first use.
    target.page = finder.findRequiredViewAsType(source, R.id.gallery_page, "field 'page'", TextView.class);
    target.menuLayout = finder.findRequiredView(source, R.id.gallery_menu_layout_inner, "field 'menuLayout'");
    target.addCommentLayout = finder.findRequiredView(source, R.id.media_add_comment, "field 'addCommentLayout'");
    target.blurBg = finder.findRequiredViewAsType(source, R.id.media_blur_bg, "field 'blurBg'", ImageView.class);
    target.previewImage = finder.findRequiredViewAsType(source, R.id.media_image, "field 'previewImage'", ImageView.class);
    // This view is both a field and a click target, so the same reference goes to target and to
    // the private field that unbind uses.
    view = finder.findRequiredView(source, R.id.media_add_comment_button, "field 'addCommentButton' and method 'onAddCommentClick'");
    target.addCommentButton = view;
    view2131624219 = view;
    // The listener holds target, which is why target is final and why unbind must detach it; the
    // debouncing base class ignores clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.media_validate, "field 'validate' and method 'onValidateMediaClick'");
    target.validate = view;
    view2131624220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateMediaClick();
      }
    });
    target.previewLayout = finder.findRequiredView(source, R.id.media_preview_layout, "field 'previewLayout'");
    target.commentLayout = finder.findRequiredView(source, R.id.media_comment_layout, "field 'commentLayout'");
    target.comment = finder.findRequiredViewAsType(source, R.id.media_comment, "field 'comment'", EditText.class);
    view = finder.findRequiredView(source, R.id.not_connected_layout, "field 'notConnectedLayout' and method 'onNotConnectedLayoutClick'");
    target.notConnectedLayout = view;
    view2131624191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotConnectedLayoutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gallery_not_connected_overlay, "field 'notConnectedOverlay' and method 'onOverlayClick'");
    target.notConnectedOverlay = view;
    view2131624183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick();
      }
    });
    // From here on, views are bound only for their clicks and have no field on target.
    view = finder.findRequiredView(source, R.id.gallery_arrow_left, "method 'onArrowLeftClick'");
    view2131624179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowLeftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gallery_arrow_right, "method 'onArrowRightClick'");
    view2131624181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowRightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gallery_menu_cancel, "method 'onMenuCancelClicked'");
    view2131624188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuCancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.gallery_menu_take_picture, "method 'onTakePictureClick'");
    view2131624187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePictureClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gallery_menu_gallery, "method 'onGalleryButtonClick'");
    view2131624186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.page = null;
    target.menuLayout = null;
    target.addCommentLayout = null;
    target.blurBg = null;
    target.previewImage = null;
    target.addCommentButton = null;
    target.validate = null;
    target.previewLayout = null;
    target.commentLayout = null;
    target.comment = null;
    target.notConnectedLayout = null;
    target.notConnectedOverlay = null;

    // Listeners are removed before the view references are dropped, because each listener still
    // points at target.
    view2131624219.setOnClickListener(null);
    view2131624219 = null;
    view2131624220.setOnClickListener(null);
    view2131624220 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;
    view2131624183.setOnClickListener(null);
    view2131624183 = null;
    view2131624179.setOnClickListener(null);
    view2131624179 = null;
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624188.setOnClickListener(null);
    view2131624188 = null;
    view2131624187.setOnClickListener(null);
    view2131624187 = null;
    view2131624186.setOnClickListener(null);
    view2131624186 = null;

    this.target = null;
  }
}
