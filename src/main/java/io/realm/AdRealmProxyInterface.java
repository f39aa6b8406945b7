/*
 * Declares realmGet$ and realmSet$ pairs for a record with title, link and image strings.
 */
package io.realm;

public interface AdRealmProxyInterface {
    public String realmGet$title();
    public String realmGet$link();
    public String realmGet$image();
    public void realmSet$title(String value);
    public void realmSet$link(String value);
    public void realmSet$image(String value);
}
