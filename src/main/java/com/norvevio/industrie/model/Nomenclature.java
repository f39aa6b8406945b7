/*
 * Stores one nomenclature label of an exhibition in Realm, keeping a French and an English wording
 * read from libelle and libelle_en, plus two exhibition references, one text and one numeric.
 * getNom picks the wording from the device language. The creator parses elements with its Gson and
 * reports null as its array path.
 */
package com.norvevio.industrie.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

@SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
public class Nomenclature extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String id;
    // exhibition_id and ex_id are separate JSON keys, kept in a String field and an int field
    // respectively.
    @SerializedName("exhibition_id")
    private String exhibition;
    @SerializedName("ex_id")
    private int    exhibitionId;
    @SerializedName("libelle")
    private String nomFr;
    @SerializedName("libelle_en")
    private String nomEn;

    // Returns nomFr only when the default locale language is "fr", compared without regard to
    // case; every other language gets nomEn, even when it is null.
    public String getNom() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("fr") ? nomFr : nomEn;
    }

    public String getExhibition() {
        return exhibition;
    }

    public int getExhibitionId() {
        return exhibitionId;
    }

    public String getId() {
        return id;
    }

    public static final class NomenclatureCreator extends Creator<Nomenclature> {
        @Override
        public Nomenclature createFromJson(JsonElement el) {
            return getGson().fromJson(el, Nomenclature.class);
        }

        @Override
        public Class<Nomenclature> getObjClass() {
            return Nomenclature.class;
        }

        @Override
        public String getJsonPathForArray() {
            return null;
        }
    }
}
