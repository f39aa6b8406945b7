/*
 * Receives push messages and turns each one into a system notification. The title is the app name,
 * the payload's "message" is the body, the payload's "sound" picks a raw resource, and the
 * payload's "identifier" is passed to NotificationStarterActivity when the notification is tapped.
 * When that identifier is "contact", it also sends the BROADCAST_CONTACT_REQUEST broadcast so that
 * running screens can react.
 */
package com.norvevio.industrie.google;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.norvevio.industrie.R;
import com.norvevio.industrie.view.notification.NotificationStarterActivity;

public class MyGcmListenerService extends GcmListenerService {

    /**
     * Every push is posted under this one id, so a new push replaces the notification already
     * shown instead of adding another.
     */
    private static final int NOTIFICATION_ID= 18;

    public static final String BROADCAST_CONTACT_REQUEST =
            "com.norvevio.industrie.broadcast_contact_request";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        String sound;
        // A payload sound of "new-alert" becomes "/raw/new_alert", and no sound gives
        // "/raw/push_news". Hyphens are turned into underscores because resource names cannot
        // contain hyphens.
        if (data.getString("sound") != null) {
            sound = "/raw/" + data.getString("sound");
        } else {
            sound = "/raw/push_news";
        }
        sound = sound.replace("-", "_");
        displayNotification(message, sound, data.getString("identifier"));
    }

    private void displayNotification(String message, String soundName, String type)
    {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(message);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher));
        builder.setAutoCancel(true);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        builder.setSound(Uri.parse("android.resource://"
                + getPackageName() + soundName), AudioManager.STREAM_NOTIFICATION);

        Intent i = new Intent(this, NotificationStarterActivity.class);
        i.putExtra(NotificationStarterActivity.EXTRA_TYPE, type);

        // With request code 0 and FLAG_CANCEL_CURRENT, the previous pending intent is cancelled,
        // so a tap delivers the type of the latest push.
        PendingIntent pi = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pi);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notif = builder.build();
        // Vibration is added to the defaults after build so that it combines with the custom
        // sound.
        notif.defaults |= Notification.DEFAULT_VIBRATE;
        notificationManager.notify(NOTIFICATION_ID, notif);

        // Calling equals on the literal keeps a missing identifier from throwing.
        if ("contact".equals(type)) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction(BROADCAST_CONTACT_REQUEST);
            sendBroadcast(broadcastIntent);
        }
    }
}
