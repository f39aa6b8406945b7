/*
 * Stores one product family as a Realm object keyed by idFamily, with its category id and its
 * English and French names. FamilyCreator names "data.familles" as the array path and maps each
 * element straight onto these fields.
 */
package com.norvevio.industrie.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A product family, belonging to a category.
 */
public class Family extends RealmObject {
    @SerializedName("id_category") private String idCategory;
    @PrimaryKey
    @SerializedName("id_family") private String idFamily;
    @SerializedName("nom_en") private String nomEn;
    @SerializedName("nom_fr") private String nomFr;

    public static final class FamilyCreator extends Creator<Family> {
        @Override
        public Class<Family> getObjClass() {
            return Family.class;
        }

        @Override
        public String getJsonPathForArray() {
            return "data.familles";
        }

        @Override
        public Family createFromJson(JsonElement el) {
            // Uses the Creator's getGson() with no post-processing, so the JSON keys map
            // one-to-one onto the annotated fields.
            return getGson().fromJson(el, Family.class);
        }
    }
}
