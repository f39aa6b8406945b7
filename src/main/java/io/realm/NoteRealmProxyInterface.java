/*
 * Declares accessors for a note record with an int id and title and content strings.
 */
package io.realm;

public interface NoteRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$title();
    public String realmGet$content();
    public void realmSet$id(int value);
    public void realmSet$title(String value);
    public void realmSet$content(String value);
}
