/*
 * Reads and writes the app's user settings in SharedPreferences through static getter and setter
 * pairs, each falling back to a default when the key was never written. Each setting lives in its
 * own preferences file whose name equals its key, so no two settings share a file. Setters save
 * with commit(), which writes synchronously and reports success. The typed setters return that
 * result, while the daily notification and first-launch setters drop it. The nested interfaces
 * hold the surah names and font asset paths that the settings screen compares against and stores.
 */
package com.fenteno.surahkahf.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetting {

    /**
     * Same value as Context.MODE_PRIVATE, so every file opened here is private to the app.
     */
    public static final int MODE_PRIVATE = 0;
    public static final String SURAH_NAME = "surah_name";
    public static final String SURAH_NAME_DEFAULT = "Surah Kahf";
    public static final String SURAH_TRANS ="surah_trans";
    public static final boolean SURAH_TRANS_DEFAULT = true;
    public static final String SURAH_TRANSLA_LANG ="surah_trans_lang";
    public static final String SURAH_TRANSLA_LANG_DEFAULT ="English";
    public static final String SURAH_TRANSLI ="surah_transli";
    public static final boolean SURAH_TRANSLI_DEFAULT = true;
    public static final String SURAH_DAILY_NOTI = "surah_daily_noti";
    public static final boolean SURAH_DAILY_NOTI_DEFAULT = true;
    public static final String SURAH_FONT_STYLE = "surah_font_style";
    public static final String SURAH_FONT_STYLE_DEFAULT = "fonts/noorehira.ttf";
    public static final String SURAH_FONT_SIZE = "font_size";
    /**
     * Base text size: the settings screen applies this value when its seek bar is at 0, and 2 more
     * for each step above that.
     */
    public static final float SURAH_FONT_SIZE_DEFAULT = 25.0f;
    public static final String SURAH_RECITER = "reciter";
    public static final String SURAH_RECITER_DEFAULT = "Al-Afasy";

    public static String getSurahName(Context context){
        // Opens the file named SURAH_NAME and reads the key of the same name; the same
        // file-per-key pattern repeats in every accessor below.
        return getPrefernce(context, SURAH_NAME, MODE_PRIVATE).getString(SURAH_NAME, SURAH_NAME_DEFAULT);
    }

    public static boolean setSurahName(Context context, String value){
        // commit() blocks until the value is written and returns false if the write fails, so a
        // caller on the UI thread waits for the disk.
        return getEditor(getPrefernce(context, SURAH_NAME, MODE_PRIVATE)).putString(SURAH_NAME, value).commit();
    }

    public static boolean getSurahTranslation(Context context){
        return getPrefernce(context, SURAH_TRANS, MODE_PRIVATE).getBoolean(SURAH_TRANS, SURAH_TRANS_DEFAULT);
    }

    public static boolean setSurahTranslation(Context context, boolean value){
        return getEditor(getPrefernce(context, SURAH_TRANS, MODE_PRIVATE)).putBoolean(SURAH_TRANS, value).commit();
    }

    public static boolean getSurahTransliteration(Context context){
        return getPrefernce(context, SURAH_TRANSLI, MODE_PRIVATE).getBoolean(SURAH_TRANSLI, SURAH_TRANSLI_DEFAULT);
    }

    public static boolean setSurahTransliteration(Context context, boolean value){
        return getEditor(getPrefernce(context, SURAH_TRANSLI, MODE_PRIVATE)).putBoolean(SURAH_TRANSLI, value).commit();
    }

    public static boolean getSurahDailyNotification(Context context){
        return getPrefernce(context, SURAH_DAILY_NOTI, MODE_PRIVATE).getBoolean(SURAH_DAILY_NOTI, SURAH_DAILY_NOTI_DEFAULT);
    }

    public static boolean setSurahDailyNotification(Context context, boolean value){
        return getEditor(getPrefernce(context, SURAH_DAILY_NOTI, MODE_PRIVATE)).putBoolean(SURAH_DAILY_NOTI, value).commit();
    }
    public static String getSurahTransLang(Context context){
        return getPrefernce(context, SURAH_TRANSLA_LANG, MODE_PRIVATE).getString(SURAH_TRANSLA_LANG, SURAH_TRANSLA_LANG_DEFAULT);
    }

    public static boolean setSurahTransLang(Context context, String value){
        return getEditor(getPrefernce(context, SURAH_TRANSLA_LANG, MODE_PRIVATE)).putString(SURAH_TRANSLA_LANG, value).commit();
    }

    public static String getSurahFontStyle(Context context){
        return getPrefernce(context, SURAH_FONT_STYLE, MODE_PRIVATE).getString(SURAH_FONT_STYLE, SURAH_FONT_STYLE_DEFAULT);
    }

    public static boolean setSurahFontStyle(Context context, String value){
        return getEditor(getPrefernce(context, SURAH_FONT_STYLE, MODE_PRIVATE)).putString(SURAH_FONT_STYLE, value).commit();
    }

    public static Float getSurahFontSize(Context context){
        // Returns a boxed Float, autoboxed from the primitive result of getFloat.
        return getPrefernce(context, SURAH_FONT_SIZE, MODE_PRIVATE).getFloat(SURAH_FONT_SIZE, SURAH_FONT_SIZE_DEFAULT);
    }

    public static boolean setSurahFontSize(Context context, Float value){
        // putFloat takes a primitive float, so a null value throws NullPointerException on
        // unboxing before anything is stored.
        return getEditor(getPrefernce(context, SURAH_FONT_SIZE, MODE_PRIVATE)).putFloat(SURAH_FONT_SIZE, value).commit();
    }

    public static String getSurahReciter(Context context){
        return getPrefernce(context, SURAH_RECITER, MODE_PRIVATE).getString(SURAH_RECITER, SURAH_RECITER_DEFAULT);
    }

    public static boolean setSurahReciter(Context context, String value){
        return getEditor(getPrefernce(context, SURAH_RECITER, MODE_PRIVATE)).putString(SURAH_RECITER, value).commit();
    }

    /**
     * Thin wrapper over Context.getSharedPreferences. The name argument picks the file, and the
     * accessors above always pass the setting's key as that name.
     */
    public static SharedPreferences getPrefernce(Context context, String prefrenceName, int mode){
        return context.getSharedPreferences(prefrenceName, mode);
    }

    /**
     * Each call starts a fresh Editor, so changes only reach the file through the commit() chained
     * onto it.
     */
    public static SharedPreferences.Editor getEditor(SharedPreferences sharedPreferences){
        return sharedPreferences.edit();
    }

    /**
     * This key is separate from SURAH_DAILY_NOTI and lives in its own file.
     */
    public static String DAILY_NOTIFICATION = "daily_notify";
    /**
     * Holds the notification time as display text; getDailyNotificationText returns "9:00AM" until
     * it is first set.
     */
    public static String DAILY_NOTIFICATION_TEXT = "daily_notify_text";
    /**
     * Backs getDefaultAlarm and setDefaultAlarm, and reads true on a fresh install until false is
     * stored.
     */
    private static final String FIRST_LAUNCH = "first_launch";

    /**
     * Daily Notification
     */
    public static void setDailyNotification(Context context,boolean value){
        SharedPreferences settings = context.getSharedPreferences(DAILY_NOTIFICATION, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(DAILY_NOTIFICATION, value);
        editor.commit();
    }

    public static boolean getDailyNotification(Context context){
        SharedPreferences settings = context.getSharedPreferences(DAILY_NOTIFICATION, MODE_PRIVATE);
        // Defaults to true, so the daily notification is treated as on until setDailyNotification
        // stores false.
        return settings.getBoolean(DAILY_NOTIFICATION, true);
    }
    /**
     * Daily Notification Text
     */
    public static void setDailyNotificationText(Context context,String value){
        SharedPreferences settings = context.getSharedPreferences(DAILY_NOTIFICATION_TEXT, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DAILY_NOTIFICATION_TEXT, value);
        editor.commit();
    }

    public static boolean getDefaultAlarm(Context context){
        SharedPreferences settings = context.getSharedPreferences(FIRST_LAUNCH, MODE_PRIVATE);
        return settings.getBoolean(FIRST_LAUNCH, true);
    }

    public static void setDefaultAlarm(Context context,boolean value){
        SharedPreferences settings = context.getSharedPreferences(FIRST_LAUNCH, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(FIRST_LAUNCH, value);
        editor.commit();
    }

    public static String getDailyNotificationText(Context context){
        SharedPreferences settings = context.getSharedPreferences(DAILY_NOTIFICATION_TEXT, MODE_PRIVATE);
        // The default is plain text and is not parsed here.
        return settings.getString(DAILY_NOTIFICATION_TEXT, "9:00AM");
    }


    /**
     * Compared with equals against the stored surah name when translation languages are picked, so
     * stored names must match these strings exactly. KAHF equals SURAH_NAME_DEFAULT.
     */
    public interface SurahNames{
        public static final String KAHF = "Surah Kahf";
        public static final String YASIN = "Surah Yasin";
        public static final String MULK = "Surah Mulk";
        public static final String RAHMAN = "Surah Rahman";
    }
    /**
     * Asset paths that the settings screen passes to Typeface.createFromAsset. FONT_ONE equals
     * SURAH_FONT_STYLE_DEFAULT, so the default font is the first button's font.
     */
    public interface SurahFontStyle{
        public static final String FONT_ONE ="fonts/noorehira.ttf" ;
        public static final String FONT_TWO ="fonts/PDMS_Saleem_QuranFont-signed.ttf" ;
        public static final String FONT_THREE ="fonts/me_quran_volt_newmet.ttf" ;
    }
}
