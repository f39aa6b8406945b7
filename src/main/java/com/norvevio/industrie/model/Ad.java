/*
 * Holds an ad banner that Realm stores under its title as primary key. AdCreator builds an ad from
 * the JSON found at "data.ad", filling only the image and the link, so the title stays unset.
 */
package com.norvevio.industrie.model;

import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Ad extends RealmObject {

    @PrimaryKey
    private String title;
    private String link;
    private String image;

    public Ad() {
        this.image = null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return (link.startsWith("http") || link.startsWith("https")) ? link : "http://" + link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public static final class AdCreator extends Creator<Ad> {

        @Override
        public Ad createFromJson(JsonElement el) {
            Ad ad = new Ad();
            // A non-null object must contain an "img" object with a "medium" entry and a "link"
            // entry. A null element returns an ad with no image or link.
            if (el != null && el.getAsJsonObject() != null) {
                ad.setImage(el.getAsJsonObject().getAsJsonObject("img").get("medium").getAsString());
                ad.setLink(el.getAsJsonObject().get("link").getAsString());
            }
            return ad;
        }

        @Override
        public Class<Ad> getObjClass() {
            return Ad.class;
        }

        @Override
        public String getJsonPathForElement() {
            return "data.ad";
        }
    }
}
