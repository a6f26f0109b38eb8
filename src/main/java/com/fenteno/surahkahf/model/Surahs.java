/*
 * Plain holder with one getter and one setter per field and no checks, so every field is null
 * until it is set. Each getter returns the stored list or map itself, not a copy, so a change made
 * through a getter's result is seen by every later reader of this object.
 */
package com.fenteno.surahkahf.model;

import java.util.List;
import java.util.Map;

/**
 * One surah as ParseSurah reads it: its rows, the translation and reciter data keyed by language
 * and reciter name.
 */
public class Surahs {

    private List<String> ayat;
    private Map<String, List<String>> translation;
    private List<String> transliteration;
    /**
     * reciterFile maps a reciter name to a single string, while reciter maps a name to a list of
     * strings. The two maps use the same kind of key, so one name can look up both.
     */
    private Map<String, String> reciterFile;
    private Map<String, List<String>> reciter;
    private String surahName;

    public List<String> getAyat() {
        return ayat;
    }

    public void setAyat(List<String> ayat) {
        this.ayat = ayat;
    }

    public Map<String, List<String>> getTranslation() {
        return translation;
    }

    public void setTranslation(Map<String, List<String>> translation) {
        this.translation = translation;
    }

    public List<String> getTransliteration() {
        return transliteration;
    }

    public void setTransliteration(List<String> transliteration) {
        this.transliteration = transliteration;
    }

    public Map<String, String> getReciterFile() {
        return reciterFile;
    }

    public void setReciterFile(Map<String, String> reciterFile) {
        this.reciterFile = reciterFile;
    }

    public Map<String, List<String>> getReciter() {
        return reciter;
    }

    public void setReciter(Map<String, List<String>> reciter) {
        this.reciter = reciter;
    }

    public String getSurahName() {
        return surahName;
    }

    public void setSurahName(String surahName) {
        this.surahName = surahName;
    }
}
