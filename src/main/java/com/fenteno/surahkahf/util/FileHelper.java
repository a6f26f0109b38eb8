/*
 * Builds the path <external files dir>/audio/<reciterFileName> and returns its absolute path if
 * that file exists, or null if it does not.
 */
package com.fenteno.surahkahf.util;

import android.content.Context;

import java.io.File;

public class FileHelper {

    public static String getAudioFile(Context context,String reciterFileName) {

        String root = context.getExternalFilesDir(null).toString();
        File dirPath = new File(root + "/audio");
        File fileAudio = new File(dirPath.getAbsolutePath() + "/" + reciterFileName);

        return fileAudio.exists()?fileAudio.getAbsolutePath():null;

    }
}
