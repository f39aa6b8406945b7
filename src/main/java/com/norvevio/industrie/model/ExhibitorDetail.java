/*
 * Holds one exhibitor's detail as a Realm object and builds it from a JSON response through the
 * nested ExhibitorDetailCreator. createFromJson maps the "infos" object onto the scalar fields
 * with Gson, using the SerializedName keys. It then reads the optional arrays "contacts",
 * "marque", "presse", "nomenclature", "produits" and "parcours" that sit beside "infos" into lists
 * or joined text. Language-dependent text is resolved at two different times: brand is fixed once
 * at parse time from the device language, while getDesc picks a description each time it is read.
 * The creator also reports the primary key name and value and a list of saveable attribute names.
 */
package com.norvevio.industrie.model;

import android.os.Build;
import android.text.Html;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

@SuppressWarnings("ObjectAllocationInLoop")
public class ExhibitorDetail extends RealmObject {
    /**
     * The JSON key is "id", but the Realm key name is the field name, which
     * ExhibitorDetailCreator.getPrimaryKeyName must return.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id_exposant;                 // Id exposant
    @SerializedName("company_name")
    private String raison_sociale;              // Raison sociale
    @SerializedName("code_emplacement")
    private String stand;                       // Stand
    /**
     * With no SerializedName, Gson reads this from a JSON key named "logo". createFromJson then
     * turns each space into %20, so "my logo.png" becomes "my%20logo.png".
     */
    private String logo;
    /**
     * Gson fills this only from a "favorite" key. It is also listed among the saveable attributes.
     */
    private boolean favorite;                   // Si dans les favoris
    @SerializedName("phone")
    private String tel;                         // Téléphone
    @SerializedName("address")
    private String adresse_1;                   // Adresse 1
    @SerializedName("address_2")
    private String adresse_2;                   // Adresse 2
    @SerializedName("address_3")
    private String adresse_3;                   // Adresse 3
    @SerializedName("address_4")
    private String adresse_4;                   // Adresse 4
    private String zip_code;                    // Code postal
    @SerializedName("city") private String ville;                       // Ville
    @SerializedName("country_name") private String pays;                      // Pays
    /**
     * English country name, from "country_name_en". pays holds the value from "country_name", and
     * the JSON key "country" goes to countryObj instead.
     */
    @SerializedName("country_name_en") private String country;               // Pays
    @SerializedName("website") private String site_web;                    // Site web
    @SerializedName("email") private String email_expo;                 // Email
    @SerializedName("description") private String desc_fr;                      // Description traduit en français
    @SerializedName("description_en") private String desc_en;                      // Description traduite en anglais
    /**
     * createFromJson never sets this list, because the "produits" array goes into elements. It is
     * filled only through setProducts or a "products" key inside infos.
     */
    private RealmList<Product> products;        // Tous les produits commercialisés
    private String id_secteur;                 // Secteur exposant
    private RealmList<Contact> contacts;
    private RealmList<Element> elements;
    private RealmList<Parcours> parcours;
    /**
     * Read as-is from a "parcoursString" key in infos. createFromJson does not derive it from the
     * parcours list.
     */
    @SerializedName("parcoursString") private String parcoursString;
    /**
     * Descriptions of the "marque" entries, joined by ", ". brands_en holds the English
     * descriptions, built the same way.
     */
    private String brands;
    private String brands_en;
    /**
     * Brand text chosen from brands or brands_en by device language in createFromJson, then
     * stripped of HTML.
     */
    private String brand;
    @SerializedName("country") private Country countryObj;
    private RealmList<Press> presses;
    /**
     * Set only when infos carries an "exhibition_id" key, and absent from the saveable attributes.
     */
    private String exhibition_id;
    /**
     * The accessors are named Nomenclatures, but the field and its saveable attribute entry are
     * "nomenclature".
     */
    private RealmList<NomenclatureInExhib> nomenclature;
    private RealmList<SecteurInExhib> sectors;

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

    /**
     * Returns null only when both descriptions are null. A device language of "fr" (any case)
     * picks desc_fr and any other language picks desc_en; when that one is null, the other is
     * used. HTML markup is turned into plain text.
     */
    public String getDesc() {

        if(desc_fr == null && desc_en == null) {
            return null;
        }

        // After the guard above, whichever description reaches Html.fromHtml is non-null. For
        // example, language "en" with desc_en null and desc_fr "<p>Stand A</p>" takes this branch
        // and returns "Stand A". Language "fr" with desc_fr null skips this branch and uses
        // desc_en.
        if ((Locale.getDefault().getLanguage().equalsIgnoreCase("fr") && desc_fr != null) || desc_en == null) {
            return Html.fromHtml(desc_fr).toString();
        }

        return Html.fromHtml(desc_en).toString();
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

    public RealmList<Parcours> getParcours() {
        return parcours;
    }

    public void setParcours(RealmList<Parcours> parcours) {
        this.parcours = parcours;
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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public RealmList<NomenclatureInExhib> getNomenclatures() {
        return nomenclature;
    }

    public void setNomenclatures(RealmList<NomenclatureInExhib> nomenclatures) {
        this.nomenclature = nomenclatures;
    }

    public RealmList<SecteurInExhib> getSectors() {
        return sectors;
    }

    public void setSectors(RealmList<SecteurInExhib> sectors) {
        this.sectors = sectors;
    }

    @Override
    public String toString() {
        // Prints only some fields: adresse_2 to adresse_4, brands_en, brand, countryObj,
        // exhibition_id, parcoursString, nomenclature and sectors are left out. Lists are printed
        // through their own toString.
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
                ", parcours=" + parcours +
                ", brands=" + brands +
                ", presses=" + presses +
                '}';
    }

    /**
     * Default Gson shared by every createFromJson call and created on first use. With no custom
     * adapters, the mapping comes only from SerializedName annotations and field names.
     */
    static private Gson gsonInstance;

    public static class ExhibitorDetailCreator extends Creator<ExhibitorDetail> {

        /**
         * Entries are Realm field names, not JSON keys: "email_expo" rather than "email", and
         * "nomenclature" rather than the accessor's plural. id_exposant, raison_sociale, stand,
         * logo, countryObj and exhibition_id are not listed.
         */
        private static final String[] saveableAttributes = {"desc_fr", "desc_en",
                "adresse_1", "adresse_2",
                "adresse_3", "adresse_4", "zip_code",
                "presses", "brands", "brands_en", "brand",
                "contacts", "parcours",
                "ville", "pays", "country", "tel",
                "site_web", "email_expo", "products",
                "id_secteur", "elements", "favorite", "parcoursString", "sectors", "nomenclature"};


        @Override
        public Class<ExhibitorDetail> getObjClass() {
            return ExhibitorDetail.class;
        }

        @Override
        public String getJsonPathForElement() {
            return "data";
        }

        @Override
        public String getPrimaryKeyName() {
            return "id_exposant";
        }

        @Override
        public String getPrimaryKeyValue(ExhibitorDetail object) {
            // Returns the value of the field that getPrimaryKeyName names, which was read from the
            // JSON "id" key.
            return object.getId_exposant();
        }

        @Override
        public String[] getSaveableAttributes() {
            return saveableAttributes;
        }


        /**
         * Expects el to be a JSON object that holds an "infos" object. getAsJsonObject throws
         * IllegalStateException if el is not an object.
         */
        @Override
        public ExhibitorDetail createFromJson(JsonElement el) {
            if(null == gsonInstance) {
                gsonInstance = new Gson();
            }
            // Scalar exhibitor fields come only from this nested object. The arrays read below
            // come from el itself, one level up.
            JsonElement infos = el.getAsJsonObject().getAsJsonObject("infos");
            ExhibitorDetail instance = gsonInstance.fromJson(infos, ExhibitorDetail.class);
            // Encode spaces so the logo can be used as a URL
            if (instance.getLogo() != null)
                instance.setLogo(instance.getLogo().replace(" ", "%20"));

            // Each optional block runs only when its key is present at el's top level. When the
            // key is absent, the field keeps whatever Gson set from infos.
            if(el.getAsJsonObject().has("contacts")) {
                // The anonymous TypeToken subclass keeps the generic type RealmList<Contact> at
                // runtime, so Gson deserializes each entry as a Contact.
                RealmList<Contact> contacts = gsonInstance.fromJson(el.getAsJsonObject().getAsJsonArray("contacts"), new TypeToken<RealmList<Contact>>() {
                }.getType());
                instance.setContacts(contacts);
            }

            if(el.getAsJsonObject().has("marque")) {
                // The Brand objects are not stored. They are read only to build the two joined
                // strings below.
                RealmList<Brand> marques = gsonInstance.fromJson(el.getAsJsonObject().getAsJsonArray("marque"), new TypeToken<RealmList<Brand>>() {
                }.getType());
                // brands and brands_en are texts: the brands' descriptions, joined by ", ".
                String brands = "", brandsEn = "";
                // Example: descriptions "A", null, "B" with English descriptions "X", "Y", null
                // give brands "A, B" and brands_en "X, Y". A null entry adds no separator.
                for (Brand marque : marques) {
                    if (marque.getDescription() != null)
                        brands += (brands.isEmpty() ? "" : ", ") + marque.getDescription();
                    if (marque.getDescription_en() != null)
                        brandsEn += (brandsEn.isEmpty() ? "" : ", ") + marque.getDescription_en();
                }
                // When a "marque" key exists, both strings are set even if empty. An empty array
                // therefore yields "" rather than null, and brand becomes "" instead of staying
                // null.
                instance.setBrands(brands);
                instance.setBrands_en(brandsEn);
            }

            if(el.getAsJsonObject().has("presse")) {
                // The JSON key is "presse", and the list is stored in presses.
                RealmList<Press> presses = gsonInstance.fromJson(el.getAsJsonObject().getAsJsonArray("presse"), new TypeToken<RealmList<Press>>() {
                }.getType());
                instance.setPresses(presses);
            }

            if(el.getAsJsonObject().has("nomenclature")) {
                RealmList<NomenclatureInExhib> nomenclatures = gsonInstance.fromJson(el.getAsJsonObject().getAsJsonArray("nomenclature"), new TypeToken<RealmList<NomenclatureInExhib>>() {
                }.getType());
                instance.setNomenclatures(nomenclatures);
                // Each entry gets setName() called once, after Gson has filled it and the list has
                // been attached to instance.
                for (NomenclatureInExhib nomenclatureInExhib : instance.getNomenclatures()) {
                    nomenclatureInExhib.setName();
                }
            }

            if(el.getAsJsonObject().has("produits")) {
                // The "produits" array is stored in elements, not in products.
                RealmList<Element> elements = gsonInstance.fromJson(el.getAsJsonObject().getAsJsonArray("produits"), new TypeToken<RealmList<Element>>() {
                }.getType());
                instance.setElements(elements);
            }

            if(el.getAsJsonObject().has("parcours")) {
                // Unlike the other arrays, this key matches the field name "parcours", so Gson may
                // already have filled the field from infos. A top-level array replaces that value.
                RealmList<Parcours> parcours = gsonInstance.fromJson(el.getAsJsonObject().getAsJsonArray("parcours"), new TypeToken<RealmList<Parcours>>() {
                }.getType());
                instance.setParcours(parcours);
            }

            // In French, brand always takes brands, even when it is null or empty. In other
            // languages brands_en wins unless it is null or "". Example: language "de" with brands
            // "A, B" and brands_en "" gives brand "A, B".
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("fr")) {
                instance.setBrand(instance.getBrands());
            } else {
                if(null == instance.getBrands_en() || "".equals(instance.getBrands_en())) {
                    instance.setBrand(instance.getBrands());
                } else {
                    instance.setBrand(instance.getBrands_en());
                }
            }
            // From API 24 the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used, and older
            // devices need the one-argument form. Either way brand ends up as plain text; without
            // any brands it stays null.
            if (instance.getBrand() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                instance.setBrand(Html.fromHtml(instance.getBrand(), Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                );
            } else if (instance.getBrand() != null) {
                instance.setBrand(Html.fromHtml(instance.getBrand())
                                .toString()
                );
            }
            // The result is built by Gson, not by Realm, so it stays an unmanaged object until it
            // is written to a Realm.
            return instance;
        }
    }
}
