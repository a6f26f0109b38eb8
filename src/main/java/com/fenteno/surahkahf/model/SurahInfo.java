/*
 * Plain mutable holder for one home-list row. Its fields start as null, or 0 for surahCode, until
 * a setter runs, and nothing here checks the values it is given.
 */
package com.fenteno.surahkahf.model;

/**
 * One entry of the home list.
 */
public class SurahInfo {

    private String surahName;
    private String verseCount;
    private String surahType;
    /**
     * The only int field. When a row is tapped, HomeFragment passes it to
     * SurahLearnFragment.newInstance to choose which surah opens.
     */
    private int surahCode;

    public String getSurahName() {
        return surahName;
    }

    public void setSurahName(String surahName) {
        this.surahName = surahName;
    }

    public String getVerseCount() {
        return verseCount;
    }

    public void setVerseCount(String verseCount) {
        this.verseCount = verseCount;
    }

    public void setSurahType(String surahType) {
        this.surahType = surahType;
    }

    public int getSurahCode() {
        return surahCode;
    }

    public void setSurahCode(int surahCode) {
        this.surahCode = surahCode;
    }
}
