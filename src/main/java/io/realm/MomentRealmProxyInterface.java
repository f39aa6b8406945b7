/*
 * Declares paired accessors for a moment record's id, msg, lang, sdate, edate and stand. All six
 * are strings, so sdate and edate are read and written as text, not date types.
 */
package io.realm;

public interface MomentRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$msg();
    public String realmGet$lang();
    public String realmGet$sdate();
    public String realmGet$edate();
    public String realmGet$stand();
    public void realmSet$id(String value);
    public void realmSet$msg(String value);
    public void realmSet$lang(String value);
    public void realmSet$sdate(String value);
    public void realmSet$edate(String value);
    public void realmSet$stand(String value);
}
