/*
 * Declares paired realmGet$ and realmSet$ accessors for the five string fields of a brand record,
 * id_marque and idExhibitor among them. Each field is read and written as a String.
 */
package io.realm;

public interface BrandRealmProxyInterface {
    public String realmGet$id_marque();
    public String realmGet$idExhibitor();
    public String realmGet$description();
    public String realmGet$description_en();
    public String realmGet$photo_url();
    public void realmSet$id_marque(String value);
    public void realmSet$idExhibitor(String value);
    public void realmSet$description(String value);
    public void realmSet$description_en(String value);
    public void realmSet$photo_url(String value);
}
