/*
 * Static helpers shared by the app: converting stored date strings into Calendars and back,
 * counting days between dates, unit and size conversions, and one-shot or elapsed-time flags kept
 * in SharedPreferences. Stored dates use the US-locale patterns yyyy-MM-dd HH:mm, yyyy-MM-dd and
 * yyyy-MM-dd HH:mm:ss. getCalendarTime and getCalendar parse them, and getDateLine and getNowToDb
 * write them. setTimePassedFromStart and timePassedFromStart share one preferences key holding
 * such a string.
 */
package taltelin.kegel.exercises.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Display;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.db.ButData;

public class MUtils {

    public static void clearTime(Calendar cal){
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Both dates are cut to midnight and the gap is rounded, so a day made 23 or 25 hours long by
     * a daylight-saving change still counts as one day. The result is positive when date2 is
     * later.
     */
    public static int daysBetweenCalendarDates(String date1, String date2){
        Calendar cal1 = getCalendarTime(date1);
        Calendar cal2 = getCalendarTime(date2);
        clearTime(cal1);
        clearTime(cal2);
        long dt1 = cal2.getTimeInMillis() - cal1.getTimeInMillis();
        return (int)Math.round(((double) dt1) / ((double)TimeUnit.DAYS.toMillis(1)));
    }
    /**
     * Keeps the times and truncates toward zero, so two stamps 47 hours apart give 1.
     */
    public static int daysBetweenDates(String date1, String date2){
        Calendar cal1 = getCalendarTime(date1);
        Calendar cal2 = getCalendarTime(date2);
        long dt1 = cal2.getTimeInMillis() - cal1.getTimeInMillis();
        return (int) TimeUnit.MILLISECONDS.toDays(dt1);
    }
    public static int dpToPx(int dp){
        // Uses the system display density and truncates, so 8 dp at density 2.75 gives 22 px.
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }
    public static int getDialogWidthAll(Activity activity){
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // 99 percent of the default display width, truncated, so 1080 px gives 1069.
        return (int)(size.x*0.99f);
    }
    public static String getNowToDb(){
        return new SimpleDateFormat(DB_DATEFORMAT, Locale.US).format(new Date());
    }
    public static String formatDate(Calendar cal, Context c){
        //if today return "Today"
        Calendar calNow = getCalendarTime("");
        // Compares yyyy-MM-dd strings, so any time on the current day yields the localized today
        // text.
        if (getDateLine(cal, DateType.DB_DATEONLY).equals(getDateLine(calNow, DateType.DB_DATEONLY))){
            return c.getString(R.string.today);
        } else {
            return getDateLine(cal, DateType.SHOW);
        }


    }
    /**
     * Acts as a one-time flag: an absent key reads as true, so the call returns true and writes
     * false. Only the first call per key returns true.
     */
    public static boolean isBooleanKey(Context c, String key){
        if (c.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).getBoolean(key, true)) {
            c.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(key, false).apply();
            return true;
        }
        return false;
    }
    public static void toast(Context c, String s){
        Toast.makeText(c, s, Toast.LENGTH_LONG).show();
    }
    public static String getTimeWrite(int mins) {
        // Splits minutes into hours and remaining minutes, two digits each, so 125 gives 02:05.
        return String.format(Locale.US, "%02d:%02d", mins/60, mins%60);
    }
    public static void restart(Activity c){
        if (c == null || c.isFinishing()) return;
        // Relaunches the app's launcher activity in a new cleared task and finishes the current
        // one; if the package has no launch intent, nothing happens.
        Intent i = c.getPackageManager()
                .getLaunchIntentForPackage(c.getPackageName());
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            c.startActivity(i);
            c.finish();
        }
    }
    public static Spanned fromHtml(String html){ // Turn Html string to - String, to Spanned
        // A null input gives an empty Spanned instead of reaching Html.fromHtml.
        Spanned result =new SpannableString("");
        if(html == null){
            result = new SpannableString("");
        }
        else{
            result= Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        }
        return result;

    }
    public static ArrayList<String> getWeekDays() { //Local week days
        Calendar cal = getCalendarTime("");
        // Starting from a fixed date makes the seven names come out in the same order on every
        // run, whatever today is; the names follow the default locale.
        cal.set(Calendar.YEAR, 2018);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1); //Monday
        ArrayList<String> dayOfWeek = new ArrayList<>(); //Locale days of a week from monday to sunday
        for (int i = 0; i <= 6; i++) {
            dayOfWeek.add(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dayOfWeek;
    }
    private final static String DB_DATEFORMAT = "yyyy-MM-dd HH:mm";
    private final static String DB_DATEONLY = "yyyy-MM-dd";
    private final static String DB_DATEFORMAT_S = "yyyy-MM-dd HH:mm:ss";//seconds
    // <editor-fold desc="Calendar">
    //Set local Timezone calendar
    public static Calendar getCalendarTime(String date){
        // A string with both a space and a dash is parsed as date and minute, and one with only a
        // dash as a date at midnight. Null, empty, or a string without a dash keeps the current
        // time, as does any parse failure. Seconds and milliseconds are cleared in every case.
        Calendar cal = Calendar.getInstance();
        try {
            if (date == null || date.isEmpty()) cal.setTime(new Date());
            else {
                if (date.contains(" ") && date.contains("-")){
                    SimpleDateFormat df = new SimpleDateFormat(DB_DATEFORMAT, Locale.US);
                    Date dt = df.parse(date);
                    if (dt != null) cal.setTime(dt);
                } else if (date.contains("-")){
                    SimpleDateFormat df = new SimpleDateFormat(DB_DATEONLY, Locale.US);
                    Date dt = df.parse(date);
                    if (dt != null) cal.setTime(dt);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.clear(Calendar.MINUTE);
                }
            }
        } catch (Exception ignored){
            cal.setTime(new Date());
        }
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        return cal;
    }

    //Set local Timezone calendar
    public static Calendar getCalendar(String date){
        // Reads the same formats as getCalendarTime but then clears every time field, so even a
        // date-and-time string comes back at midnight.
        Calendar cal = Calendar.getInstance();
        try {
            if (date == null || date.isEmpty()) cal.setTime(new Date());
            else {
                if (date.contains(" ") && date.contains("-")){
                    SimpleDateFormat df = new SimpleDateFormat(DB_DATEFORMAT, Locale.US);
                    Date dt = df.parse(date);
                    if (dt != null) cal.setTime(dt);
                } else if (date.contains("-")){
                    SimpleDateFormat df = new SimpleDateFormat(DB_DATEONLY, Locale.US);
                    Date dt = df.parse(date);
                    if (dt != null) cal.setTime(dt);
                }
            }
        } catch (Exception ignored){
            cal.setTime(new Date());
        }
        clearTime(cal);
        return cal;
    }
    /**
     * Returns an empty string if formatting throws; the SHOW, SHOW_TIME and TIME layouts come from
     * DTFormatter rather than fixed patterns.
     */
    public static String getDateLine(Calendar cal, DateType tp){ //if null, return now
        if (cal == null) cal = getCalendarTime("");
        Date dt = cal.getTime();
        try {
            switch (tp) {
                case DB:
                    return new SimpleDateFormat(DB_DATEFORMAT, Locale.US).format(dt);
                case DB_DATEONLY:
                    return new SimpleDateFormat(DB_DATEONLY, Locale.US).format(dt);
                case DB_SEC:
                    return new SimpleDateFormat(DB_DATEFORMAT_S, Locale.US).format(dt);
                case SHOW:
                    return DTFormatter.Companion.getDM(cal);
                case SHOW_TIME:
                    return DTFormatter.Companion.getDMT(cal);
                case TIME:
                    return DTFormatter.Companion.getT(cal);
            }
        } catch (Exception ignore){}
        return "";
    }
    //show left hours, minutes...
    public enum TimaPassedFromStart{
        hours, minutes, seconds
    }
    public static void setTimePassedFromStart(Context c, String nameKey){
        c.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString(nameKey, getNowToDb()).apply();
    }
    /**
     * The first call for a key only stores the current time and returns false. Later calls take
     * the elapsed whole seconds, divide them into the chosen unit and compare the result with
     * passedHours, which counts that unit. For example, 5400 seconds with hours and 1 gives
     * 5400/3600 = 1, so the result is true.
     */
    public static boolean timePassedFromStart(final Context c, String nameKey, TimaPassedFromStart tp, int passedHours){
        String savedDate = c.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).getString(nameKey, "");
        if (savedDate.isEmpty()) { //The first start
            MUtils.setTimePassedFromStart(c, nameKey);
            return false;
        } else {
            Calendar savedCal = MUtils.getCalendarTime(savedDate);
            int mLast = (int) ((getCalendarTime("").getTimeInMillis()-savedCal.getTimeInMillis())/1000);
            switch (tp){
                case hours:
                    return (mLast / 3600) >= passedHours;
                case minutes:
                    return (mLast / 60) >= passedHours;
                case seconds:
                    return mLast >= passedHours;
            }
        }
        return false;
    }


    // </editor-fold>
    public enum DateType {
        /**
         * DB, DB_DATEONLY and DB_SEC map to the fixed storage patterns above, and the others are
         * display formats.
         */
        DB, DB_DATEONLY, SHOW, SHOW_TIME, TIME, DB_SEC
    }
}
