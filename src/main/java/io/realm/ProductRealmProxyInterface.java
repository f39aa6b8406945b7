/*
 * Declares realmGet$ and realmSet$ accessor pairs for nine String fields. Most names use
 * underscores, but idExhibitor keeps camel case. Unlike the look-alike interface, this one has no
 * category id accessor.
 */
package io.realm;

public interface ProductRealmProxyInterface {
    public String realmGet$idExhibitor();
    public String realmGet$id_produit();
    public String realmGet$id_family();
    public String realmGet$nom_fr();
    public String realmGet$nom_en();
    public String realmGet$family_nom_fr();
    public String realmGet$family_nom_en();
    public String realmGet$category_nom_fr();
    public String realmGet$category_nom_en();
    /**
     * Each setter matches a getter above, in the same order.
     */
    public void realmSet$idExhibitor(String value);
    public void realmSet$id_produit(String value);
    public void realmSet$id_family(String value);
    public void realmSet$nom_fr(String value);
    public void realmSet$nom_en(String value);
    public void realmSet$family_nom_fr(String value);
    public void realmSet$family_nom_en(String value);
    public void realmSet$category_nom_fr(String value);
    public void realmSet$category_nom_en(String value);
}
