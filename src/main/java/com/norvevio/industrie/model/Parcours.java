/*
 * Stores one parcours entry in Realm, keyed by parcours_id, with a code, a French and an English
 * label, and a position that Gson fills from a JSON key matching the field name. getNom hands the
 * language choice to Tools, passing the English label first and the French label second. There are
 * two creators: the builder-made one reads the data.parcours array, and the nested one parses
 * single elements with a lazily created Gson shared through a static field.
 */
package com.norvevio.industrie.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;
import com.norvevio.industrie.tools.Tools;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Parcours extends RealmObject {
    /**
     * Because this field is static, one Gson serves every ParcoursCreator; it is created on the
     * first parse, not when the class loads.
     */
    private static Gson gsonInstance = null;

    @PrimaryKey
    @SerializedName("parcours_id")
    private String id_parcours;
    @SerializedName("code")
    private String code_parcours;
    @SerializedName("libelle")
    private String nom_fr;
    @SerializedName("libelle_en")
    private String nom_en;
    private String position;

    public String getId_parcours() {
        return id_parcours;
    }

    public void setId_parcours(String id_parcours) {
        this.id_parcours = id_parcours;
    }

    public String getCode_parcours() {
        return code_parcours;
    }

    public void setCode_parcours(String code_parcours) {
        this.code_parcours = code_parcours;
    }

    public String getNom_fr() {
        return nom_fr;
    }

    public String getNom() {
        return Tools.getStringForLocale(nom_en, nom_fr);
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Builds a new creator on each call, tied to the data.parcours array path.
     */
    public static Creator<Parcours> getParcourCreatorForFilters(){
        return new Creator.CreatorBuilder<>(Parcours.class).arrayPath("data.parcours").build();
    }

    public static class ParcoursCreator extends Creator<Parcours>{
        @Override
        public Parcours createFromJson(JsonElement el) {
            // The null check creates the Gson once and reuses it on later calls. Unlike the other
            // models, this creator does not use getGson(), so any setup that getGson() applies is
            // not used here.
            if (Parcours.gsonInstance == null) {
                Parcours.gsonInstance = new Gson();
            }
            return Parcours.gsonInstance.fromJson(el, Parcours.class);
        }

        @Override
        public Class<Parcours> getObjClass() {
            return Parcours.class;
        }
    }
}
