/*
 * Declares realmGet$ and realmSet$ accessors for a parcours record, the element type of the
 * exhibitor detail parcours list. position is stored as a string, like the other four fields.
 */
package io.realm;

public interface ParcoursRealmProxyInterface {
    public String realmGet$id_parcours();
    public String realmGet$nom_fr();
    public String realmGet$nom_en();
    public String realmGet$position();
    public String realmGet$code_parcours();
    public void realmSet$id_parcours(String value);
    public void realmSet$nom_fr(String value);
    public void realmSet$nom_en(String value);
    public void realmSet$position(String value);
    public void realmSet$code_parcours(String value);
}
