/*
 * Holds a brand that Realm stores under id_marque, with French and English descriptions, a photo
 * URL and the owning exhibitor's id. BrandCreator maps the JSON fields by their names with one
 * shared Gson and then copies the exhibitor id out of a nested object. Its tree hooks treat the
 * root as the element itself and as the array of brands. equals and hashCode both depend only on
 * id_marque, so that id must be set before either is used.
 */
package com.norvevio.industrie.model;

import android.text.Html;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class Brand extends RealmObject {

    @PrimaryKey
    private String id_marque;
    private String description;
    private String description_en;
    private String photo_url;
    /**
     * Filled by BrandCreator from the nested exposant.id_exposant value.
     */
    private String idExhibitor;

    /**
     * Created on the first createFromJson call and shared by every BrandCreator.
     */
    private static Gson gsonInstance;

    public Brand() {
    }

    public String getId_marque() {
        return id_marque;
    }

    public void setId_marque(String id_marque) {
        this.id_marque = id_marque;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription_en() {
        return description_en;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    /**
     * French shows description with its HTML converted to plain text. Any other language returns
     * description_en unchanged, and so does French when there is no description.
     */
    public String getDesc() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("fr") && description != null ? Html.fromHtml(description).toString() : description_en;
    }

    public String getIdExhibitor() {
        return idExhibitor;
    }

    public void setIdExhibitor(String idExhibitor) {
        this.idExhibitor = idExhibitor;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns early, and null is never equal.
        if (this == o)
            return true;
        if (o == null)
            return false;
        try {
            // A non-Brand argument throws ClassCastException here, and the catch turns that into
            // false.
            Brand that = (Brand) o;

            // Brands are equal when their ids match.
            return this.id_marque.equals(that.id_marque);
        } catch (ClassCastException cce) {

        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: brands with the same id give the same hash.
        return id_marque.hashCode();
    }

    public static class BrandCreator extends Creator<Brand> {

        @Override
        public Brand createFromJson(JsonElement el) {
            if (gsonInstance == null)
                gsonInstance = new Gson();
            // The fields have no serialized names, so the JSON keys must match the field names,
            // such as id_marque and photo_url.
            Brand instance = gsonInstance.fromJson(el, Brand.class);
            // The exhibitor id is nested as exposant.id_exposant. When there is no exposant
            // object or no id in it, idExhibitor keeps whatever Gson mapped.
            if (instance != null && el.getAsJsonObject().has("exposant") && el.getAsJsonObject().get("exposant").isJsonObject()
                    && el.getAsJsonObject().getAsJsonObject("exposant").has("id_exposant")) {
                instance.setIdExhibitor(el.getAsJsonObject().getAsJsonObject("exposant").get("id_exposant").getAsString());
            }
            return instance;
        }

        @Override
        public JsonElement getJsonElementInTree(JsonElement root) {
            // The root is used unchanged as the element.
            return root;
        }

        @Override
        public JsonArray getJsonArrayInTree(JsonElement root) {
            // The brand list is the root itself, which must be a JSON array or Gson throws
            // IllegalStateException.
            return root.getAsJsonArray();
        }

        @Override
        public Class<Brand> getObjClass() {
            return Brand.class;
        }
    }
}
