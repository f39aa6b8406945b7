package com.norvevio.industrie.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored show, keyed by id.
 */
public class Salon extends RealmObject {

    @PrimaryKey
    private String id;
    private String nom;

    /**
     * The second argument is stored as nom.
     */
    public Salon(String _id, String _libelle) {
        this.id = _id;
        this.nom = _libelle;
    }
    /**
     * Realm needs a no-argument constructor.
     */
    public Salon() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }
}
