/*
 * Declares get and set accessors for a country record's three strings: code, name and name_en.
 */
package io.realm;

public interface CountryRealmProxyInterface {
    public String realmGet$code();
    public String realmGet$name();
    public String realmGet$name_en();
    public void realmSet$code(String value);
    public void realmSet$name(String value);
    public void realmSet$name_en(String value);
}
