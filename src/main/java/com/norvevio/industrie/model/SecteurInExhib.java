/*
 * Realm-stored sector record that holds only an id and French and English labels, parsed by Gson
 * through the nested SecteurInExhibCreator. getNom chooses between the labels from the default
 * locale language, as Secteur does.
 */
package com.norvevio.industrie.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class SecteurInExhib extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String idSecteur;

    @SerializedName("libelle")
    private String nomFr;

    @SerializedName("libelle_en")
    private String nomEn;

    public String getIdSecteur() {
        return idSecteur;
    }




    /**
     * Any language other than "fr", in any letter case, returns nomEn even when it is null or
     * empty; there is no fallback to nomFr.
     */
    public String getNom() {
        String lang = Locale.getDefault().getLanguage();
        if (lang.equalsIgnoreCase("fr"))
            return nomFr;
        else return nomEn;
    }

    public static final class SecteurInExhibCreator extends Creator<SecteurInExhib>{

        /**
         * The two label fields are the ones reported through getSaveableAttributes; the id is not
         * in this list.
         */
        private static final String[] saves = { "nomFr", "nomEn" };

        @Override
        public SecteurInExhib createFromJson(JsonElement el) {
            return getGson().fromJson(el, SecteurInExhib.class);
        }

        @Override
        public Class<SecteurInExhib> getObjClass() {
            return SecteurInExhib.class;
        }

        @Override
        public String[] getSaveableAttributes() {
            return saves;
        }
    }
}
