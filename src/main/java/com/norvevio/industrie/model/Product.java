/*
 * Product is a Realm record keyed by id_produit that holds French and English names for itself,
 * its family and its category. ProductCreator reads each element of a top-level JSON array with
 * one lazily built, shared Gson, then copies exposant.id_exposant into idExhibitor when it is
 * present. getName leaves the language choice to Tools, while getFullString builds an HTML path
 * "category >> family >> product" in the default language. equals and hashCode use only
 * id_produit, so copies from separate parses match by id.
 */
package com.norvevio.industrie.model;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.model.Creator;
import com.norvevio.industrie.tools.Tools;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class Product extends RealmObject {
    @PrimaryKey
    private String id_produit;

    private String nom_fr;
    private String nom_en;

    private String id_family;
    private String family_nom_fr;
    private String family_nom_en;
    /**
     * The category names have no setters, so only Gson's parsing fills them.
     */
    private String category_nom_fr;
    private String category_nom_en;

    /**
     * No JSON key carries this name; ProductCreator sets it from the nested exposant object.
     */
    private String idExhibitor;

    private static Gson gsonInstance;
    /**
     * Three %s slots take the category (bold), the family (coloured) and the product name. The
     * &gt;&gt; entities show as ">>" once Html.fromHtml parses the text.
     */
    private static final String pattern = "<b>%s</b> &gt;&gt; <font color='#024467';>%s</font> &gt;&gt; %s";

    public Product() {
    }

    public String getId_produit() {
        return id_produit;
    }

    public void setId_produit(String id_produit) {
        this.id_produit = id_produit;
    }

    public String getNom_fr() {
        return nom_fr;
    }

    public void setNom_fr(String nom_fr) {
        this.nom_fr = nom_fr;
    }

    public String getNom_en() {
        return nom_en;
    }

    public void setNom_en(String nom_en) {
        this.nom_en = nom_en;
    }

    public String getName() {
        // The English value goes first and the French second; Tools decides which one to return.
        return Tools.getStringForLocale(nom_en, nom_fr);
    }

    public String getId_family() {
        return id_family;
    }

    public void setId_family(String id_family) {
        this.id_family = id_family;
    }

    public String getFamily_nom_fr() {
        return family_nom_fr;
    }

    public void setFamily_nom_fr(String family_nom_fr) {
        this.family_nom_fr = family_nom_fr;
    }

    public String getFamily_nom_en() {
        return family_nom_en;
    }

    public void setFamily_nom_en(String family_nom_en) {
        this.family_nom_en = family_nom_en;
    }

    public Spanned getFullString() {
        Spanned ret;
        // contains("fr") matches any language code holding "fr". For example, category "Outils",
        // family "Coupe" and name "Scie" render as bold Outils >> coloured Coupe >> Scie.
        // String.format writes a null name as the text "null".
        if (Locale.getDefault().getLanguage().toLowerCase().contains("fr")) {
            ret = Html.fromHtml(String.format(pattern, category_nom_fr, family_nom_fr, nom_fr));
        } else {
            ret = Html.fromHtml(String.format(pattern, category_nom_en, family_nom_en, nom_en));
        }
        return ret;
    }

    public String getIdExhibitor() {
        return idExhibitor;
    }

    public void setIdExhibitor(String idExhibitor) {
        this.idExhibitor = idExhibitor;
    }

    /**
     * Two products are equal when they have the same id_produit.
     *
     * @param o object to compare
     * @return true if both have the same id_produit, false otherwise.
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

        // now if it can't be cast to Product, it's not either.
        try {
            Product that = (Product) o;

            // The cast also succeeds for subclasses, so any Product with the same id_produit is
            // equal. This object's id_produit must be set before equals is called.
            return id_produit.equals(that.getId_produit());
        } catch (ClassCastException exception) {
            return false;
        }
    }

    /**
     * Consistent with equals: based on id_produit.
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // Matches equals by hashing only id_produit, so id_produit must be non-null here too.
        return id_produit.hashCode();
    }

    public static class ProductCreator extends Creator<Product> {

        @Override
        public JsonElement getJsonElementInTree(JsonElement el) {
            return el;
        }

        @Override
        public JsonArray getJsonArrayInTree(JsonElement el) {
            return el.getAsJsonArray();
        }

        @Override
        public Product createFromJson(JsonElement el) {
            if (gsonInstance == null) {
                gsonInstance = new Gson();
            }
            Product p = gsonInstance.fromJson(el, Product.class);
            // Gson returns null for a JSON null element, and that check comes before
            // getAsJsonObject. When present, exposant must be an object that holds id_exposant.
            if (p != null && el.getAsJsonObject().has("exposant")) {
                p.setIdExhibitor(el.getAsJsonObject().getAsJsonObject("exposant").get("id_exposant").getAsString());
            }
            return p;
        }

        @Override
        public Class<Product> getObjClass() {
            return Product.class;
        }
    }
}
