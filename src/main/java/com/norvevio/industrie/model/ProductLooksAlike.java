package com.norvevio.industrie.model;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

/**
 * Realm-stored look-alike product. It uses camelCase fields mapped from the same snake_case keys
 * that Product reads directly.
 */
public class ProductLooksAlike extends RealmObject {

    @PrimaryKey
    @SerializedName("id_produit")
    private String idProduit;

    @SerializedName("nom_fr")
    private String nomFr;
    @SerializedName("nom_en")
    private String nomEn;

    @SerializedName("id_family")
    private String idFamily;
    @SerializedName("family_nom_fr")
    private String familyNomFr;
    @SerializedName("family_nom_en")
    private String familyNomEn;

    @SerializedName("id_category")
    private String idCategory;
    @SerializedName("category_nom_fr")
    private String categoryNomFr;
    @SerializedName("category_nom_en")
    private String categoryNomEn;

    /**
     * Has no JSON key. ProductLooksAlikeCreator fills it from exposant.id_exposant.
     */
    private String idExhibitor;

    /**
     * Same layout as in Product: category in bold, family coloured, then the name, joined by ">>".
     */
    private static final String pattern = "<b>%s</b> &gt;&gt; <font color='#024467';>%s</font> &gt;&gt; %s";

    public ProductLooksAlike() {
    }

    public String getIdProduit() {
        return idProduit;
    }

    public String getIdExhibitor() {
        return idExhibitor;
    }

    public void setIdExhibitor(String idExhibitor) {
        this.idExhibitor = idExhibitor;
    }

    public Spanned getFullString() {
        // A language code containing "fr" selects the French names, and any other selects English.
        return Locale.getDefault().getLanguage().toLowerCase().contains("fr") ? Html.fromHtml(String.format(pattern, categoryNomFr, familyNomFr, nomFr)) : Html.fromHtml(String.format(pattern, categoryNomEn, familyNomEn, nomEn));
    }

    /**
     * Two products are equal when they have the same idProduit.
     *
     * @param o object to compare
     * @return true if both have the same idProduit, false otherwise.
     */
    @Override
    public boolean equals(Object o) {
        // if it's the same instance, it's the same object.
        if (this == o) {
            return true;
        }

        // if o is null, we don't need to go further, they're not equals
        if (o == null) {
            return false;
        }

        // now if it can't be cast to ProductLooksAlike, it's not either.
        try {
            ProductLooksAlike that = (ProductLooksAlike) o;

            return idProduit.equals(that.getIdProduit());
        } catch (ClassCastException exception) {
            return false;
        }
    }

    /**
     * Consistent with equals: based on idProduit.
     *
     * @return int
     */
    @Override
    public int hashCode() {
        return idProduit.hashCode();
    }

    public static final class ProductLooksAlikeCreator extends Creator<ProductLooksAlike> {
        /**
         * These are Java field names, not JSON keys, so this entry must follow any rename of
         * idExhibitor.
         */
        private static final String[] saves = {"idExhibitor"};

        @Override
        public ProductLooksAlike createFromJson(JsonElement el) {
            ProductLooksAlike ret = getGson().fromJson(el, ProductLooksAlike.class);
            // "exposant" is optional, and idExhibitor stays null without it. When present, it must
            // hold an id_exposant string.
            if (ret != null && el.getAsJsonObject().has("exposant")) {
                ret.setIdExhibitor(el.getAsJsonObject().getAsJsonObject("exposant").get("id_exposant").getAsString());
            }
            return ret;
        }

        @Override
        public Class<ProductLooksAlike> getObjClass() {
            return ProductLooksAlike.class;
        }

        @Override
        public String getJsonPathForArray() {
            // Products are read from the array at data.produits.
            return "data.produits";
        }

        @Override
        public String getPrimaryKeyName() {
            // Must equal the Java field name idProduit, not the JSON key id_produit.
            return "idProduit";
        }

        @Override
        public String getPrimaryKeyValue(ProductLooksAlike object) {
            return object.getIdProduit();
        }

        @Override
        public String[] getSaveableAttributes() {
            return saves;
        }
    }
}
