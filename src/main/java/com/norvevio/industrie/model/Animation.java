/*
 * Holds an animation entry that Realm stores under its id, with French and English titles and
 * URLs. Gson maps the JSON keys id, content_fr and content_en onto the id and title fields.
 * AnimationCreator gives the generic Creator the key field name, the key value and the single
 * saveable attribute name "favorite". The getTitre and getUrl accessors choose the language from
 * the device locale.
 */
package com.norvevio.industrie.model;

import android.text.Html;

import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class Animation extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String idAnimation;
    @SerializedName("content_fr")
    private String titreFr;
    @SerializedName("content_en")
    private String titreEn;
    private String url_en;
    private String url_fr;

    public Animation() {
    }

    public String getIdAnimation() {
        return idAnimation;
    }

    public String getTitreFr() {
        return titreFr;
    }

    public String getTitreEn() {
        return titreEn;
    }

    public String getTitre() {
        // Uses French when the default locale's language is "fr" in any case and English
        // otherwise. Html.fromHtml strips the markup, so "<b>Atelier</b>" becomes "Atelier".
        return Locale.getDefault().getLanguage().equalsIgnoreCase("fr") ? Html.fromHtml(titreFr).toString() : Html.fromHtml(titreEn).toString();
    }

    public String getUrl() {
        // Follows the same locale rule as getTitre. Html.fromHtml also decodes entities, so
        // "&amp;" in a stored URL comes back as "&".
        return Locale.getDefault().getLanguage().equalsIgnoreCase("fr") ? Html.fromHtml(url_fr).toString() : Html.fromHtml(url_en).toString();
    }

    public String getUrl_en() {
        return url_en;
    }

    public void setUrl_en(String url_en) {
        this.url_en = url_en;
    }

    public String getUrl_fr() {
        return url_fr;
    }

    public void setUrl_fr(String url_fr) {
        this.url_fr = url_fr;
    }

    public static final class AnimationCreator extends Creator<Animation> {
        /**
         * One shared array is returned to every caller.
         */
        private static final String[] saveableAttributes = new String[] {"favorite"};

        @Override
        public Class<Animation> getObjClass() {
            return Animation.class;
        }

        @Override
        public String getPrimaryKeyName() {
            return "idAnimation";
        }

        @Override
        public String getPrimaryKeyValue(Animation object) {
            return object.getIdAnimation();
        }

        @Override
        public String[] getSaveableAttributes() {
            return saveableAttributes;
        }
    }
}
