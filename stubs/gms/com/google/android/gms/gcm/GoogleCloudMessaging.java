/*
 * Stand-in for Google Play services' GoogleCloudMessaging
 * (com.google.android.gms.gcm.GoogleCloudMessaging), which is not served: the scope of a push
 * token asked from InstanceID.
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
