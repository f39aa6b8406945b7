/*
 * Declares get and set accessors for a nomenclature type's idCategory, nomEn and nomFr strings.
 */
package io.realm;

public interface NomenclatureTypeRealmProxyInterface {
    public String realmGet$idCategory();
    public String realmGet$nomEn();
    public String realmGet$nomFr();
    public void realmSet$idCategory(String value);
    public void realmSet$nomEn(String value);
    public void realmSet$nomFr(String value);
}
