/*
 * Declares realmGet$ and realmSet$ accessors for nine string fields of a contact record:
 * idExhibitor, first_name, last_name, nom, job, tel, email, img and fax. Each getter has a setter
 * with the same field and type, and no field is a list or a number.
 */
package io.realm;

public interface ContactRealmProxyInterface {
    public String realmGet$idExhibitor();
    public String realmGet$first_name();
    public String realmGet$last_name();
    public String realmGet$nom();
    public String realmGet$job();
    public String realmGet$tel();
    public String realmGet$email();
    public String realmGet$img();
    public String realmGet$fax();
    public void realmSet$idExhibitor(String value);
    public void realmSet$first_name(String value);
    public void realmSet$last_name(String value);
    public void realmSet$nom(String value);
    public void realmSet$job(String value);
    public void realmSet$tel(String value);
    public void realmSet$email(String value);
    public void realmSet$img(String value);
    public void realmSet$fax(String value);
}
