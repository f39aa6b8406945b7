/*
 * Wires the drawer's views onto an IndustrieDrawerActivity. The constructor reads two text fields
 * and sixteen clickable views from source, keeps each clickable view it finds in its own field,
 * and attaches a listener that calls a target method (two methods for nav_partners). Only
 * nav_footer_norvevio and nav_partners must be present; every other lookup is optional, so a
 * layout may leave any of them out and its field stays null. unbind reverses all of this and can
 * run only once per binding.
 */
package com.norvevio.industrie.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

/**
 * T lets a subclass of the activity be bound, because every assignment and call goes through
 * target.
 */
public class IndustrieDrawerActivity_ViewBinding<T extends IndustrieDrawerActivity> implements Unbinder {
  /**
   * Held from construction until unbind; a null value here means the bindings are already cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps the view that got a listener so unbind can detach it later; it
   * stays null when an optional view was not found.
   */
  private View view2131624231;
  private View view2131624237;
  private View view2131624234;
  private View view2131624235;
  private View view2131624236;
  private View view2131624251;
  private View view2131624254;
  private View view2131624243;
  private View view2131624232;
  private View view2131624233;
  private View view2131624240;
  private View view2131624238;
  private View view2131624241;
  private View view2131624242;
  private View view2131624244;
  private View view2131624245;

  public IndustrieDrawerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Optional lookups: name or job stays null when the layout lacks nav_name or nav_job. The
    // quoted string only names the field in error messages.
    target.name = finder.findOptionalViewAsType(source, R.id.nav_name, "field 'name'", TextView.class);
    target.job = finder.findOptionalViewAsType(source, R.id.nav_job, "field 'job'", TextView.class);
    // Pattern for each optional view: if it is found, it is stored before the listener is
    // attached; if it is absent, there is no listener, the field stays null and unbind skips it.
    view = finder.findOptionalView(source, R.id.nav_create_my_badge);
    if (view != null) {
      view2131624231 = view;
      // A debouncing listener ignores a second click that lands before the first has been handled,
      // so one quick double tap reaches the target method once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCreateBadgeClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.nav_notes);
    if (view != null) {
      view2131624237 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNotesClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.nav_map);
    if (view != null) {
      view2131624234 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMapClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.nav_scanner);
    if (view != null) {
      view2131624235 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onScannerClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.nav_shows);
    if (view != null) {
      view2131624236 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showsClick();
        }
      });
    }
    // Required: a layout without nav_footer_norvevio makes binding throw, and the string names the
    // method in that error. unbind() clears this one without a null check because of that.
    view = finder.findRequiredView(source, R.id.nav_footer_norvevio, "method 'onNorvevioLogoClick'");
    view2131624251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNorvevioLogoClick();
      }
    });
    view = finder.findOptionalView(source, R.id.nav_log_text);
    if (view != null) {
      view2131624254 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLoginClick();
        }
      });
    }
    // Required like the footer: a layout without nav_partners makes binding throw here, which is
    // why unbind clears it without a null check.
    view = finder.findRequiredView(source, R.id.nav_partners, "method 'onPartnersClick'");
    view2131624243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each click calls two target methods, onPartnersClick first and then onNavPartnersClick.
      @Override
      public void doClick(View view) {
        target.onPartnersClick();
        target.onNavPartnersClick();
      }
    });
    // The remaining views are all optional and follow the same find, store and listen pattern.
    view = finder.findOptionalView(source, R.id.nav_exhibitors);
    if (view != null) {
      view2131624232 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNavExhibitorClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.nav_animations);
    if (view != null) {
      view2131624233 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNavAnimationClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.nav_business_meeting);
    if (view != null) {
      view2131624240 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNavBusinessMeetingClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.nav_industrie_photo);
    if (view != null) {
      view2131624238 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNavGalleryClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.nav_on_social_network);
    if (view != null) {
      view2131624241 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNavSocialNetworkClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.nav_info);
    if (view != null) {
      view2131624242 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNavInfoClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.nav_notifications);
    if (view != null) {
      view2131624244 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNavNotificationClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.nav_cgu);
    if (view != null) {
      view2131624245 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNavCGUClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Reads target into a local so the check and the field clearing below use one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Set to null without checks, because clearing a field that was never found does no harm.
    target.name = null;
    target.job = null;

    // Removing the listener drops the view's link back to target through the anonymous class, then
    // the field is cleared; the same steps repeat for each view.
    if (view2131624231 != null) {
      view2131624231.setOnClickListener(null);
      view2131624231 = null;
    }
    if (view2131624237 != null) {
      view2131624237.setOnClickListener(null);
      view2131624237 = null;
    }
    if (view2131624234 != null) {
      view2131624234.setOnClickListener(null);
      view2131624234 = null;
    }
    if (view2131624235 != null) {
      view2131624235.setOnClickListener(null);
      view2131624235 = null;
    }
    if (view2131624236 != null) {
      view2131624236.setOnClickListener(null);
      view2131624236 = null;
    }
    view2131624251.setOnClickListener(null);
    view2131624251 = null;
    if (view2131624254 != null) {
      view2131624254.setOnClickListener(null);
      view2131624254 = null;
    }
    // No null check: nav_partners is required, so the constructor would have thrown if it were
    // missing.
    view2131624243.setOnClickListener(null);
    view2131624243 = null;
    if (view2131624232 != null) {
      view2131624232.setOnClickListener(null);
      view2131624232 = null;
    }
    if (view2131624233 != null) {
      view2131624233.setOnClickListener(null);
      view2131624233 = null;
    }
    if (view2131624240 != null) {
      view2131624240.setOnClickListener(null);
      view2131624240 = null;
    }
    if (view2131624238 != null) {
      view2131624238.setOnClickListener(null);
      view2131624238 = null;
    }
    if (view2131624241 != null) {
      view2131624241.setOnClickListener(null);
      view2131624241 = null;
    }
    if (view2131624242 != null) {
      view2131624242.setOnClickListener(null);
      view2131624242 = null;
    }
    if (view2131624244 != null) {
      view2131624244.setOnClickListener(null);
      view2131624244 = null;
    }
    if (view2131624245 != null) {
      view2131624245.setOnClickListener(null);
      view2131624245 = null;
    }

    // Cleared last, so a second unbind hits the IllegalStateException above instead of touching
    // views again.
    this.target = null;
  }
}
