/*
 * Declares the single realmGet$ and realmSet$ pair of a favorite record, which holds only a
 * visitorId string.
 */
package io.realm;

public interface FavoriteRealmProxyInterface {
    public String realmGet$visitorId();
    public void realmSet$visitorId(String value);
}
