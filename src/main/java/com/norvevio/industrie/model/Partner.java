/*
 * Partner is a Realm-stored record that Gson fills from JSON using the @SerializedName keys, with
 * read-only getters. PartnerCreator parses one JSON element into a Partner and then sets image
 * from the nested img.medium value, because image has no JSON key of its own. The creator gives
 * data.partners as the path to the array of partners.
 */
package com.norvevio.industrie.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Partner extends RealmObject {

    @SerializedName("id")
    @PrimaryKey
    private String id;

    @SerializedName("title")
    private String title;


    @SerializedName("id_stand")
    private String idStand;

    @SerializedName("type")
    private String type;

    @SerializedName("type_name")
    private String typeName;

    @SerializedName("url")
    private String url;

    private String image;

    public Partner() {
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getIdStand() {
        return this.idStand;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public static final class PartnerCreator extends Creator<Partner> {

        @Override
        public Partner createFromJson(JsonElement el) {
            Partner p = getGson().fromJson(el, Partner.class);
            // Requires each element to be a JSON object whose img object holds a medium value,
            // because the chained calls read it with no checks.
            p.image = el.getAsJsonObject().getAsJsonObject("img").get("medium").getAsString();
            return p;
        }

        @Override
        public Class<Partner> getObjClass() {
            return Partner.class;
        }

        @Override
        public String getJsonPathForArray() {
            return "data.partners";
        }
    }
}
