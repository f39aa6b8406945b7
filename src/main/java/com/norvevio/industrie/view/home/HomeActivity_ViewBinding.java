/*
 * Wires the home screen's views to the activity: after the parent binding runs, each listed view
 * is looked up by id as optional, and if present gets a debounced click listener that calls one
 * handler on the activity. Eight of these views are also stored in fields of the activity, and
 * those fields are set even when the lookup returns null; the rest only receive listeners. Every
 * view that got a listener is kept in a private field so unbind can detach it later. unbind clears
 * the parent's bindings, the activity fields and each kept listener, skipping views that were
 * absent from the layout.
 */
package com.norvevio.industrie.view.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;
import com.norvevio.industrie.base.IndustrieDrawerActivity_ViewBinding;

/**
 * Typed on the activity so subclasses of it can use this binding too, and handed up to the parent
 * so the drawer's views bind on the same target.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> extends IndustrieDrawerActivity_ViewBinding<T> {
  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove that
   * listener; a field stays null when its view is not in the layout.
   */
  private View view2131624055;

  private View view2131624057;

  private View view2131624077;

  private View view2131624079;

  private View view2131624084;

  private View view2131624191;

  private View view2131624087;

  private View view2131624196;

  private View view2131624061;

  private View view2131624065;

  private View view2131624086;

  private View view2131624075;

  private View view2131624067;

  private View view2131624063;

  private View view2131624073;

  private View view2131624239;

  private View view2131624247;

  private View view2131624059;

  private View view2131624071;

  private View view2131624069;

  /**
   * Runs the parent binding first, then looks up each view in source through finder; source is
   * where the ids are searched, and target receives both the fields and the click calls.
   */
  public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // One local is reused for every lookup, so each block copies it into its own field before the
    // next lookup overwrites it.
    View view;
    // An optional lookup yields null instead of failing, so the layout may omit this button; the
    // null is still written to the activity field, and the activity's code has to allow for it.
    view = finder.findOptionalView(source, R.id.home_button_login);
    target.loginButton = view;
    if (view != null) {
      view2131624055 = view;
      // DebouncingOnClickListener filters out clicks that come in rapid succession, so a double
      // tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLoginClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_button_parcours);
    target.parcoursButton = view;
    if (view != null) {
      view2131624057 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onParcoursClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_button_suggestions);
    target.suggestionsButton = view;
    if (view != null) {
      view2131624077 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSuggestionsClick();
        }
      });
    }
    // The take-picture button dispatches to onGalleryClick, while the gallery take-picture view
    // below goes to onGalleryTakePicture.
    view = finder.findOptionalView(source, R.id.home_button_take_picture);
    target.takePictureButton = view;
    if (view != null) {
      view2131624079 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGalleryClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_gallery_take_picture);
    target.galleryTakePicture = view;
    if (view != null) {
      view2131624084 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGalleryTakePicture();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.not_connected_layout);
    target.notConnectedLayout = view;
    if (view != null) {
      view2131624191 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNotConnectedLayoutClick();
        }
      });
    }
    // Unlike the other handlers, this one receives the clicked view, p0.
    view = finder.findOptionalView(source, R.id.not_connected_overlay);
    target.notConnectedOverlay = view;
    if (view != null) {
      view2131624087 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNotConnectedOverlayClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.will_logout_layout);
    target.willLogoutLayout = view;
    if (view != null) {
      view2131624196 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWillLogoutLayoutClick();
        }
      });
    }
    // From here on the views are not stored on the activity; only their listeners are set, and
    // they are reached again only through the private fields in unbind.
    view = finder.findOptionalView(source, R.id.home_button_exhibitor);
    if (view != null) {
      view2131624061 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onExhibitorClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_button_shows);
    if (view != null) {
      view2131624065 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showsClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_gallery_see_more);
    if (view != null) {
      view2131624086 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGallerySeeMore();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_button_infos);
    if (view != null) {
      view2131624075 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onInfosClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_button_business_meeting);
    if (view != null) {
      view2131624067 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBusinessMeetingClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_button_animations);
    if (view != null) {
      view2131624063 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAnimationsClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_button_networking);
    if (view != null) {
      view2131624073 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNetworkingClick();
        }
      });
    }
    // The navigation and logout entries are searched in the same source as the home buttons, so
    // they bind only if that view tree contains them.
    view = finder.findOptionalView(source, R.id.nav_networking);
    if (view != null) {
      view2131624239 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNavNetworkingClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.menu_logout);
    if (view != null) {
      view2131624247 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLogoutClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_button_map);
    if (view != null) {
      view2131624059 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMapClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_button_campus);
    if (view != null) {
      view2131624071 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCampusClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_button_factory);
    if (view != null) {
      view2131624069 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onConnectedFactoryClick();
        }
      });
    }
  }

  /**
   * The parent's bindings are released first, then the activity fields, then the listeners.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the field clears below do not
    // depend on what the parent does with its own reference.
    T target = this.target;

    super.unbind();
    // Only the eight views that were stored on the activity are cleared here; null is written even
    // where the lookup found nothing.
    target.loginButton = null;
    target.parcoursButton = null;
    target.suggestionsButton = null;
    target.takePictureButton = null;
    target.galleryTakePicture = null;
    target.notConnectedLayout = null;
    target.notConnectedOverlay = null;
    target.willLogoutLayout = null;

    // Each kept view is checked for null because an optional lookup may have found nothing;
    // removing the listener drops its reference to the activity, and clearing the field lets the
    // binding release the view.
    if (view2131624055 != null) {
      view2131624055.setOnClickListener(null);
      view2131624055 = null;
    }
    if (view2131624057 != null) {
      view2131624057.setOnClickListener(null);
      view2131624057 = null;
    }
    if (view2131624077 != null) {
      view2131624077.setOnClickListener(null);
      view2131624077 = null;
    }
    if (view2131624079 != null) {
      view2131624079.setOnClickListener(null);
      view2131624079 = null;
    }
    if (view2131624084 != null) {
      view2131624084.setOnClickListener(null);
      view2131624084 = null;
    }
    if (view2131624191 != null) {
      view2131624191.setOnClickListener(null);
      view2131624191 = null;
    }
    if (view2131624087 != null) {
      view2131624087.setOnClickListener(null);
      view2131624087 = null;
    }
    if (view2131624196 != null) {
      view2131624196.setOnClickListener(null);
      view2131624196 = null;
    }
    if (view2131624061 != null) {
      view2131624061.setOnClickListener(null);
      view2131624061 = null;
    }
    if (view2131624065 != null) {
      view2131624065.setOnClickListener(null);
      view2131624065 = null;
    }
    if (view2131624086 != null) {
      view2131624086.setOnClickListener(null);
      view2131624086 = null;
    }
    if (view2131624075 != null) {
      view2131624075.setOnClickListener(null);
      view2131624075 = null;
    }
    if (view2131624067 != null) {
      view2131624067.setOnClickListener(null);
      view2131624067 = null;
    }
    if (view2131624063 != null) {
      view2131624063.setOnClickListener(null);
      view2131624063 = null;
    }
    if (view2131624073 != null) {
      view2131624073.setOnClickListener(null);
      view2131624073 = null;
    }
    if (view2131624239 != null) {
      view2131624239.setOnClickListener(null);
      view2131624239 = null;
    }
    if (view2131624247 != null) {
      view2131624247.setOnClickListener(null);
      view2131624247 = null;
    }
    if (view2131624059 != null) {
      view2131624059.setOnClickListener(null);
      view2131624059 = null;
    }
    if (view2131624071 != null) {
      view2131624071.setOnClickListener(null);
      view2131624071 = null;
    }
    // Last kept view; after this no private view field of this class holds a view.
    if (view2131624069 != null) {
      view2131624069.setOnClickListener(null);
      view2131624069 = null;
    }
  }
}
