/*
 * Produces display strings from dates and times: a weekday-day-month label built from a
 * string-resource pattern, zero-padded clock strings, and epoch-millisecond values. The static
 * initializer fills two maps once. They translate Calendar weekday and month numbers into string
 * resource ids, and both getDayString overloads look names up there before formatting. Parsing
 * uses SimpleDateFormat in the French locale and the device time zone. The string-input formatters
 * swallow ParseException and return an empty string or the unchanged input, while getTimestamp
 * passes it to the caller.
 */
package com.norvevio.industrie.tools;

import android.content.Context;

import com.norvevio.industrie.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DateTools {

    /**
     * Keyed by the Calendar weekday constants (SUNDAY is 1 through SATURDAY 7) so that
     * cal.get(Calendar.DAY_OF_WEEK) can be looked up directly; the values are string resource ids.
     */
    public static HashMap<Integer,Integer> dayNames;
    public static HashMap<Integer,Integer> monthNames;
    static  {
        // day names
        dayNames = new HashMap<>();
        dayNames.put(Calendar.MONDAY,R.string.day_monday);
        dayNames.put(Calendar.TUESDAY,R.string.day_tuesday);
        dayNames.put(Calendar.WEDNESDAY,R.string.day_wednesday);
        dayNames.put(Calendar.THURSDAY,R.string.day_thursday);
        dayNames.put(Calendar.FRIDAY,R.string.day_friday);
        dayNames.put(Calendar.SATURDAY,R.string.day_saturday);
        dayNames.put(Calendar.SUNDAY,R.string.day_sunday);
        // month names
        monthNames = new HashMap<>();
        // Keys run from 0 to 11 because Calendar.MONTH is zero-based, so January is 0.
        monthNames.put(0,R.string.month_jan);
        monthNames.put(1,R.string.month_feb);
        monthNames.put(2,R.string.month_mar);
        monthNames.put(3,R.string.month_apr);
        monthNames.put(4,R.string.month_may);
        monthNames.put(5,R.string.month_jun);
        monthNames.put(6,R.string.month_jul);
        monthNames.put(7,R.string.month_aug);
        monthNames.put(8,R.string.month_sep);
        monthNames.put(9,R.string.month_oct);
        monthNames.put(10,R.string.month_nov);
        monthNames.put(11,R.string.month_dec);
    }

    /**
     * The pattern resource receives three arguments in this order: weekday text, day-of-month int,
     * month text, so a Friday the 5th in June yields (Friday text, 5, June text). Locale.FRANCE
     * here changes the first day of the week, not the DAY_OF_WEEK values.
     */
    public static String getDayString(long timestamp, Context context) {
        Calendar cal = Calendar.getInstance(Locale.FRANCE);
        cal.setTimeInMillis(timestamp);
        // get the day of week (1 = sunday, 2 = monday, ..) and the day of month (returns 17 for the 17th day of month for example)
        int dayId = cal.get(Calendar.DAY_OF_WEEK);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        String pattern = context.getString(R.string.schedule_day_pattern);
        return String.format(Locale.FRANCE,
                pattern,
                context.getString(dayNames.get(dayId)),
                day,
                context.getString(monthNames.get(month))
        );
    }

    /**
     * Only the leading yyyy-MM-dd part of the string is read, so trailing time text is ignored.
     * Parsing is lenient, so day 30 of February rolls into March. Unparseable input returns an
     * empty string.
     */
    public static String getDayString(String timestamp, Context context) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE);
        Date date;
        String formattedString = "";
        try {
            date = sdf.parse(timestamp);
            cal.setTimeInMillis(date.getTime());
            // get the day of week (1 = sunday, 2 = monday, ..) and the day of month (returns 17 for the 17th day of month for example)
            int dayId = cal.get(Calendar.DAY_OF_WEEK);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH);
            String pattern = context.getString(R.string.schedule_day_pattern);
            formattedString = String.format(Locale.FRANCE,
                    pattern,
                    context.getString(dayNames.get(dayId)),
                    day,
                    context.getString(monthNames.get(month))
            );
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedString;
    }
    public static String getTimeWithoutSec(String time) {
        return getTimeAsString(time, false);
    }

    /**
     * For example "9:5:3" gives "09:05" without seconds and "09:05:03" with them; input lacking
     * seconds, such as "09:05", fails to parse and comes back unchanged.
     */
    public static String getTimeAsString(String time, boolean withSeconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.FRANCE);
        Date date;
        try {
            date = sdf.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            if(!withSeconds)
                time = String.format(Locale.FRANCE,"%02d:%02d", cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE));
            else
                time = String.format(Locale.FRANCE,"%02d:%02d:%02d", cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    public static long getCurrentTimestamp() {
        return new Date().getTime();
    }

    /**
     * Unlike Tools.getTimestamp, which returns seconds, this returns milliseconds and reads the
     * string in the device time zone.
     */
    public static long getTimestamp(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRANCE);
        return sdf.parse(date).getTime();
    }
}
