/*
 * Element is a Realm-stored record built from JSON with Gson, holding French and English names and
 * descriptions, a picture URL, a year, five sector strings, an exhibitor id and a string primary
 * key. The getDesc and getNom methods pick the text for the device language, and equals and
 * hashCode compare records by id alone. The nested ElementCreator supplies what the Creator base
 * class needs for each record: the class to build, the array under the "data" key, how to parse
 * and filter one entry, and the primary key name and value.
 */
package com.norvevio.industrie.model;

import android.text.Html;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;
import com.norvevio.industrie.tools.Tools;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class Element extends RealmObject {
    private static Gson gsonInstance;
    @SerializedName("name")
    private String nom_fr;
    @SerializedName("name_en")
    private String nom_en;
    @SerializedName("description")
    private String desc_fr;
    @SerializedName("description_en")
    private String desc_en;
    @SerializedName("picture")
    private String url_img;
    private String annee;
    private String automobile;
    private String energie;
    private String medical;
    private String aeronautique;
    private String machine;
    @SerializedName("exposant_id")
    private String idExposant;
    /**
     * Realm primary key, also the sole basis of equals and hashCode, so it must be non-null before
     * a record is compared or hashed.
     */
    @PrimaryKey
    private String id;

    public String getNom_fr() {
        return nom_fr;
    }

    public void setNom_fr(String nom_fr) {
        this.nom_fr = nom_fr;
    }

    public String getNom_en() {
        return nom_en;
    }

    public void setNom_en(String nom_en) {
        this.nom_en = nom_en;
    }

    public String getUrl_img() {
        return url_img;
    }

    public void setUrl_img(String url_img) {
        this.url_img = url_img;
    }

    public String getAnnee() {
        return annee;
    }

    public void setAnnee(String annee) {
        this.annee = annee;
    }

    public String getDesc_fr() {
        return desc_fr;
    }

    public void setDesc_fr(String desc_fr) {
        this.desc_fr = desc_fr;
    }

    public String getDesc_en() {
        return desc_en;
    }

    public void setDesc_en(String desc_en) {
        this.desc_en = desc_en;
    }

    /**
     * Only the French text is run through Html.fromHtml to strip markup; the English text is
     * returned as stored. Any language other than "fr" gets English, and so does "fr" when there
     * is no French text.
     */
    public String getDesc() {
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("fr") && desc_fr != null)
            return Html.fromHtml(desc_fr).toString();
        else
            return desc_en;
    }

    /**
     * The English value is passed first and the French value second, and Tools.getStringForLocale
     * picks between them.
     */
    public String getNom() {
        return Tools.getStringForLocale(nom_en, nom_fr);
    }

    public String getAutomobile() {
        return automobile;
    }

    public void setAutomobile(String automobile) {
        this.automobile = automobile;
    }

    public String getEnergie() {
        return energie;
    }

    public void setEnergie(String energie) {
        this.energie = energie;
    }

    public String getMedical() {
        return medical;
    }

    public void setMedical(String medical) {
        this.medical = medical;
    }

    public String getAeronautique() {
        return aeronautique;
    }

    public void setAeronautique(String aeronautique) {
        this.aeronautique = aeronautique;
    }

    public String getMachine() {
        return machine;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public String getIdExposant() {
        return idExposant;
    }

    public void setIdExposant(String idExposant) {
        this.idExposant = idExposant;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Two records with the same id are equal even if their names or descriptions differ. A
     * non-null argument must be an Element for the cast below to succeed.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        Element other = (Element) obj;
        return this.id.equals(other.getId());
    }

    @Override
    public int hashCode() {
        // This hashes the same id that equals compares, so equal records get equal hashes.
        return getId().hashCode();
    }

    public static class ElementCreator extends Creator<Element> {

        /**
         * These are Java field names, so the exhibitor id is listed as "idExposant" and not as its
         * JSON key "exposant_id".
         */
        private static final String[] saves = {"id", "idExposant"};

        @Override
        public Class<Element> getObjClass() {
            return Element.class;
        }

        @Override
        public String[] getSaveableAttributes() {
            return saves;
        }

        @Override
        public String getJsonPathForArray() {
            // This is the same key that getJsonArrayInTree reads.
            return "data";
        }

        @Override
        public JsonArray getJsonArrayInTree(final JsonElement root) {
            // A "data" value that is present but is not an array makes getAsJsonArray throw a
            // ClassCastException.
            JsonArray tarray = null;
            // root must be a JSON object. The result is null when the "data" key is absent or null.
            if (root.getAsJsonObject().has("data")
                    && !root.getAsJsonObject().get("data").isJsonNull())
                tarray = root.getAsJsonObject().getAsJsonArray("data");
            return tarray;
        }

        /**
         * Because the regex allows at most nine digits, Integer.valueOf cannot overflow. For
         * example, "42" and "-5" pass, while "10000" and "abc" are dropped. An empty French name
         * is treated the same as a missing one.
         */
        @Override
        public Element createFromJson(JsonElement el) {
            // A null return means the entry is skipped.
            Element t = getGson().fromJson(el, Element.class);
            // Drop entries whose exhibitor id is missing, not a number or 10000 or more, or that
            // have no French name
            if (t.getIdExposant() == null || !t.getIdExposant().matches("-?\\d{1,9}") || Integer.valueOf(t.getIdExposant()) >= 10000)
                t = null;
            else if (t.getNom_fr() == null || t.getNom_fr().equals(""))
                t = null;
            return t;
        }

        @Override
        public String getPrimaryKeyValue(Element object) {
            // This returns the same field that getPrimaryKeyName names and that carries
            // @PrimaryKey.
            return object.getId();
        }

        @Override
        public String getPrimaryKeyName() {
            return "id";
        }


    }

}
