/*
 * Stores a Realm record keyed by visitorId, built by FavoriteCreator from JSON elements under the
 * "data.visiteur" array path. createFromJson maps each element onto the class with a Gson that is
 * created lazily and shared by all calls.
 */
package com.norvevio.industrie.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Favorite extends RealmObject {
    @PrimaryKey
    private String visitorId;

    static private Gson gsonInstance;

    public static class FavoriteCreator extends Creator<Favorite> {

        @Override
        public Class<Favorite> getObjClass() {
            return Favorite.class;
        }

        @Override
        public String getJsonPathForArray() {
            return "data.visiteur";
        }

        @Override
        public Favorite createFromJson(JsonElement el) {
            if(null == gsonInstance) {
                gsonInstance = new Gson();
            }
            // With no SerializedName on the field, Gson fills visitorId only from a JSON key named
            // "visitorId".
            Favorite instance = gsonInstance.fromJson(el, Favorite.class);
            RealmList<Exhibitor> exposants = gsonInstance.fromJson(el.getAsJsonObject().getAsJsonArray("exposants"), new TypeToken<RealmList<Exhibitor>>() {
            }.getType());
            return instance;
        }
    }

}
