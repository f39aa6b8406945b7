/*
 * Stand-in for Google Play services' InstanceID (com.google.android.gms.iid.InstanceID), which is
 * not served. The install's identity is a random UUID kept in the app's SharedPreferences; a token
 * is made from it, the sender and the scope, so it stays the same for the same install.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private static final String PREFS = "com.google.android.gms.iid";
    private static final String ID = "id";

    private final Context context;

    private InstanceID(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(ID, id).commit();
        }
        return id + ":" + authorizedEntity + ":" + scope;
    }
}
