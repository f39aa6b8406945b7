/*
 * Declares get and set accessors for a family record's idFamily, idCategory, nomEn and nomFr, all
 * strings.
 */
package io.realm;

public interface FamilyRealmProxyInterface {
    public String realmGet$idFamily();
    public String realmGet$idCategory();
    public String realmGet$nomEn();
    public String realmGet$nomFr();
    public void realmSet$idFamily(String value);
    public void realmSet$idCategory(String value);
    public void realmSet$nomEn(String value);
    public void realmSet$nomFr(String value);
}
