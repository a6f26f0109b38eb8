/*
 * Stores and reads a single boolean under the key Permission in the default shared preferences; it
 * reads false until set, and setPermissionDialogShown commits synchronously.
 */
package com.fenteno.surahkahf.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MySharePrefrences {
    public static boolean isPermissionDialogShown(Context context) {
        return getPrefs(context).getBoolean("Permission", false);
    }

    public static void setPermissionDialogShown(Context context, boolean isShow){
        getPrefs(context).edit().putBoolean("Permission", isShow).commit();
    }

    private static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

}
