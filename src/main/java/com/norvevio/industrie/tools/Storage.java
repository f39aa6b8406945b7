/*
 * Persists session values in an app-private SharedPreferences file named PrefSession. When
 * constructed, StorageInstance opens a reader and a single editor on a named file. Session passes
 * its file name and wraps each key in a typed setter and getter. Setters commit synchronously
 * before returning, getters fall back to an empty string or 0 when a key was never stored, and
 * separately created instances all read and write the same file.
 */
package com.norvevio.industrie.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {


    public static class Session extends StorageInstance{
        private static final String PREFNAME = "PrefSession";
        private static final String LAST_SERVICE_CALL = "LastServiceCall";
        private static final String LOGGED_USER_ID = "LoggedInUserID";
        private static final String GCM_TOKEN = "gcm_token";
        private static final String LAST_SERVICE_CALL_NOMENCLATURES = "LastServiceCallNomenclatures";
        private static final String LAST_SERVICE_CALL_PRODUCTS = "LastServiceCallProducts";
        private static final String LAST_SERVICE_CALL_FILTERS = "LastServiceCallFilters";


        public Session(Context ctx) {
            super(ctx, PREFNAME);
        }

        public static Session with(Context ctx){
            return new Session(ctx);
        }

        public void setGCMToken(String gcmToken){
            editor.putString(GCM_TOKEN, gcmToken).commit();
        }

        public void setLoggedUserId(String userId){
            editor.putString(LOGGED_USER_ID, userId).commit();
        }

        /**
         * A null Long is unboxed for putLong and throws NullPointerException; the same holds for
         * the other timestamp setters.
         */
        public void setLastServiceCall(Long ts){
            editor.putLong(LAST_SERVICE_CALL, ts).commit();
        }

        public void setLastServiceCallNomenclatures(Long ts){
            editor.putLong(LAST_SERVICE_CALL_NOMENCLATURES, ts).commit();
        }
        public void setLastServiceCallProducts(Long ts){
            editor.putLong(LAST_SERVICE_CALL_PRODUCTS, ts).commit();
        }
        public void setLastServiceCallFilters(Long ts){
            editor.putLong(LAST_SERVICE_CALL_FILTERS, ts).commit();
        }

        /**
         * An empty string means no token has been stored.
         */
        public String getGcmToken(){
            return reader.getString(GCM_TOKEN, "");
        }

        public String getLoggedUserId(){
            return reader.getString(LOGGED_USER_ID, "");
        }

        /**
         * Returns 0 when nothing has been stored under this key.
         */
        public Long getLastServiceCall(){
            return reader.getLong(LAST_SERVICE_CALL, 0l);
        }

        public Long getLastServiceCallNomenclatures(){
            return reader.getLong(LAST_SERVICE_CALL_NOMENCLATURES, 0l);
        }

        public Long getLastServiceCallProducts(){
            return reader.getLong(LAST_SERVICE_CALL_PRODUCTS, 0l);
        }

        public Long getLastServiceCallFilters(){
            return reader.getLong(LAST_SERVICE_CALL_FILTERS, 0l);
        }

        public void reset(){

        }

        /**
         * Writes an empty string rather than removing the key, so getLoggedUserId cannot tell this
         * apart from a user id that was never set.
         */
        public void resetUser(){
            setLoggedUserId("");
        }
    }

    public static abstract class StorageInstance {

        protected SharedPreferences reader;
        protected SharedPreferences.Editor editor;

        /**
         * The editor is created once here and reused by every setter of the subclass.
         */
        public StorageInstance(Context ctx, String prefName)  {
            reader = SharedPrefs.getReader(ctx, prefName);
            editor = SharedPrefs.getEditor(ctx, prefName);
        }

    }

    public static class SharedPrefs {


        /**
         * Each call returns a fresh Editor on the preferences of that file.
         */
        public static SharedPreferences.Editor getEditor(Context ctx, String prefName){
            SharedPreferences prefs = ctx.getSharedPreferences(
                    prefName, Context.MODE_PRIVATE);
            return prefs.edit();
        }

        public static SharedPreferences getReader(Context ctx, String prefName){
            return ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
    }

}
