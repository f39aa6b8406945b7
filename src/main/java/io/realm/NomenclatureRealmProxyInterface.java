/*
 * Declares accessors for a nomenclature record whose exhibitionId is an int, unlike the string
 * exhibitionId of NomenclatureInExhib. id, nomEn, nomFr and exhibition are strings.
 */
package io.realm;

public interface NomenclatureRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$nomEn();
    public String realmGet$nomFr();
    public int realmGet$exhibitionId();
    public String realmGet$exhibition();
    public void realmSet$id(String value);
    public void realmSet$nomEn(String value);
    public void realmSet$nomFr(String value);
    public void realmSet$exhibitionId(int value);
    public void realmSet$exhibition(String value);
}
