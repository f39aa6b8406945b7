/*
 * Holds a country that Realm stores under its code, with French and English names chosen by the
 * device locale. CountryCreator reads the array at "data.countries", maps each entry with one
 * shared Gson and returns null for an entry that has no name in the current language.
 */
package com.norvevio.industrie.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class Country extends RealmObject {

    @PrimaryKey
    private String code;
    private String name;
    private String name_en;

    private static Gson gsonInstance;

    public Country() {

    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        // Returns the French name when the default locale's language is "fr" and the English one
        // otherwise.
        return Locale.getDefault().getLanguage().equalsIgnoreCase("fr") ? name : name_en;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    @Override
    public int hashCode() {
        // Only hashCode is overridden, so equals still compares by identity.
        return code.hashCode();
    }

    public static class CountryCreator extends Creator<Country> {

        @Override
        public Country createFromJson(JsonElement el) {
            if (gsonInstance == null)
                gsonInstance = new Gson();
            Country instance = gsonInstance.fromJson(el, Country.class);
            // The check goes through getName, so it depends on the locale. On an English device,
            // an entry that has a French name but no name_en is turned into null.
            if(instance.getName() == null || instance.getName().isEmpty()) {
                instance = null;
            }
            return instance;
        }

        @Override
        public Class<Country> getObjClass() {
            return Country.class;
        }

        @Override
        public String getJsonPathForArray() {
            return "data.countries";
        }
    }
}
