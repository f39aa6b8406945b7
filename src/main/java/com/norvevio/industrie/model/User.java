/*
 * Maps a visitor record onto a Realm-persisted object keyed by idVisiteur, with Gson filling the
 * fields from the JSON keys named in @SerializedName. Every public getter and setter goes through
 * a realmGet$ or realmSet$ accessor instead of touching a field. Realm's generated proxy can
 * override those accessors to read and write the database when the object is managed, while an
 * unmanaged instance just uses its plain fields. The constructor starts status at OFF.
 * getStatutLang and getFonctionLang choose between the English and French variants through
 * Tools.getStringForLocale, and getCreatorInstance supplies a Creator built with an array path and
 * an element path.
 */
package com.norvevio.industrie.model;

import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;
import com.norvevio.industrie.tools.Tools;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.UserRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class User extends RealmObject implements UserRealmProxyInterface{
  /**
   * Stored in status as the constant's name() string, not as an enum column; within this class the
   * only value ever written is OFF, from the constructor.
   */
  public enum ContactStatus{
    OFF,
    PENDING_ME,
    PENDING_OTHER,
    ON
  }

  /**
   * Returns a new Creator on each call, built for User.class with the dotted JSON paths
   * data.networking for arrays and data.visiteur for a single element, so a change in the server's
   * key names has to be mirrored in these strings.
   */
  public static Creator<User> getCreatorInstance(){
    return Creator.Builder(User.class)
        .arrayPath("data.networking")
        .elementPath("data.visiteur")
        .build();
  }
  /**
   * Primary key read from JSON key id_visiteur; Realm allows only one stored User per value.
   */
  @SerializedName("id_visiteur")
  @PrimaryKey
  private String idVisiteur;

  @SerializedName("cp")
  private String cp;
  @SerializedName("pays")
  private String pays;
  @SerializedName("url_badge")
  private String urlBadge;
  @SerializedName("lang")
  private String lang;
  @SerializedName("networking")
  private String networking;
  @SerializedName("email")
  private String email;
  @SerializedName("nom")
  private String nom;
  @SerializedName("prenom")
  private String prenom;
  @SerializedName("societe")
  private String societe;
  @SerializedName("statut")
  private String statut;
  @SerializedName("statut_en")
  private String statutEn;
  @SerializedName("statut_fr")
  private String statutFr;

  @SerializedName("tel")
  private String tel;
  @SerializedName("job")
  private String job;
  @SerializedName("activite_principale")
  private String activitePrincipale;
  @SerializedName("activite_principale_en")
  private String activitePrincipaleEn;
  @SerializedName("activite_principale_fr")
  private String activitePrincipaleFr;

  @SerializedName("fonction")
  private String fonction;
  @SerializedName("fonction_fr")
  private String fonctionFr;
  @SerializedName("fonction_en")
  private String fonctionEn;
  private String contactstatus;

  /**
   * Realm list of linked Exhibitor objects; without an annotation Gson maps it from a key named
   * exhibitors.
   */
  private RealmList<Exhibitor> exhibitors;
  /**
   * Holds a ContactStatus name string such as OFF; the constructor guarantees it is non-null on a
   * new instance.
   */
  private String status;

  /**
   * Neither field has a public accessor; only the realmGet$ and realmSet$ pair below reaches them.
   */
  private String senderid, receiverid;

  public String getIdVisiteur() {
    return realmGet$idVisiteur();
  }

  /**
   * Returns the same field as getEmail.
   */
  public String getMail() {
    return realmGet$email();
  }

  public String getNom(){return realmGet$nom();}


  public String getPrenom(){return realmGet$prenom();}

  public String getCp() {
    return realmGet$cp();
  }

  public String getPays() {
    return realmGet$pays();
  }

  public String getUrlBadge() {
    return realmGet$urlBadge();
  }

  public String getLang() {
    return realmGet$lang();
  }

  public String getNetworking() {
    return realmGet$networking();
  }

  public String getEmail() {
    return realmGet$email();
  }

  public String getSociete() {
    return realmGet$societe();
  }

  public String getStatut() {
    return realmGet$statut();
  }

  public String getStatutEn() {
    return realmGet$statutEn();
  }

  public String getStatutFr() {
    return realmGet$statutFr();
  }

  /**
   * Passes the English value first and the French value second, and returns whatever
   * Tools.getStringForLocale yields for that pair.
   */
  public String getStatutLang(){
    return Tools.getStringForLocale(realmGet$statutEn(), realmGet$statutFr());
  }

  public String getFonction() {return realmGet$fonction();}

  public String getFonctionEn() {return realmGet$fonctionEn();}

  public String getFonctionFr() {return realmGet$fonctionFr();}


  /**
   * Same English-then-French selection as getStatutLang, applied to the fonction variants.
   */
  public String getFonctionLang(){
    return Tools.getStringForLocale(realmGet$fonctionEn(), realmGet$fonctionFr());
  }

  public String getActivitePrincipale() {
    return realmGet$activitePrincipale();
  }

  public String getActivitePrincipaleEn() {
    return realmGet$activitePrincipaleEn();
  }

  public String getActivitePrincipaleFr() {
    return realmGet$activitePrincipaleFr();
  }

  public String getJob() {
    return realmGet$job();
  }

  public String getTel() {
    return realmGet$tel();
  }


  public void setNom(String nom) {
    realmSet$nom(nom);

  }

  public void setPrenom(String prenom) {
    realmSet$prenom(prenom);
  }

  public void setNetworking(String networking) {
    realmSet$networking(networking);
  }

  public void setContactstatus(String contactstatus){realmSet$contactstatus(contactstatus);}


  public String getStatus() {
    return realmGet$status();
  }

  public void setStatus(String status) {
    realmSet$status(status);
  }

  @Ignore
  private static final String[] savesContact = {
      "nom",
      "prenom",
      "networking",
      "societe",
      "statut",
      "fonction",
      "fonctionEn",
      "fonctionFr"
  };

  /**
   * When Realm builds its proxy subclass, the object context is injected first so the
   * realmSet$status call below runs on a proxy whose state is already set up; a plain new User()
   * skips the injection and only writes the field.
   */
  public User(){
    super();
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$status(ContactStatus.OFF.name());
  }

  /**
   * Puts nom first, then one space, then prenom, using the stored strings as they are: nom Dupont
   * and prenom Jean give Dupont Jean, and a null part is printed as the text null by
   * String.format.
   */
  public String getFullName(){
    return String.format("%s %s", realmGet$nom(), realmGet$prenom());
  }

  public void setSociete(String societe) {
    realmSet$societe(societe);
  }

  public void setStatut(String statut) {
    realmSet$statut(statut);
  }

  public void setFonction(String fonction) {
    realmSet$fonction(fonction);
  }

  public void setFonctionFr(String fonctionFr) {
    realmSet$fonctionFr(fonctionFr);
  }

  public void setFonctionEn(String fonctionEn) { realmSet$fonctionEn(fonctionEn);}

  /**
   * Returns the list the accessor yields; on a managed object it is Realm's live list, so changing
   * it needs an open write transaction.
   */
  public RealmList<Exhibitor> getExhibitors() {
    return realmGet$exhibitors();
  }

  public void setExhibitors(RealmList<Exhibitor> exhibitors) {
    realmSet$exhibitors(exhibitors);
  }

  /**
   * Each realmGet$ here simply returns its field; Realm's generated proxy overrides them to read
   * the stored column when the object is managed.
   */
  @Override
  public String realmGet$activitePrincipale() {
    return activitePrincipale;
  }

  @Override
  public String realmGet$activitePrincipaleEn() {
    return activitePrincipaleEn;
  }

  @Override
  public String realmGet$activitePrincipaleFr() {
    return activitePrincipaleFr;
  }

  @Override
  public String realmGet$contactstatus() {
    return contactstatus;
  }

  @Override
  public String realmGet$cp() {
    return cp;
  }

  @Override
  public String realmGet$email() {
    return email;
  }

  /**
   * The proxy interface declares a raw RealmList, so getExhibitors hands it back as
   * RealmList<Exhibitor> through an unchecked conversion.
   */
  @Override
  public RealmList realmGet$exhibitors() {
    return exhibitors;
  }

  @Override
  public String realmGet$fonction() {
    return fonction;
  }

  @Override
  public String realmGet$fonctionEn() {
    return fonctionEn;
  }

  @Override
  public String realmGet$fonctionFr() {
    return fonctionFr;
  }

  @Override
  public String realmGet$idVisiteur() {
    return idVisiteur;
  }

  @Override
  public String realmGet$job() {
    return job;
  }

  @Override
  public String realmGet$lang() {
    return lang;
  }

  @Override
  public String realmGet$networking() {
    return networking;
  }

  @Override
  public String realmGet$nom() {
    return nom;
  }

  @Override
  public String realmGet$pays() {
    return pays;
  }

  @Override
  public String realmGet$prenom() {
    return prenom;
  }

  @Override
  public String realmGet$receiverid() {
    return receiverid;
  }

  @Override
  public String realmGet$senderid() {
    return senderid;
  }

  @Override
  public String realmGet$societe() {
    return societe;
  }

  /**
   * Returns the ContactStatus name as a string, so callers compare it with ContactStatus.X.name()
   * rather than with the enum constant.
   */
  @Override
  public String realmGet$status() {
    return status;
  }

  @Override
  public String realmGet$statut() {
    return statut;
  }

  @Override
  public String realmGet$statutEn() {
    return statutEn;
  }

  @Override
  public String realmGet$statutFr() {
    return statutFr;
  }

  @Override
  public String realmGet$tel() {
    return tel;
  }

  @Override
  public String realmGet$urlBadge() {
    return urlBadge;
  }

  /**
   * Each realmSet$ here assigns its field directly; on a managed proxy the override writes the
   * column instead, which requires an open write transaction.
   */
  @Override
  public void realmSet$activitePrincipale(String activitePrincipale) {
    this.activitePrincipale = activitePrincipale;
  }

  @Override
  public void realmSet$activitePrincipaleEn(String activitePrincipaleEn) {
    this.activitePrincipaleEn = activitePrincipaleEn;
  }

  @Override
  public void realmSet$activitePrincipaleFr(String activitePrincipaleFr) {
    this.activitePrincipaleFr = activitePrincipaleFr;
  }

  @Override
  public void realmSet$contactstatus(String contactstatus) {
    this.contactstatus = contactstatus;
  }

  @Override
  public void realmSet$cp(String cp) {
    this.cp = cp;
  }

  @Override
  public void realmSet$email(String email) {
    this.email = email;
  }

  /**
   * Keeps the given list reference as it is; this setter makes no copy.
   */
  @Override
  public void realmSet$exhibitors(RealmList exhibitors) {
    this.exhibitors = exhibitors;
  }

  @Override
  public void realmSet$fonction(String fonction) {
    this.fonction = fonction;
  }

  @Override
  public void realmSet$fonctionEn(String fonctionEn) {
    this.fonctionEn = fonctionEn;
  }

  @Override
  public void realmSet$fonctionFr(String fonctionFr) {
    this.fonctionFr = fonctionFr;
  }

  @Override
  public void realmSet$idVisiteur(String idVisiteur) {
    this.idVisiteur = idVisiteur;
  }

  @Override
  public void realmSet$job(String job) {
    this.job = job;
  }

  @Override
  public void realmSet$lang(String lang) {
    this.lang = lang;
  }

  @Override
  public void realmSet$networking(String networking) {
    this.networking = networking;
  }

  @Override
  public void realmSet$nom(String nom) {
    this.nom = nom;
  }

  @Override
  public void realmSet$pays(String pays) {
    this.pays = pays;
  }

  @Override
  public void realmSet$prenom(String prenom) {
    this.prenom = prenom;
  }

  @Override
  public void realmSet$receiverid(String receiverid) {
    this.receiverid = receiverid;
  }

  @Override
  public void realmSet$senderid(String senderid) {
    this.senderid = senderid;
  }

  @Override
  public void realmSet$societe(String societe) {
    this.societe = societe;
  }

  /**
   * Takes any string; nothing here checks that it is one of the ContactStatus names.
   */
  @Override
  public void realmSet$status(String status) {
    this.status = status;
  }

  @Override
  public void realmSet$statut(String statut) {
    this.statut = statut;
  }

  @Override
  public void realmSet$statutEn(String statutEn) {
    this.statutEn = statutEn;
  }

  @Override
  public void realmSet$statutFr(String statutFr) {
    this.statutFr = statutFr;
  }

  @Override
  public void realmSet$tel(String tel) {
    this.tel = tel;
  }

  /**
   * urlBadge has no public setter, so apart from Gson deserialization this accessor is the only
   * place it is written.
   */
  @Override
  public void realmSet$urlBadge(String urlBadge) {
    this.urlBadge = urlBadge;
  }
}
