/*
 * Represents a push message stored in Realm, with the target device, language, text, creation date
 * and author read from the JSON keys named on each field. getDate turns the raw creation timestamp
 * into a display string. There are two creators: the nested one reads the array under
 * data.notifications, and getCreatorForContacts builds one through the library's builder that
 * reads data.push.contact instead.
 */
package com.norvevio.industrie.model;

import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
public class Notification extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("device")
    private String device;
    @SerializedName("lang")
    private String lang;
    @SerializedName("msg")
    private String msg;
    @SerializedName("cdate")
    private String cdate;
    @SerializedName("mauthor")
    private String mauthor;

    public String getId() {
        return id;
    }

    public String getDevice() {
        return device;
    }

    public String getLang() {
        return lang;
    }

    public String getMsg() {
        return msg;
    }

    public String getCdate() {
        return cdate;
    }

    // Reads cdate as yyyy-MM-dd HH:mm:ss and rewrites it as day, full month name, year, "à" and
    // hour:minute in the default locale. A parse failure or a year below 2000 yields an empty
    // string, so callers get "" rather than null when there is no usable date.
    public String getDate(){
        SimpleDateFormat origFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat newFormat = new SimpleDateFormat("dd MMMM yyyy à HH:mm", Locale.getDefault());

        String date;
        try {
            Date d = origFormat.parse(cdate);
            Calendar calendar = Calendar.getInstance();

            calendar.setTime(d);
            if(calendar.get(Calendar.YEAR) < 2000){
                date = "";
            } else{
                date = newFormat.format(d);
            }

        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    public String getMauthor() {
        return mauthor;
    }

    // Only the stored class and the array path are overridden here; building objects from JSON is
    // left to the Creator base.
    public static final class NotificationCreator extends Creator<Notification> {
        @Override
        public Class<Notification> getObjClass() {
            return Notification.class;
        }

        @Override
        public String getJsonPathForArray() {
            return "data.notifications";
        }
    }

    // Each call returns a new creator for the same class with a different array path, so the same
    // model can be loaded from the data.push.contact array.
    public static Creator<Notification> getCreatorForContacts(){
        return new Creator.CreatorBuilder<>(Notification.class).arrayPath("data.push.contact").build();
    }
}
