/*
 * Maps one media entry from the server JSON into a Realm-persisted object, with each field filled
 * from the JSON key named on it, all held as strings and exposed read-only. The nested creator
 * turns each JSON element into a Media with the creator's own Gson and tells its caller to look
 * for the array under data.media.
 */
package com.norvevio.industrie.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
public class Media extends RealmObject {

    // The id string is the Realm primary key, so ids must be unique among stored Media objects.
    @PrimaryKey
    @SerializedName("id")
    private String  id;
    @SerializedName("id_visiteur")
    private String  idVisiteur;
    @SerializedName("url")
    private String  url;
    @SerializedName("cdate")
    private String cdate;
    @SerializedName("comments")
    private String comments;
    @SerializedName("status")
    private String  status;

    public String getId() {
        return id;
    }

    public String getIdVisiteur() {
        return idVisiteur;
    }

    public String getUrl() {
        return url;
    }

    public String getComments() {
        return comments;
    }

    public String getStatus() {
        return status;
    }

    public String getCdate() {
        return cdate;
    }

    // Each override answers one question for the generic Creator: how to build one object, which
    // class to store, and where the array sits in the response.
    public static final class MediaCreator extends Creator<Media> {
        @Override
        public Media createFromJson(JsonElement el) {
            return getGson().fromJson(el, Media.class);
        }

        @Override
        public Class<Media> getObjClass() {
            return Media.class;
        }

        @Override
        public String getJsonPathForArray() {
            return "data.media";
        }
    }
}
