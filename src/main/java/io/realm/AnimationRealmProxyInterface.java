/*
 * Declares realmGet$ and realmSet$ pairs for idAnimation, titreFr, titreEn, url_fr and url_en, all
 * strings. idAnimation is the field SuggestionActivity's showAnimation queries on.
 */
package io.realm;

public interface AnimationRealmProxyInterface {
    public String realmGet$idAnimation();
    public String realmGet$titreFr();
    public String realmGet$titreEn();
    public String realmGet$url_fr();
    public String realmGet$url_en();
    public void realmSet$idAnimation(String value);
    public void realmSet$titreFr(String value);
    public void realmSet$titreEn(String value);
    public void realmSet$url_fr(String value);
    public void realmSet$url_en(String value);
}
