package com.norvevio.industrie.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;
import com.norvevio.industrie.tools.Tools;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Pays extends RealmObject {

    /**
     * The alternate key lets this one field read "pays" from the other-language payload. As the
     * primary key, the name identifies the row, so two entries with the same name map to one Realm
     * object.
     */
    @PrimaryKey
    @SerializedName(alternate = {"pays"}, value = "country")
    public String name;

    public Pays() {

    }

    public String getName() {
        return name;
    }

    public static final class PaysCreator extends Creator<Pays> {

        @Override
        public Pays createFromJson(JsonElement el) {
            Pays pays = getGson().fromJson(el, Pays.class);
            // A missing or empty name gives null for this element instead of a Pays.
            if (pays.getName() == null || pays.getName().equals("")) {
                pays = null;
            }
            return pays;
        }

        @Override
        public Class<Pays> getObjClass() {
            return Pays.class;
        }

        @Override
        public String getJsonPathForArray() {
            return Tools.isDefaultLanguage() ? "data.countries" : "data.pays";
        }
    }
}
