/*
 * Declares the one accessor pair of a pays record, a name string.
 */
package io.realm;

public interface PaysRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
}
