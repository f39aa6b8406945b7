/*
 * Declares getter and setter pairs for fourteen fields: ten Strings, two primitive booleans and
 * two boxed Longs. Text fields come in _fr and _en pairs.
 */
package io.realm;

public interface ShowRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$titre_fr();
    public String realmGet$titre_en();
    public String realmGet$desc_fr();
    public String realmGet$desc_en();
    /**
     * date_debut and date_fin are kept as Strings alongside the Long _lng accessors declared
     * below.
     */
    public String realmGet$date_debut();
    public String realmGet$date_fin();
    public String realmGet$salle_fr();
    public String realmGet$salle_en();
    /**
     * favorite and encoded are primitive booleans, so they always read as true or false and never
     * as null.
     */
    public boolean realmGet$favorite();
    public boolean realmGet$encoded();
    public String realmGet$date();
    /**
     * These two use boxed Long and so, unlike the booleans, can return null; code that unboxes
     * them must check for null first.
     */
    public Long realmGet$date_debut_lng();
    public Long realmGet$date_fin_lng();
    public void realmSet$id(String value);
    public void realmSet$titre_fr(String value);
    public void realmSet$titre_en(String value);
    public void realmSet$desc_fr(String value);
    public void realmSet$desc_en(String value);
    public void realmSet$date_debut(String value);
    public void realmSet$date_fin(String value);
    public void realmSet$salle_fr(String value);
    public void realmSet$salle_en(String value);
    public void realmSet$favorite(boolean value);
    public void realmSet$encoded(boolean value);
    public void realmSet$date(String value);
    public void realmSet$date_debut_lng(Long value);
    public void realmSet$date_fin_lng(Long value);
}
