/*
 * Two string key constants, one for an ayah number and one for a surah name.
 */
package com.fenteno.surahkahf.util;

public class Contstant {

    public static final String AYAH_NUMBER = "ayah_num";
    public static final String SURAH_NAME = "surah_name";
}
