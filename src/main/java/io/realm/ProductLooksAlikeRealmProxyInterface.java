/*
 * Declares paired getter and setter accessors, named with Realm's realmGet$ and realmSet$
 * prefixes, for ten String fields, several of them kept as Fr and En variants. Each setter takes
 * the type its matching getter returns, so every field is read and written as a String.
 */
package io.realm;

public interface ProductLooksAlikeRealmProxyInterface {
    public String realmGet$idProduit();
    public String realmGet$idExhibitor();
    public String realmGet$nomFr();
    public String realmGet$nomEn();
    public String realmGet$categoryNomFr();
    public String realmGet$categoryNomEn();
    public String realmGet$idFamily();
    public String realmGet$idCategory();
    public String realmGet$familyNomFr();
    public String realmGet$familyNomEn();
    /**
     * The setters follow the same field order as the getters above.
     */
    public void realmSet$idProduit(String value);
    public void realmSet$idExhibitor(String value);
    public void realmSet$nomFr(String value);
    public void realmSet$nomEn(String value);
    public void realmSet$categoryNomFr(String value);
    public void realmSet$categoryNomEn(String value);
    public void realmSet$idFamily(String value);
    public void realmSet$idCategory(String value);
    public void realmSet$familyNomFr(String value);
    public void realmSet$familyNomEn(String value);
}
