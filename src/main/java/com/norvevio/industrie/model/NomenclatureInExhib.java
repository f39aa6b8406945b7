/*
 * Stores a nomenclature node within an exhibition, linked to its parent through parentId, and
 * caches a display name chosen once from its French and English wordings. The creator parses each
 * element with its Gson and then calls setName, so every object it builds has the cache filled
 * before it is stored. The creator also reports a fixed list of field names as its saveable
 * attributes.
 */
package com.norvevio.industrie.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

@SuppressWarnings("CanBeFinal")
public class NomenclatureInExhib extends RealmObject {
    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("exhibition_id")
    private String exhibitionId;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("libelle")
    private String nomFr;
    @SerializedName("libelle_en")
    private String nomEn;
    //Cached name in the current language
    private String name;

    public String getId() {
        return id;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Returns the cached value, which stays null on objects not built by the creator until setName
     * runs.
     */
    public String getName() {
        return name;
    }

    /**
     * Since we do not want to recompute each time the content of nomFr and nomEn
     * Let's cache this value once in the database
     */
    public void setName() {
        // An already filled name is kept, so the language chosen on the first call sticks even if
        // the locale changes later; a "name" key in the JSON also lands here through Gson's
        // field-name matching and is kept.
        if(name == null || "".equals(name)){
            // French is used for a French locale and also as a fallback when the English wording
            // is null or empty; for example, an English device with nomEn "" gets nomFr.
            if(Locale.getDefault().getLanguage().equalsIgnoreCase("fr") || nomEn == null || "".equals(nomEn)){
                name = nomFr;
            } else {
                name = nomEn;
            }
        }
    }

    public static final class NomenclatureInExhibCreator extends Creator<NomenclatureInExhib>{

        /**
         * These are Java field names, not JSON keys, and id is not among them.
         */
        private static final String[] saves = {"nomFr", "nomEn", "exhibitionId", "parentId", "name"};

        @Override
        public String[] getSaveableAttributes() {
            return saves;
        }

        @Override
        public NomenclatureInExhib createFromJson(JsonElement el) {
            NomenclatureInExhib instance = getGson().fromJson(el, NomenclatureInExhib.class);
            instance.setName();
            return instance;
        }

        @Override
        public Class<NomenclatureInExhib> getObjClass() {
            return NomenclatureInExhib.class;
        }
    }
}
