/*
 * Salon is a Realm record holding a show's id (its primary key) and nom; the two-argument
 * constructor builds one in code, and Realm needs the empty constructor.
 */
package com.norvevio.industrie.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Salon extends RealmObject {

    @PrimaryKey
    private String id;
    private String nom;

    public Salon(String id, String nom) {
        this.id = id;
        this.nom = nom;
    }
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
