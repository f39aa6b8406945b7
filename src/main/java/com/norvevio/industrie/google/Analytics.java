/*
 * Wraps a Google Analytics Tracker in a lazily created shared instance that sends screen views and
 * events and remembers the last screen name. Callers get the instance from getInstance, install a
 * Tracker with setTracker, and then call sendScreenName, setScreenName or sendAction. Each public
 * send method does nothing until a tracker is set, and the private helpers depend on that check
 * because they call the tracker directly. The Screen, Category and Action enums supply fixed
 * names: Screen and Category are sent through name(), and Action through its toString.
 */
package com.norvevio.industrie.google;

import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Analytics {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static Analytics INSTANCE;

    public enum Screen {
        Home,
        Notifications,
        Login,
        Map,
        Exhibitors,
        Animations,
        Conferences,
        BusinessMeeting,
        Networking,
        Infos,
        Suggestions,
        Gallery,
        News,
        Logout,
        Partners,
        CGU,
        Ad,
        Favorites,
        Moments
    }

    public enum Category {
        Accessibility,
        User,
        View,
        Filter,
        Detail,
        Favorite,
        Contact,
        Show,
        TakePicture,
        Write,
        Edit,
        Click
    }

    /**
     * Constants built with a string send that readable text; the others send their constant name.
     */
    public enum Action {
        ShowPassword("Show Password"),
        HidePassword("Hide Password"),
        Login,
        Create,
        Error,
        Product,
        Filter,
        Web,
        View,
        Delete,
        Day,
        Favorite,
        AddToCalendar("Add to calendar"),
        NotLoggedIn("Not logged in"),
        AcceptVisibility("Accept visibility"),
        RefuseVisibility("Refuse visibility"),
        ShowCGU("Show CGU"),
        DisableVisibility("Disable visibility"),
        Search,
        Add,
        Accept,
        Refuse,
        Email,
        Phone,
        Share,
        Facebook,
        Twitter,
        FromGallery("From gallery"),
        FromCamera("From camera"),
        AddComment("Add comment"),
        Upload,
        News,
        Logout,
        Show,
        Banner,
        Exhibitor,
        Animations,
        Conference,
        Remove,
        Plan;

        private final String text;

        private Action(String s) {
            text = s;
        }

        private Action() {
            text = null;
        }

        @Override
        public String toString() {
            // For example, AddToCalendar gives "Add to calendar", while Search has no text and
            // gives "Search".
            return text != null ? text : name();
        }
    }


    public Tracker tracker;
    /**
     * Updated by both setScreenName overloads even when no tracker is installed, but by
     * sendScreenName only when a tracker exists, because _sendScreen is reached only through the
     * tracker check.
     */
    private String lastScreenName;

    public static Analytics getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Analytics();
        }
        return INSTANCE;
    }

    //region Public
    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Free-form overload for action text that has no Action constant, sent without a label.
     */
    public void sendAction(Category cat, String action) {
        if (tracker != null) {
            _sendAction(cat, action, null);
        }
    }

    public void sendAction(Category cat, Action action) {
        if (tracker != null) {
            _sendAction(cat, action.toString(), null);
        }
    }

    public void sendAction(Category cat, String action, String label) {
        if (tracker != null) {
            _sendAction(cat, action, label);
        }
    }

    /**
     * The label becomes the event label; a null label is left off the hit.
     */
    public void sendAction(Category cat, Action action, String label) {
        if (tracker != null) {
            _sendAction(cat, action.toString(), label);
        }
    }

    public void sendScreenName(Screen name) {
        if (tracker != null) {
            _sendScreen(name.name());
        }
    }

    public void sendScreenName(String name) {
        if (tracker != null) {
            _sendScreen(name);
        }
    }

    /**
     * Only sets the tracker's screen name for later hits and sends no screen view itself; use
     * sendScreenName to record a view.
     */
    public void setScreenName(String name) {
        if (tracker != null) {
            tracker.setScreenName(name);
        }
        this.lastScreenName = name;
        Log.d("Analytics", "SetScreenName: " + name);
    }

    public void setScreenName(Screen name) {
        if (tracker != null) {
            tracker.setScreenName(name.name());
        }
        this.lastScreenName = name.name();
        Log.d("Analytics", "SetScreenName: " + name);
    }

    //endregion

    private void _sendScreen(String name) {
        // The screen name is set on the tracker before the screen view is sent because the hit
        // takes the tracker's current screen name; reversing the order would report the previous
        // screen.
        lastScreenName = name;
        tracker.setScreenName(name);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        Log.d("Analytics", "SendScreenName: " + name);
    }

    private void _sendAction(Category cat, String act, String label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        // The category is the enum constant name, so Category.TakePicture is sent as
        // "TakePicture".
        builder.setCategory(cat.name());
        builder.setAction(act);
        if (label != null) {
            builder.setLabel(label);
        }
        tracker.send(builder.build());
        // A missing label appears as "null" in the log, for example "SendAction:
        // Favorite-Favorite-null".
        Log.d("Analytics", "SendAction: " + cat + "-" + act + "-" + label);
    }

    /**
     * Returns null until some screen name has been set or sent.
     */
    public String getLastScreenName() {
        return lastScreenName;
    }
}
