/*
 * Realm-stored sector record that Gson fills from the JSON keys "id", "libelle", "libelle_en",
 * "ex_id" and "exhibition_id" through the nested SecteurCreator. getNom picks the French or
 * English label from the language of the default locale.
 */
package com.norvevio.industrie.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class Secteur extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String idSecteur;

    @SerializedName("libelle")
    private String nomFr;

    @SerializedName("libelle_en")
    private String nomEn;

    /**
     * "ex_id" is read as a number and "exhibition_id" as a string; when "ex_id" is absent,
     * exhibitionId keeps 0.
     */
    @SerializedName("ex_id")
    private int exhibitionId;

    @SerializedName("exhibition_id")
    private String exhibition;

    public String getIdSecteur() {
        return idSecteur;
    }

    /**
     * Returns nomFr only when the default locale language is "fr", in any letter case; any other
     * language gets nomEn, which may be null.
     */
    public String getNom() {
        String lang = Locale.getDefault().getLanguage();
        if (lang.equalsIgnoreCase("fr"))
            return nomFr;
        else return nomEn;
    }

    public String getExhibition() {
        return exhibition;
    }

    public int getExhibitionId() {
        return exhibitionId;
    }

    public static final class SecteurCreator extends Creator<Secteur>{

        @Override
        public Secteur createFromJson(JsonElement el) {
            return getGson().fromJson(el, Secteur.class);
        }

        @Override
        public Class<Secteur> getObjClass() {
            return Secteur.class;
        }

        @Override
        public String getJsonPathForArray() {
            return null;
        }
    }
}
