/*
 * Declares realmGet$ and realmSet$ accessor pairs for twenty-six fields: twenty-five Strings and
 * one RealmList of Exhibitor. Several fields come as a base, Fr and En trio, such as fonction,
 * activitePrincipale and statut.
 */
package io.realm;

import com.norvevio.industrie.model.Exhibitor;

public interface VisitorRealmProxyInterface {
    public String realmGet$idVisiteur();
    public String realmGet$nom();
    public String realmGet$prenom();
    /**
     * fonction, fonctionFr and fonctionEn are three separate fields, each with its own getter and
     * setter.
     */
    public String realmGet$fonction();
    public String realmGet$fonctionFr();
    public String realmGet$fonctionEn();
    public String realmGet$job();
    public String realmGet$email();
    public String realmGet$tel();
    public String realmGet$societe();
    public String realmGet$activitePrincipale();
    public String realmGet$activitePrincipaleFr();
    public String realmGet$activitePrincipaleEn();
    public String realmGet$urlBadge();
    public String realmGet$pays();
    public String realmGet$cp();
    public String realmGet$statut();
    public String realmGet$statutFr();
    public String realmGet$statutEn();
    /**
     * This is the only accessor that does not return a String; it returns a RealmList of Exhibitor
     * rather than a single value.
     */
    public RealmList<Exhibitor> realmGet$exhibitors();
    /**
     * contactstatus, status and statut are three distinct fields despite their close names.
     */
    public String realmGet$contactstatus();
    public String realmGet$networking();
    public String realmGet$status();
    /**
     * senderid and receiverid are plain Strings here, with no typed link to another object.
     */
    public String realmGet$senderid();
    public String realmGet$receiverid();
    public String realmGet$lang();
    public void realmSet$idVisiteur(String value);
    public void realmSet$nom(String value);
    public void realmSet$prenom(String value);
    public void realmSet$fonction(String value);
    public void realmSet$fonctionFr(String value);
    public void realmSet$fonctionEn(String value);
    public void realmSet$job(String value);
    public void realmSet$email(String value);
    public void realmSet$tel(String value);
    public void realmSet$societe(String value);
    public void realmSet$activitePrincipale(String value);
    public void realmSet$activitePrincipaleFr(String value);
    public void realmSet$activitePrincipaleEn(String value);
    public void realmSet$urlBadge(String value);
    public void realmSet$pays(String value);
    public void realmSet$cp(String value);
    public void realmSet$statut(String value);
    public void realmSet$statutFr(String value);
    public void realmSet$statutEn(String value);
    /**
     * This setter takes the same RealmList of Exhibitor type that its getter returns.
     */
    public void realmSet$exhibitors(RealmList<Exhibitor> value);
    public void realmSet$contactstatus(String value);
    public void realmSet$networking(String value);
    public void realmSet$status(String value);
    public void realmSet$senderid(String value);
    public void realmSet$receiverid(String value);
    public void realmSet$lang(String value);
}
