/*
 * Declares realmGet$ and realmSet$ accessor pairs for the exhibitor record. Most fields are
 * strings. Contacts, products, presses, elements, sectors and nomenclatures are RealmList fields,
 * countryObj is one Country and favorite is a boolean. Unlike ExhibitorDetailRealmProxyInterface
 * it has a country_code string and names its list nomenclatures. It has no parcours list, keeping
 * only parcoursString.
 */
package io.realm;

import com.norvevio.industrie.model.Contact;
import com.norvevio.industrie.model.Country;
import com.norvevio.industrie.model.Element;
import com.norvevio.industrie.model.NomenclatureInExhib;
import com.norvevio.industrie.model.Press;
import com.norvevio.industrie.model.Product;
import com.norvevio.industrie.model.SecteurInExhib;

public interface ExhibitorRealmProxyInterface {
    public String realmGet$id_exposant();
    public String realmGet$raison_sociale();
    public String realmGet$desc_fr();
    public String realmGet$desc_en();
    public String realmGet$logo();
    public String realmGet$adresse_1();
    public String realmGet$adresse_2();
    public String realmGet$adresse_3();
    public String realmGet$adresse_4();
    public String realmGet$zip_code();
    public String realmGet$ville();
    public String realmGet$pays();
    public String realmGet$country();
    /**
     * country_code is declared on its own, next to the country string and apart from the
     * countryObj link.
     */
    public String realmGet$country_code();
    public String realmGet$tel();
    public String realmGet$brand();
    public String realmGet$brands();
    public String realmGet$brands_en();
    public String realmGet$site_web();
    public String realmGet$email_expo();
    public String realmGet$stand();
    /**
     * The relation getters return RealmList values; their setters near the end take the same list
     * types, so a relation is read and replaced as a whole list.
     */
    public RealmList<Contact> realmGet$contacts();
    public RealmList<Product> realmGet$products();
    public RealmList<Press> realmGet$presses();
    public RealmList<Element> realmGet$elements();
    public String realmGet$exhibition_id();
    public RealmList<SecteurInExhib> realmGet$sectors();
    public RealmList<NomenclatureInExhib> realmGet$nomenclatures();
    public
String realmGet$id_secteur();
    /**
     * favorite is the only field typed boolean; countryObj is the only single-record link.
     */
    public boolean realmGet$favorite();
    public Country realmGet$countryObj();
    public String realmGet$parcoursString();
    /**
     * Setters repeat the getter order field by field, including country_code after country.
     */
    public void realmSet$id_exposant(String value);
    public void realmSet$raison_sociale(String value);
    public void realmSet$desc_fr(String value);
    public void realmSet$desc_en(String value);
    public void realmSet$logo(String value);
    public void realmSet$adresse_1(String value);
    public void realmSet$adresse_2(String value);
    public void realmSet$adresse_3(String value);
    public void realmSet$adresse_4(String value);
    public void realmSet$zip_code(String value);
    public void realmSet$ville(String value);
    public void realmSet$pays(String value);
    public void realmSet$country(String value);
    public void realmSet$country_code(String value);
    public void realmSet$tel(String value);
    public void realmSet$brand(String value);
    public void realmSet$brands(String value);
    public void realmSet$brands_en(String value);
    public void realmSet$site_web(String value);
    public void realmSet$email_expo(String value);
    public void realmSet$stand(String value);
    public void realmSet$contacts(RealmList<Contact> value);
    public void realmSet$products(RealmList<Product> value);
    public void realmSet$presses(RealmList<Press> value);
    public void realmSet$elements(RealmList<Element> value);
    public void realmSet$exhibition_id(String value);
    public void realmSet$sectors(RealmList<SecteurInExhib> value);
    public void realmSet$nomenclatures(RealmList<NomenclatureInExhib> value);
    public
void realmSet$id_secteur(String value);
    public void realmSet$favorite(boolean value);
    public void realmSet$countryObj(Country value);
    public void realmSet$parcoursString(String value);
}
