/*
 * Declares String getter and setter pairs for four fields: idTrophee, nomTrophee, nomTropheeEn and
 * libelTrophe.
 */
package io.realm;

public interface TropheeRealmProxyInterface {
    public String realmGet$idTrophee();
    public String realmGet$nomTrophee();
    public String realmGet$nomTropheeEn();
    /**
     * libelTrophe has no En counterpart, unlike nomTrophee.
     */
    public String realmGet$libelTrophe();
    public void realmSet$idTrophee(String value);
    public void realmSet$nomTrophee(String value);
    public void realmSet$nomTropheeEn(String value);
    public void realmSet$libelTrophe(String value);
}
