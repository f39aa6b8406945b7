/*
 * Realm-stored trophy record that Gson fills from the JSON keys "Id_trophee", "libel_trophe",
 * "Nom_trophee" and "Nom_trophee_en". The first key is the primary key. There is no nested creator
 * and no locale choice, so callers read and set the French and English names separately through
 * the plain getters and setters.
 */
package com.norvevio.industrie.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Trophee extends RealmObject {

    /**
     * The id is kept as a string, so it works as the primary key whatever form "Id_trophee" takes
     * in the JSON.
     */
    @PrimaryKey
    @SerializedName("Id_trophee")
    private String idTrophee;

    @SerializedName("libel_trophe")
    private String libelTrophe;

    @SerializedName("Nom_trophee")
    private String nomTrophee;

    /**
     * The English name is stored apart from nomTrophee, and no method here picks between the two
     * names.
     */
    @SerializedName("Nom_trophee_en")
    private String nomTropheeEn;

    public String getIdTrophee() {
        return idTrophee;
    }

    public void setIdTrophee(String idTrophee) {
        this.idTrophee = idTrophee;
    }

    public String getNomTrophee() {
        return nomTrophee;
    }

    public void setNomTrophee(String nomTrophee) {
        this.nomTrophee = nomTrophee;
    }

    public String getNomTropheeEn() {
        return nomTropheeEn;
    }

    public void setNomTropheeEn(String nomTropheeEn) {
        this.nomTropheeEn = nomTropheeEn;
    }

    public String getLibelTrophe() {
        return libelTrophe;
    }

    public void setLibelTrophe(String libelTrophe) {
        this.libelTrophe = libelTrophe;
    }
}
