/*
 * Declares realmGet$ and realmSet$ accessors for a press record, the element type of the exhibitor
 * presses lists. It holds id_presse, the _fr and _en pairs for titre and content, date_publi and
 * file, all strings, so date_publi is text, not a date type.
 */
package io.realm;

public interface PressRealmProxyInterface {
    public String realmGet$id_presse();
    public String realmGet$titre_fr();
    public String realmGet$titre_en();
    public String realmGet$date_publi();
    public String realmGet$file();
    public String realmGet$content_fr();
    public String realmGet$content_en();
    public void realmSet$id_presse(String value);
    public void realmSet$titre_fr(String value);
    public void realmSet$titre_en(String value);
    public void realmSet$date_publi(String value);
    public void realmSet$file(String value);
    public void realmSet$content_fr(String value);
    public void realmSet$content_en(String value);
}
