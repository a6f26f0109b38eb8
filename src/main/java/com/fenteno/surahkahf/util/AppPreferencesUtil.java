/*
 * Static helpers over SharedPreferences. String settings such as the reciter, the reciter file and
 * the translation language go in the default preferences file. The rate-dialog flag and the rate
 * counter each live in their own private file named after their key. Every write uses commit, so
 * it is saved synchronously before the call returns.
 */
package com.fenteno.surahkahf.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferencesUtil {


    public static final String RECITER_DEF_VALUE = "alafsay";
    public static final String KEY_RECITER = "reciter";

    public static final String RECITER_FILE_DEF_VALUE = "yaseen.mp3";
    public static final String KEY_RECITER_FILE = "reciter_file";

    public static final String TRANS_LANG_DEF_VALUE = "English";
    public static final String KEY_TRANSLATION_LANG = "trans_lang";

    public static final String KEY_RATE = "rate_us";

    public static final String KEY_RATE_COUNTER = "rate_counter";

    public static void writePreferenceValue(Context context, String prefsKey, String prefsValue) {
        SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(prefsKey, prefsValue);
        editor.commit();
    }

    private static SharedPreferences.Editor getPrefsEditor(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.edit();
    }

    /**
     * Returns defValue when the key has never been written; for example, getPreferenceValue(ctx,
     * KEY_RECITER, RECITER_DEF_VALUE) gives "alafsay" until a reciter is stored.
     */
    public static String getPreferenceValue(Context context, String key, String defValue) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(key, defValue);
    }

    public static boolean isToShowRateDialog(Context context){
        SharedPreferences pref = context.getSharedPreferences(KEY_RATE,Context.MODE_PRIVATE);
        // Defaults to true, so the dialog counts as wanted until rateDialog stores false.
        return pref.getBoolean(KEY_RATE,true);
    }
    public static void rateDialog(Context context,boolean bool){
        SharedPreferences pref = context.getSharedPreferences(KEY_RATE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_RATE,bool);
        editor.commit();
    }
    public static int counterToShowRateDialog(Context context){
        SharedPreferences pref = context.getSharedPreferences(KEY_RATE_COUNTER,Context.MODE_PRIVATE);
        // Returns -2 until counterDialogIncrement has stored a value; that method stores cc
        // exactly as given and does not add to the old count.
        return pref.getInt(KEY_RATE_COUNTER,-2);
    }
    public static void counterDialogIncrement(Context context,int cc){
        SharedPreferences pref = context.getSharedPreferences(KEY_RATE_COUNTER,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(KEY_RATE_COUNTER,cc);
        editor.commit();
    }
}
