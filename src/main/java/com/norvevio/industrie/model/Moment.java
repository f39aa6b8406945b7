/*
 * Holds a timed message tied to a stand and stored in Realm, with helpers that shape the stand
 * label and the start date for display. The fields carry no serialization annotations, so Gson
 * matches JSON keys to the field names as written. The nested creator parses each element with the
 * creator's Gson and points the caller at data.moments.
 */
package com.norvevio.industrie.model;

import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Moment extends RealmObject {
    @PrimaryKey
    private String id;
    private String lang;
    private String msg;
    private String stand;
    private String sdate;
    private String edate;

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Encodes the stand with the platform default charset and decodes those bytes as UTF-8; if
     * UTF-8 is reported unsupported, it logs the error and returns the raw field.
     */
    public String getStand() {
        String ret;
        try {
            ret = new String(stand.getBytes(), "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ret = stand;
        }

        return ret;
    }

    /**
     * Removes every occurrence of "Stand " including the trailing space, so "Stand B12" yields
     * "B12"; labels without that text come back unchanged.
     */
    public String getStandShort(){
        return stand.replace("Stand ", "");
    }

    public String getSdate() {
        return sdate;
    }

    public String getEdate() {
        return edate;
    }

    /**
     * Parses sdate as yyyy-MM-dd HH:mm:ss and rewrites it as day, full month name, year, then "à"
     * and hour:minute, with month names in the default locale; an unparsable value or a year
     * before 2000 gives an empty string instead of a date.
     */
    public String getDateString(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateNewFormat = new SimpleDateFormat("dd MMMM yyyy à HH:mm", Locale.getDefault());

        String date;
        try {
            Date d = dateFormat.parse(sdate);
            Calendar calendar = Calendar.getInstance();

            calendar.setTime(d);
            if(calendar.get(Calendar.YEAR) < 2000){
                date = "";
            } else{
                date = dateNewFormat.format(d);
            }

        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    public static final class MomentCreator extends Creator<Moment> {
        @Override
        public Moment createFromJson(JsonElement el) {
            return getGson().fromJson(el, getObjClass());
        }

        @Override
        public Class<Moment> getObjClass() {
            return Moment.class;
        }

        @Override
        public String getJsonPathForArray() {
            return "data.moments";
        }
    }
}
