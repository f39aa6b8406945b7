/*
 * Declares String getter and setter pairs for the id and nom fields.
 */
package io.realm;

public interface SalonRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$nom();
    public void realmSet$id(String value);
    public void realmSet$nom(String value);
}
