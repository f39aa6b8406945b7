/*
 * Press stores one press release keyed by id_presse, with French and English title and content
 * kept as raw HTML. The fields carry the JSON keys' own names, so a plain Gson with no annotations
 * maps them. PressCreator uses the element it receives as the array itself and parses each item
 * with one lazily built, shared Gson. getTitle and getContent pick the French or English field by
 * the device's default language and turn the HTML into plain text.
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

public class Press extends RealmObject {

    @PrimaryKey
    private String id_presse;

    private String titre_fr;
    private String titre_en;
    private String content_fr;
    private String content_en;
    private String file;
    private String date_publi;

    /**
     * Static and shared by every PressCreator; it is built on the first createFromJson call and
     * then reused.
     */
    private static Gson gsonInstance;

    public Press() {
    }

    public String getId_presse() {
        return id_presse;
    }

    public void setId_presse(String id_presse) {
        this.id_presse = id_presse;
    }

    public String getTitre_fr() {
        return titre_fr;
    }

    public void setTitre_fr(String titre_fr) {
        this.titre_fr = titre_fr;
    }

    public String getTitre_en() {
        return titre_en;
    }

    public void setTitre_en(String titre_en) {
        this.titre_en = titre_en;
    }

    public String getContent_fr() {
        return content_fr;
    }

    public void setContent_fr(String content_fr) {
        this.content_fr = content_fr;
    }

    public String getContent_en() {
        return content_en;
    }

    public void setContent_en(String content_en) {
        this.content_en = content_en;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getDate_publi() {
        return date_publi;
    }

    public void setDate_publi(String date_publi) {
        this.date_publi = date_publi;
    }

    public String getContent() {
        // Only a default language equal to "fr", ignoring case, selects French, so "en", "de" or
        // any other language gets content_en. Html.fromHtml resolves entities and drops tags
        // before toString() gives the text.
        return (Locale.getDefault().getLanguage().equalsIgnoreCase("fr") ? Html.fromHtml(content_fr).toString() : Html.fromHtml(content_en).toString());
    }

    public String getTitle() {
        // Uses the same language rule as getContent, so a title and its content always come in the
        // same language.
        return (Locale.getDefault().getLanguage().equalsIgnoreCase("fr") ? Html.fromHtml(titre_fr).toString() : Html.fromHtml(titre_en).toString());
    }

    public static class PressCreator extends Creator<Press> {

        @Override
        public JsonElement getJsonElementInTree(JsonElement el) {
            // Returns el unchanged instead of going down to a sub-path, so the element passed in
            // must already be the array.
            return el;
        }

        @Override
        public JsonArray getJsonArrayInTree(JsonElement el) {
            // getAsJsonArray throws IllegalStateException when el is not a JSON array.
            return el.getAsJsonArray();
        }

        @Override
        public Press createFromJson(JsonElement el) {
            if (gsonInstance == null) {
                gsonInstance = new Gson();
            }
            return gsonInstance.fromJson(el, Press.class);
        }

        @Override
        public Class<Press> getObjClass() {
            return Press.class;
        }
    }
}
