/*
 * Declares paired accessors for a partner record's seven strings: type, title, id, url, image,
 * idStand and typeName. type and typeName are separate fields, each with its own getter and
 * setter.
 */
package io.realm;

public interface PartnerRealmProxyInterface {
    public String realmGet$type();
    public String realmGet$title();
    public String realmGet$id();
    public String realmGet$url();
    public String realmGet$image();
    public String realmGet$idStand();
    public String realmGet$typeName();
    public void realmSet$type(String value);
    public void realmSet$title(String value);
    public void realmSet$id(String value);
    public void realmSet$url(String value);
    public void realmSet$image(String value);
    public void realmSet$idStand(String value);
    public void realmSet$typeName(String value);
}
