/*
 * Fetches a push registration token for the sender id stored in resources and saves it in session
 * storage through Storage.Session. The request blocks on network, and IntentService runs
 * onHandleIntent on a worker thread. On an IOException the stack trace is printed and nothing is
 * stored.
 */
package com.norvevio.industrie.google;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.norvevio.industrie.R;
import com.norvevio.industrie.tools.Storage;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        InstanceID instanceID = InstanceID.getInstance(this);
        String token;
        Log.d("RegistrationService", "Got token!!!");
        try {
            token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            Log.d("RegistrationService", "Got token");
            Storage.Session.with(this).setGCMToken(token);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
