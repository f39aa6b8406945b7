/*
 * Declares realmGet$ and realmSet$ accessors for the entries of an exhibitor's nomenclature lists:
 * id, nomEn, nomFr, name, exhibitionId and parentId, all strings.
 */
package io.realm;

public interface NomenclatureInExhibRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$nomEn();
    public String realmGet$nomFr();
    public String realmGet$name();
    public String realmGet$exhibitionId();
    public String realmGet$parentId();
    public void realmSet$id(String value);
    public void realmSet$nomEn(String value);
    public void realmSet$nomFr(String value);
    public void realmSet$name(String value);
    public void realmSet$exhibitionId(String value);
    public void realmSet$parentId(String value);
}
