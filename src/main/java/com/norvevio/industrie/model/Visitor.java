/*
 * Maps a visitor record onto a Realm-persisted object keyed by idVisiteur, with Gson filling
 * fields from @SerializedName keys and every public accessor going through a realmGet$ or
 * realmSet$ method that Realm's proxy can override when managed. getNom, getPrenom, getSociete,
 * getStatutLang and getFonctionLang re-decode their text by taking its ISO-8859-1 bytes and
 * building a new String in the platform default charset. Two Creator factories exist: a
 * builder-made one with array and element paths, and an anonymous one for data.contact responses.
 * The anonymous one turns the server's contactstatus, plus senderid compared with the connected
 * visitor's id, into a ContactStatus name stored in status, keys records on idVisiteur and saves
 * only the fields listed in savesContact.
 */
package com.norvevio.industrie.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.tools.Tools;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.VisitorRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;

public class Visitor extends RealmObject implements VisitorRealmProxyInterface{
  /**
   * Written to status via name() by the contact Creator: PENDING_ME when a pending contact's
   * senderid equals the connected visitor's id, PENDING_OTHER for any other pending contact, OFF
   * or ON otherwise.
   */
  public enum ContactStatus{
    OFF,
    PENDING_ME,
    PENDING_OTHER,
    ON
  }

  /**
   * Builder-made Creator, new on each call, using the dotted paths data.networking for arrays and
   * data.visiteur for a single element.
   */
  public static Creator<Visitor> getCreatorInstance(){
    return Creator.Builder(Visitor.class)
        .arrayPath("data.networking")
        .elementPath("data.visiteur")
        .build();
  }

  /**
   * Anonymous Creator for contact lists; its overrides share the connected visitor's id, looked up
   * on each call, and the static savesContact array.
   */
  public static Creator<Visitor> getCreatorForContactsInstance(){
    return new Creator<Visitor>(){

      @Override
      public Class<Visitor> getObjClass() {
        return Visitor.class;
      }

      @Override
      public String getJsonPathForArray() {
        return "data.contact";
      }

      // Lets the superclass run its transaction first, then rewrites status on the object it
      // returned: pending with senderid equal to the connected id gives PENDING_ME, any other
      // pending gives PENDING_OTHER, off gives OFF, and every other value gives ON. Example:
      // connected id 12, contactstatus pending and senderid 40 end as PENDING_OTHER.
      @Override
      public Visitor executeRealmTransaction(Realm realm, Visitor instance) {
        Visitor ret = super.executeRealmTransaction(realm, instance);
        // A null connected visitor makes this line throw NullPointerException, and a null id makes
        // the equals call below throw.
        final String currentUserId = BaseApplication.getConnectedVisitorInstance().getIdVisiteur();
        // contactstatus must be non-null because equals is called on it; the match is
        // case-sensitive, so Pending falls through to ON.
        if(ret.realmGet$contactstatus().equals("pending")){
          // A null senderid is simply unequal to the connected id and yields PENDING_OTHER.
          if(currentUserId.equals(ret.realmGet$senderid())){
            ret.realmSet$status(ContactStatus.PENDING_ME.name());
          }else{
            ret.realmSet$status(ContactStatus.PENDING_OTHER.name());
          }
        }else if(ret.realmGet$contactstatus().equals("off")){
          ret.realmSet$status(ContactStatus.OFF.name());
        }else{
          ret.realmSet$status(ContactStatus.ON.name());
        }
        return ret;
      }

      // Sets status on the incoming instance before it is saved, with the same pending split as
      // executeRealmTransaction; here every non-pending value, off included, gives ON, and the
      // local argument is never read.
      @Override
      public void beforeSaveInRealm(Visitor local, Visitor instance) {
        final String currentUserId = BaseApplication.getConnectedVisitorInstance().getIdVisiteur();
        if(instance.realmGet$contactstatus().equals("pending")){
          if(currentUserId.equals(instance.realmGet$senderid())){
            instance.realmSet$status(ContactStatus.PENDING_ME.name());
          }else{
            instance.realmSet$status(ContactStatus.PENDING_OTHER.name());
          }
        }
        else{
          instance.realmSet$status(ContactStatus.ON.name());
        }
      }

      // Must match the @PrimaryKey Java field name idVisiteur, not its JSON key id_visiteur.
      @Override
      public String getPrimaryKeyName() {
        return "idVisiteur";
      }

      @Override
      public String getPrimaryKeyValue(Visitor object) {
        return object.realmGet$idVisiteur();
      }

      // Returns the shared static array itself, so any change to its elements affects every later
      // call.
      @Override
      public String[] getSaveableAttributes() {
        return savesContact;
      }
    };
  }

  /**
   * Primary key read from JSON key id_visiteur; Realm allows only one stored Visitor per value.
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

  private RealmList<Exhibitor> exhibitors;
  /**
   * Holds a ContactStatus name string; it starts at OFF and is rewritten by the contact Creator.
   */
  private String status;

  /**
   * senderid is what the contact Creator compares with the connected id to tell PENDING_ME from
   * PENDING_OTHER.
   */
  private String senderid, receiverid;

  public String getIdVisiteur() {
    return realmGet$idVisiteur();
  }

  public String getMail() {
    return realmGet$email();
  }

  /**
   * Encodes the stored text as ISO-8859-1 bytes and decodes them with the platform default
   * charset, UTF-8 on Android, which repairs UTF-8 that was read as Latin-1: the two chars Ã©
   * become the bytes C3 A9 and decode to é.
   */
  public String getNom(){
    String ret = realmGet$nom();
    // Only IOException is caught, which includes UnsupportedEncodingException; nom is read again
    // for getBytes, so it must be non-null.
    try {
      ret = new String(realmGet$nom().getBytes("ISO-8859-1"));
    } catch (IOException e) {
      // On failure ret still holds the raw stored value, which is what gets returned.
      Log.d("VISITOR", e.getMessage());
    }

    return ret;}


  /**
   * Same ISO-8859-1 re-decoding as getNom, with the same requirement that prenom is non-null.
   */
  public String getPrenom(){
    String ret = realmGet$prenom();
    try {
      ret = new String(realmGet$prenom().getBytes("ISO-8859-1"));
    } catch (IOException e) {
      Log.d("VISITOR", e.getMessage());
    }
    return ret;
  }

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

  /**
   * Same re-decoding, but any IOException is dropped without logging and the raw value is
   * returned.
   */
  public String getSociete() {
    String ret = realmGet$societe();
    try {
      ret = new String(realmGet$societe().getBytes("ISO-8859-1"));
    } catch (IOException e) {
    }
    return ret;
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
   * Selects the English or French statut through Tools.getStringForLocale and then re-decodes the
   * selected text; that text must be non-null for getBytes.
   */
  public String getStatutLang(){
    String ret = Tools.getStringForLocale(realmGet$statutEn(), realmGet$statutFr());
    try {
      ret = new String(ret.getBytes("ISO-8859-1"));
    } catch (IOException e) {
    }
    return ret;
  }

  public String getFonction() {return realmGet$fonction();}

  public String getFonctionEn() {return realmGet$fonctionEn();}

  public String getFonctionFr() {return realmGet$fonctionFr();}


  /**
   * Same selection followed by re-decoding as getStatutLang, applied to the fonction variants.
   */
  public String getFonctionLang(){
    String ret = Tools.getStringForLocale(realmGet$fonctionEn(), realmGet$fonctionFr());
    try {
      ret = new String(ret.getBytes("ISO-8859-1"));
    } catch (IOException e) {
    }
    return ret;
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

  /**
   * Returned by the contact Creator's getSaveableAttributes; it includes tel and email, and its
   * entries are Java field names, e.g. fonctionEn rather than fonction_en.
   */
  @Ignore
  private static final String[] savesContact = {
      "nom",
      "prenom",
      "networking",
      "societe",
      "statut",
      "fonction",
      "fonctionEn",
      "fonctionFr",
      "tel",
      "email"
  };

  /**
   * On a Realm proxy the object context is injected before the status write; a plain new Visitor()
   * only writes the field, so status starts at OFF either way.
   */
  public Visitor(){
    super();
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$status(ContactStatus.OFF.name());
  }

  /**
   * Uses the re-decoded getNom and getPrenom, so both must be non-null; the output is nom, one
   * space, prenom, e.g. Dupont Jean.
   */
  public String getFullName(){
    return String.format("%s %s", getNom(), getPrenom());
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

  public void setTel(String tel) {
    realmSet$tel(tel);
  }


  public void setEmail(String email) {
    realmSet$email(email);
  }

  /**
   * Returns the list the accessor yields; on a managed object changes to it need an open write
   * transaction.
   */
  public RealmList<Exhibitor> getExhibitors() {
    return realmGet$exhibitors();
  }

  public void setExhibitors(RealmList<Exhibitor> exhibitors) {
    realmSet$exhibitors(exhibitors);
  }

  /**
   * Each realmGet$ here returns its field; Realm's generated proxy overrides them to read the
   * stored column when managed.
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
   * Raw RealmList from the proxy interface; getExhibitors returns it as RealmList<Exhibitor>
   * through an unchecked conversion.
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

  /**
   * Read by both contact-Creator hooks to decide between PENDING_ME and PENDING_OTHER.
   */
  @Override
  public String realmGet$senderid() {
    return senderid;
  }

  @Override
  public String realmGet$societe() {
    return societe;
  }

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
   * Each realmSet$ here assigns its field; on a managed proxy the override writes the column and
   * needs an open write transaction.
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
   * The contact Creator calls this with a ContactStatus name; nothing here checks that the value
   * is one.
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
