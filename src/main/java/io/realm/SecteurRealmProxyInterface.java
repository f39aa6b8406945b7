/*
 * Declares getter and setter pairs for five fields, four of them Strings.
 */
package io.realm;

public interface SecteurRealmProxyInterface {
    public String realmGet$idSecteur();
    public String realmGet$nomFr();
    public String realmGet$nomEn();
    public String realmGet$exhibition();
    /**
     * Unlike the String accessors, exhibitionId uses a primitive int, so it cannot carry null.
     */
    public int realmGet$exhibitionId();
    public void realmSet$idSecteur(String value);
    public void realmSet$nomFr(String value);
    public void realmSet$nomEn(String value);
    public void realmSet$exhibition(String value);
    public void realmSet$exhibitionId(int value);
}
