/*
 * Stores one category of the nomenclature in Realm, keyed by id_category, with a French and an
 * English name read from nom_fr and nom_en. Unlike the neighbouring models, it exposes setters, so
 * the fields can also be filled from code. getNom chooses between the two names from the device
 * language, and the creator reads the array from data.nomenclatures.
 */
package com.norvevio.industrie.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

/**
 * Class that contains the different categories of the nomenclature system
 */
public class NomenclatureType extends RealmObject{

    @PrimaryKey
    @SerializedName("id_category")
    private String idCategory;
    @SerializedName("nom_fr")
    private String nomFr;
    @SerializedName("nom_en")
    private String nomEn;

    /**
     * Returns French when the default locale language is "fr", compared without regard to case;
     * any other language returns nomEn, which may be null.
     */
    public String getNom(){
        return Locale.getDefault().getLanguage().equalsIgnoreCase("fr") ? nomFr : nomEn;
    }

    public String getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }

    public String getNomFr() {
        return nomFr;
    }

    public void setNomFr(String nomFr) {
        this.nomFr = nomFr;
    }

    public String getNomEn() {
        return nomEn;
    }

    public void setNomEn(String nomEn) {
        this.nomEn = nomEn;
    }

    public static final class NomenclatureTypeCreator extends Creator<NomenclatureType> {
        @Override
        public NomenclatureType createFromJson(JsonElement el) {
            return getGson().fromJson(el, NomenclatureType.class);
        }

        @Override
        public Class<NomenclatureType> getObjClass() {
            return NomenclatureType.class;
        }

        @Override
        public String getJsonPathForArray() {
            return "data.nomenclatures";
        }
    }
}
