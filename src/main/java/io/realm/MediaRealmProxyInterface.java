/*
 * Declares realmGet$ and realmSet$ accessors for a media record's six strings: id, cdate,
 * comments, url, status and idVisiteur. idVisiteur has the same name as the visitor getter
 * SuggestionActivity uses.
 */
package io.realm;

public interface MediaRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$cdate();
    public String realmGet$comments();
    public String realmGet$url();
    public String realmGet$status();
    public String realmGet$idVisiteur();
    public void realmSet$id(String value);
    public void realmSet$cdate(String value);
    public void realmSet$comments(String value);
    public void realmSet$url(String value);
    public void realmSet$status(String value);
    public void realmSet$idVisiteur(String value);
}
