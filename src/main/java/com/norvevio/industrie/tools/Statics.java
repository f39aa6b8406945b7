/*
 * Holds the app-wide constants: a debug flag, API keys and base URLs for the backend services,
 * storage bucket names and URL templates, web links per language, contact details, four event-day
 * timestamps, a permission request code and image size bounds.
 */
package com.norvevio.industrie.tools;

public class Statics {
    public static final boolean DEBUG = false;
    /**
     * Tools appends this value as the "key" query parameter on every ServiceWS request and every
     * cached ServiceWazadata request; KEY_INDUSTRIE_API plays the same role for ServiceAPI.
     */
    public static final String KEY_INDUSTRIE_WS = "YOUR_API_KEY";
    public static final String KEY_INDUSTRIE_API = "YOUR_API_KEY";
    public static final String URL_INDUSTRIE_WS = "https://ws.example/";
    public static final String URL_INDUSTRIE_WAZADATA = "http://ws.example/";
    public static final String URL_INDUSTRIE_API = "http://www.expo-api.example";
    public static final String URL_NORVEVIO = "http://www.studio.example/";




    /**
     * Format template: an int fills %d, so 3 gives photo3.jpg.
     */
    public static final String AMAZON_PICTURE_NAME = "photo%d.jpg";
    public static final String AMAZON_BUCKET = "industriephoto";
    /**
     * The %s receives the object name within the bucket.
     */
    public static final String AMAZON_BUCKET_ROOT_URL_BASE = "https://s3.eu-central-1.amazonaws.com/industriephoto/%s";
    public static final String URL_GL_EVENT = "http://www.organizer.example/";
    public static final String CREATE_BADGE_URL = "http://badges.example/Deconnect=Y&visiteur.htm?codePromo=APPLI";
    public static final String CREATE_BADGE_URL_EN = "http://badges.example/en/home.htm?Deconnect=Y&visiteur.htm?codePromo=APPLI";
    public static final String NETWORKING_MAIL_SUBJECT = "MailSubject";
    public static final String CGU_URL_FR = "https://ws.example/CGU/cgu_fr.html";
    public static final String CGU_URL_EN = "https://ws.example/CGU/cgu_en.html";
    public static final String URL_MAP = "https://ws.example/map";
    public static final String URL_MAP2 = "http://ws.example/map";

    public static final String URL_MORE_INFO_FR = "http://trade-fair.example/fr/evenement/salon";
    public static final String URL_MORE_INFO_EN = "http://trade-fair.example/en/evenement/salon";

    public static final String URL_BUSINESS_MEETING_FR="http://www.trade-fair.example/fr/temps-forts/vos-rendez-vous-d-affaires";
    public static final String URL_BUSINESS_MEETING_EN="http://www.trade-fair.example/en/temps-forts/vos-rendez-vous-d-affaires";

    /**
     * Zero-padded hours and minutes: 9 and 5 format as 09h05.
     */
    public static final String HOUR_PATTERN = "%02dh%02d";
    public static final String CONTACT_EMAIL = "contact@organizer.example";
    public static final String CONTACT_PHONE = "+33 (0)5 00 00 00 00";

    /**
     * Millisecond epoch values kept as strings, so they need Long.parseLong before
     * DateTools.getDayString(long) can take them.
     */
    public static final String ts_day1 = "1522116061000"; //27/03
    public static final String ts_day2 = "1522202461000"; //28/03
    public static final String ts_day3 = "1522288861000"; //29/03
    public static final String ts_day4 = "1522375261000"; //30/03

    public static final int REQUEST_PHONE_PERMISSION = 296;

    /**
     * Base URL of the LeniApi client built in Tools.getLeniApi.
     */
    public static final String CREATE_USER = "http://www.trade-fair.example/";

    public static final int IMAGE_BASE_WIDTH = 800;
    public static final int IMAGE_BASE_HEIGHT = 800;

}
