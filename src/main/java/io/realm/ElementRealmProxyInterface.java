/*
 * Declares realmGet$ and realmSet$ accessors for thirteen string fields of an element record.
 * Besides id, the nom_ and desc_ pairs, url_img and idExposant, it holds aeronautique, automobile,
 * energie, machine, medical and annee, all as strings. Getters come first, then setters in the
 * same field order.
 */
package io.realm;

public interface ElementRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$aeronautique();
    public String realmGet$annee();
    public String realmGet$automobile();
    public String realmGet$energie();
    public String realmGet$machine();
    public String realmGet$nom_fr();
    public String realmGet$nom_en();
    public String realmGet$desc_fr();
    public String realmGet$desc_en();
    public String realmGet$url_img();
    public String realmGet$medical();
    public String realmGet$idExposant();
    public void realmSet$id(String value);
    public void realmSet$aeronautique(String value);
    public void realmSet$annee(String value);
    public void realmSet$automobile(String value);
    public void realmSet$energie(String value);
    public void realmSet$machine(String value);
    public void realmSet$nom_fr(String value);
    public void realmSet$nom_en(String value);
    public void realmSet$desc_fr(String value);
    public void realmSet$desc_en(String value);
    public void realmSet$url_img(String value);
    public void realmSet$medical(String value);
    public void realmSet$idExposant(String value);
}
