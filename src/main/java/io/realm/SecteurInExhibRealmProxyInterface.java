/*
 * Declares String accessor pairs for idSecteur, nomFr and nomEn, the same three fields the Secteur
 * interface declares.
 */
package io.realm;

public interface SecteurInExhibRealmProxyInterface {
    public String realmGet$idSecteur();
    public String realmGet$nomFr();
    public String realmGet$nomEn();
    public void realmSet$idSecteur(String value);
    public void realmSet$nomFr(String value);
    public void realmSet$nomEn(String value);
}
