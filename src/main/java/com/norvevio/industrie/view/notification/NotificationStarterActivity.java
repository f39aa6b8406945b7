/*
 * Routes a tapped notification to a screen chosen by the intent's string ExtraType: "contact"
 * opens the networking screen when a visitor is connected and home otherwise, while "news", any
 * other value or a missing value opens home. Each target starts through TaskStackBuilder with its
 * declared parent stack, so Back leads up through the app's parent screens.
 */
package com.norvevio.industrie.view.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.view.home.HomeActivity;
import com.norvevio.industrie.view.networking.NetworkingActivity;

/**
 * Activity that is called when opening a notification
 */
public class NotificationStarterActivity extends Activity {

    /**
     * Intent key under which the notification stores its target type.
     */
    public static final String EXTRA_TYPE = "ExtraType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // A missing type falls back to the home screen
        switch (type != null ? type : "") {
            case "contact":
                Intent opened;
                // Without a connected visitor, a contact notification lands on home, the same
                // screen as news.
                if (BaseApplication.getConnectedVisitor() != null) {
                    opened = new Intent(this, NetworkingActivity.class);
                } else {
                    opened = new Intent(this, HomeActivity.class);
                }
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(opened).startActivities();
                break;
            // "news" shares the default branch, so it behaves the same as an unknown or missing
            // type.
            case "news":
            default:
                Intent intent = new Intent(this, HomeActivity.class);
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(intent).startActivities();
        }
    }
}
