/*
 * Holds an exhibitor contact that Realm stores under its display name. ContactCreator maps the
 * JSON through one shared Gson, using serialized names for name, phone, picture and exposant_id.
 * When the JSON has no name, it builds one from first_name and last_name, so the primary key is
 * always filled in. Its tree hooks take the root as both the element and the array.
 */
package com.norvevio.industrie.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Contact extends RealmObject {

    /**
     * The key comes from JSON "name", or from the joined first and last names when "name" is
     * missing or empty.
     */
    @SerializedName("name")
    @PrimaryKey
    private String nom;
    private String job;
    @SerializedName("phone")
    private String tel;
    private String fax;
    private String email;
    @SerializedName("picture")
    private String img;
    @SerializedName("exposant_id")
    private String idExhibitor;

    /**
     * Read only in ContactCreator to build nom, and they have no accessors.
     */
    private String first_name;
    private String last_name;

    /**
     * Created on the first createFromJson call and shared by every ContactCreator.
     */
    private static Gson gsonInstance;

    public Contact() {
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIdExhibitor() {
        return idExhibitor;
    }

    public void setIdExhibitor(String idExhibitor) {
        this.idExhibitor = idExhibitor;
    }

    public static class ContactCreator extends Creator<Contact> {

        @Override
        public Contact createFromJson(JsonElement el) {
            if (gsonInstance == null)
                gsonInstance = new Gson();
            Contact instance = gsonInstance.fromJson(el, Contact.class);
            // For first_name "A" and last_name "B" the key becomes "A B". If both are missing,
            // string concatenation gives "null null".
            if(instance.getNom() == null || instance.getNom().isEmpty()) {
                instance.setNom(instance.first_name+" "+instance.last_name);
            }
            return instance;
        }

        @Override
        public JsonElement getJsonElementInTree(JsonElement root) {
            return root;
        }

        @Override
        public JsonArray getJsonArrayInTree(JsonElement root) {
            // The root must itself be the JSON array of contacts.
            return root.getAsJsonArray();
        }

        @Override
        public Class<Contact> getObjClass() {
            return Contact.class;
        }
    }
}
