/*
 * Stores one exhibitor as a Realm object whose fields Gson fills from JSON, with several JSON keys
 * mapped to differently named fields through SerializedName. The nested creator parses an element
 * with a shared Gson instance. It then replaces the sector and nomenclature lists with the
 * "secteurs" and "nomenclature" arrays when those keys exist. Last, it derives a plain-text brand
 * from the brand strings and the default locale. getDesc chooses a description by locale in the
 * same way, and the creator's other overrides report the primary key, the JSON path and the names
 * of the saveable fields.
 */
package com.norvevio.industrie.model;

import android.os.Build;
import android.text.Html;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Describes an Exhibitor
 *
 */
@SuppressWarnings("unused")
public class Exhibitor extends RealmObject {

    /**
     * Primary key taken from the JSON key "id". getPrimaryKeyName repeats this field's name as a
     * string and getPrimaryKeyValue reads it, so renaming the field means updating both.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id_exposant;

            /**
             * The JSON key differs from the field name here. Unannotated fields such as logo,
             * favorite, zip_code and country_code are matched by their own names.
             */
            @SerializedName("company_name")
    private String raison_sociale;
            @SerializedName("code_emplacement")
    private String stand;
    private String logo;
    /**
     * Left false when the JSON has no "favorite" key.
     */
    private boolean favorite;
            @SerializedName("phone")
    private String tel;
            @SerializedName("address")
    private String adresse_1;
            @SerializedName("address_2")
    private String adresse_2;
            @SerializedName("address_3")
    private String adresse_3;
            @SerializedName("address_4")
    private String adresse_4;
    private String zip_code;
            @SerializedName("city")
    private String ville;
            /**
             * pays comes from "country_name" and country from "country_name_en". The JSON key
             * "country" fills countryObj instead.
             */
            @SerializedName("country_name")
    private String pays;
            @SerializedName("country_name_en")
    private String country;

    private String country_code;

            @SerializedName("website")
    private String site_web;
            @SerializedName("email")
    private String email_expo;
            @SerializedName("description")
    private String desc_fr;
            @SerializedName("description_en")
    private String desc_en;

    /**
     * Whatever Gson puts here is always overwritten by ExhibitorCreator.createFromJson, which
     * recomputes it from brands and brands_en.
     */
    private String brand;
    private String brands;
    private String brands_en;
    /**
     * Gson fills this from a "sectors" key. The creator then replaces it whenever the JSON also
     * has a "secteurs" array, and nomenclatures is handled the same way with "nomenclature".
     */
    private RealmList<SecteurInExhib> sectors;
    private RealmList<NomenclatureInExhib> nomenclatures;
    private RealmList<Press> presses;

    private String id_secteur;

    private String exhibition_id;

    private RealmList<Element> elements;

    @SerializedName("parcoursString")
    private String parcoursString;

    private RealmList<Product> products;

    private RealmList<Contact> contacts;

    /**
     * Nested object read from the JSON key "country", separate from the country string field.
     */
    @SerializedName("country")
    private Country countryObj;


    /**
     * Shared by every ExhibitorCreator call. It is created on the first call and reused
     * afterwards.
     */
    private static Gson gsonInstance = null;


    /**
     * Plain Gson parse with a fresh instance. Unlike ExhibitorCreator.createFromJson, it reads
     * neither the "secteurs" nor the "nomenclature" arrays and leaves brand as it appears in the
     * JSON.
     */
    public static Exhibitor createFromJson(JsonElement el) {
        return new Gson().fromJson(el, Exhibitor.class);
    }

    public String getId_exposant() {
        return id_exposant;
    }

    public void setId_exposant(String id_exposant) {
        this.id_exposant = id_exposant;
    }

    public String getRaison_sociale() {
        return raison_sociale;
    }

    public void setRaison_sociale(String raison_sociale) {
        this.raison_sociale = raison_sociale;
    }

    public String getStand() {
        return stand;
    }

    public void setStand(String stand) {
        this.stand = stand;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAdresse_1() {
        return adresse_1;
    }

    public void setAdresse_1(String adresse_1) {
        this.adresse_1 = adresse_1;
    }

    public void setAdresse_2(String adresse_2) {
        this.adresse_2 = adresse_2;
    }

    public void setAdresse_3(String adresse_3) {
        this.adresse_3 = adresse_3;
    }

    public void setAdresse_4(String adresse_4) {
        this.adresse_4 = adresse_4;
    }

    public String getAdresse_2() {
        return adresse_2;
    }

    public String getAdresse_3() {
        return adresse_3;
    }

    public String getAdresse_4() {
        return adresse_4;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

    public String getPays() {
        return pays;
    }

    public void setPays(String pays) {
        this.pays = pays;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSite_web() {
        return site_web;
    }

    public void setSite_web(String site_web) {
        this.site_web = site_web;
    }

    public String getEmail_expo() {
        return email_expo;
    }

    public void setEmail_expo(String email_expo) {
        this.email_expo = email_expo;
    }

    public String getDesc_fr() {
        return desc_fr;
    }

    public void setDesc_fr(String desc_fr) {
        this.desc_fr = desc_fr;
    }

    public String getDesc_en() {
        return desc_en;
    }

    public void setDesc_en(String desc_en) {
        this.desc_en = desc_en;
    }

    public String getDesc() {

        // Returns null only when both descriptions are null. Otherwise the French text is chosen
        // for a French default locale and the English text for any other, the other one when the
        // chosen one is null, then reduced from HTML to plain text.
        if (desc_fr == null && desc_en == null)
            return null;

        // Example: default locale en, desc_fr "<b>Salon</b>" and desc_en null. The desc_en == null
        // test selects the French branch, so the result is "Salon" without markup.
        return (Locale.getDefault().getLanguage().equalsIgnoreCase("fr") && desc_fr != null) || desc_en == null ? Html.fromHtml(desc_fr).toString() : Html.fromHtml(desc_en).toString();
    }

    public RealmList<Product> getProducts() {
        return products;
    }

    public void setProducts(RealmList<Product> products) {
        this.products = products;
    }

    public RealmList<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(RealmList<Contact> contacts) {
        this.contacts = contacts;
    }

    public RealmList<Element> getElements() {
        return elements;
    }

    public void setElements(RealmList<Element> elements) {
        this.elements = elements;
    }

    /**
     * Singular accessor names over the plural field. The creator calls setNomenclature to install
     * the parsed "nomenclature" array.
     */
    public RealmList<NomenclatureInExhib> getNomenclature() {
        return nomenclatures;
    }

    public void setNomenclature(RealmList<NomenclatureInExhib> nomenclature) {
        this.nomenclatures = nomenclature;
    }

    public RealmList<SecteurInExhib> getSectors() {
        return sectors;
    }

    public void setSectors(RealmList<SecteurInExhib> sectors) {
        this.sectors = sectors;
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public String getBrands_en() {
        return brands_en;
    }

    public void setBrands_en(String brands_en) {
        this.brands_en = brands_en;
    }

    public RealmList<Press> getPresses() {
        return presses;
    }

    public void setPresses(RealmList<Press> presses) {
        this.presses = presses;
    }

    public String getId_secteur() {
        return id_secteur;
    }

    public void setId_secteur(String id_secteur) {
        this.id_secteur = id_secteur;
    }

    public String getParcoursString() {
        return parcoursString;
    }

    public void setParcoursString(String parcoursString) {
        this.parcoursString = parcoursString;
    }

    public Country getCountryObj() {
        return countryObj;
    }

    public void setCountryObj(Country countryObj) {
        this.countryObj = countryObj;
    }

    public String getExhibition_id() {
        return exhibition_id;
    }

    public void setExhibition_id(String exhibition_id) {
        this.exhibition_id = exhibition_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Covers only the listed fields. adresse_2 to adresse_4, brand, brands_en, sectors and
     * countryObj do not appear, and each list is printed through its own toString.
     */
    @Override
    public String toString() {
        return "Exhibitor{" +
                "id_exposant='" + id_exposant + '\'' +
                ", raison_sociale='" + raison_sociale + '\'' +
                ", stand='" + stand + '\'' +
                ", logo='" + logo + '\'' +
                ", favorite=" + favorite +
                ", tel='" + tel + '\'' +
                ", adresse_1='" + adresse_1 + '\'' +
                ", zip_code='" + zip_code + '\'' +
                ", ville='" + ville + '\'' +
                ", pays='" + pays + '\'' +
                ", country='" + country + '\'' +
                ", site_web='" + site_web + '\'' +
                ", email_expo='" + email_expo + '\'' +
                ", desc_fr='" + desc_fr + '\'' +
                ", desc_en='" + desc_en + '\'' +
                ", id_secteur='" + id_secteur + '\'' +
                ", products=" + products +
                ", contacts=" + contacts +
                ", elements=" + elements +
                ", nomenclature=" + nomenclatures +
                ", brands=" + brands +
                ", presses=" + presses +
                '}';
    }




    /**
     * Builds and describes Exhibitor objects for the Creator base class. Its createFromJson adds
     * list and brand post-processing on top of the plain Gson parse.
     */
    public static class ExhibitorCreator extends Creator<Exhibitor> {

        /**
         * Field names given as plain strings, so renaming a field requires the matching entry here
         * to change too. The primary key is reported separately through getPrimaryKeyName.
         */
        private static final String[] saveableAttributes = new String[]{
                "desc_fr",
                "desc_en",
                "adresse_1", "adresse_2", "adresse_3", "adresse_4", "zip_code",
                "presses", "brands", "brands_en", "sectors", "nomenclatures", "contacts", "parcours",
                "ville", "pays", "country", "tel", "site_web", "email_expo", "products",
                "id_secteur", "elements", "favorite",
                "parcoursString",
                "brandCurr"
        };

        @Override
        public Exhibitor createFromJson(JsonElement el) {
            if(gsonInstance==null)
                gsonInstance = new Gson();

            // el must be a JSON object, because the lookups below call getAsJsonObject on it.
            Exhibitor e = gsonInstance.fromJson(el, Exhibitor.class);

            // When present, the "secteurs" value must be an array. It replaces any list Gson
            // already set from a "sectors" key, and without the key the Gson result is kept.
            if(el.getAsJsonObject().has("secteurs")){
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // SecteurInExhib items rather than untyped maps.
                Type listType = new TypeToken<RealmList<SecteurInExhib>>() {
                }.getType();

                JsonArray sectorsArray = el.getAsJsonObject().getAsJsonArray("secteurs");
                RealmList<SecteurInExhib> sectors = gsonInstance.fromJson(sectorsArray, listType);

                e.setSectors(sectors);
            }

            // Same replacement for nomenclatures, using the "nomenclature" array. Here too the
            // value must be an array when the key exists.
            if(el.getAsJsonObject().has("nomenclature")){
                Type listType = new TypeToken<RealmList<NomenclatureInExhib>>() {
                }.getType();

                JsonArray nomenclatures = el.getAsJsonObject().getAsJsonArray("nomenclature");
                RealmList<NomenclatureInExhib> nomenclatureRealmList = gsonInstance.fromJson(nomenclatures, listType);

                e.setNomenclature(nomenclatureRealmList);
            }

            // Prefer the English brands outside a French locale when available
            if(!Locale.getDefault().getLanguage().equalsIgnoreCase("fr") && e.getBrands_en()!= null && !"".equals(e.getBrands_en()))
                e.setBrand(e.getBrands_en());
            else
                e.setBrand(e.getBrands());

            // The flagged overload of Html.fromHtml exists from API 24 (N) on, and older devices
            // use the single-argument form. Either way, brand ends up as plain text without
            // markup; without any brands it stays null.
            if(e.getBrand() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                // Example: default locale de, brands_en "" and brands "Alpha &amp; Beta". The
                // empty English value counts as missing, so brand takes brands and then becomes
                // "Alpha & Beta".
                e.setBrand(Html.fromHtml(e.getBrand(), Html.FROM_HTML_MODE_LEGACY).toString());
            }else if(e.getBrand() != null){
                e.setBrand(Html.fromHtml(e.getBrand()).toString());
            }

            // The object returned has its lists replaced and brand recomputed, but nothing has
            // been written to Realm here.
            return e;
        }

        @Override
        public Class<Exhibitor> getObjClass() {
            return Exhibitor.class;
        }

        @Override
        public String getJsonPathForElement() {
            // Dotted path naming where the exhibitor object sits in the response: under "data",
            // then "infos".
            return "data.infos";
        }

        @Override
        public String getPrimaryKeyName() {
            // Must equal the name of the @PrimaryKey field exactly, since it is a string and not
            // checked against the class.
            return "id_exposant";
        }

        @Override
        public String getPrimaryKeyValue(Exhibitor object) {
            // Null when the JSON had no "id" key, because Gson then leaves the field unset.
            return object.getId_exposant();
        }

        @Override
        public String[] getSaveableAttributes() {
            return saveableAttributes;
        }
    }
}
