/*
 * Loads one surah from the bundled plist resource into a Surahs model. getSurah parses the whole
 * plist on each call, picks the surah by index and pulls its sub-entries. It then hands them to
 * initSurah, which reads the current translation language, reciter and selected surah name from
 * AppSetting. initSurah copies the arrays into Java lists and wraps language and reciter data in
 * single-entry maps. The result is a list with one Surahs, or an empty or null list on failure.
 */
package com.fenteno.surahkahf.ui.surahlearn;

import android.content.Context;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListParser;
import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.model.Surahs;
import com.fenteno.surahkahf.ui.setting.AppSetting;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseSurah {

  private static final String AYAT = "ayat";
  private static final String TRANSLATION =  "translation";
  private static final String TRANSLITERATION =  "transliteration";
  private static final String RECITER_FILE =  "recitersFile";
  private static final String RECITER =  "reciters";
  private static final String SURAH_NAME =  "surahName";

  /**
   * Index 0 to 3 selects a surah from the bundled plist. Any failure is printed and leaves the
   * list empty. A failure inside initSurah instead gives null.
   */
  public static List<Surahs> getSurah(int surahIndex, Context context)
  {
    List<Surahs> list = new ArrayList<Surahs>();
    Surahs surahs = null;
    try
    {
      String surah  =  "";

      // maps the selected index to the surah key in the plist
      if(surahIndex == 0)surah = "yasin";
      else if(surahIndex == 1)surah = "mulk";
      else if(surahIndex == 2)surah = "rahman";
      else if(surahIndex == 3)surah = "kahf";

      InputStream is = context.getResources().openRawResource(R.raw.surahs);
      NSDictionary rootDict = (NSDictionary) PropertyListParser.parse(is);
      is.close();
      NSArray surahArray = (NSArray) rootDict.objectForKey(surah);
      // Only the first element of the surah's array is read; all fields come from that one
      // dictionary.
      NSDictionary surahDict = (NSDictionary) surahArray.objectAtIndex(0);

      NSArray ayanArray = (NSArray) surahDict.objectForKey(AYAT);
      NSDictionary translation = (NSDictionary) surahDict.objectForKey(TRANSLATION);
      NSArray transliteration = (NSArray) surahDict.objectForKey(TRANSLITERATION);
      NSDictionary recitersFile = (NSDictionary) surahDict.objectForKey(RECITER_FILE);
      NSDictionary reciters = (NSDictionary) surahDict.objectForKey(RECITER);
      NSString surahName = (NSString) surahDict.objectForKey(SURAH_NAME);

      surahs = initSurah(ayanArray, translation, transliteration, recitersFile,
          reciters,surahName,context);

      if(surahs != null)
      {
        list.add(surahs);
      }
      else
      {
        list = null;
      }
    }
    catch (Exception ex)
    {
      System.out.print(ex);
    }

    return list;
  }

  /**
   * Each value is turned into a string with toString, and every map gets exactly one key taken
   * from the settings.
   */
  private static Surahs initSurah(NSArray ayan, NSDictionary translation,
      NSArray transliteration, NSDictionary recitersFile, NSDictionary reciter,
      NSString surahName, Context context)
  {
    Surahs surahs =  null;
    try
    {
      surahs = new Surahs();
      List<String> ayanArray = new ArrayList<String>();
      Map<String, List<String>> mapTransLang = new HashMap<String, List<String>>();
      List<String> transLitArray = new ArrayList<String>();
      Map<String, String> reciterFile = new HashMap<String, String>();
      Map<String, List<String>> mapReciter = new HashMap<String, List<String>>();

      List<String> transArray = new ArrayList<String>();
      List<String> reciterArray = new ArrayList<String>();
//initializing objects
      String transLang = AppSetting.getSurahTransLang(context);
      String reciterName = AppSetting.getSurahReciter(context);
      String defaultSurah = AppSetting.getSurahName(context);
      NSArray translationLang;
      // only the selected surah uses the chosen translation language
      if (surahName.toString().equals(defaultSurah)){
        translationLang = (NSArray)translation.objectForKey(transLang);
      }else {
        // This English text is still stored under the transLang key at the put below, so callers
        // find the translation under the chosen language either way.
        translationLang = (NSArray)translation.objectForKey("English");
      }
      // A reciter missing from either dictionary gives null here, which throws a
      // NullPointerException in the loop or the put below; the catch then returns null.
      NSString reciterFileName = (NSString)recitersFile.objectForKey(reciterName);
      NSArray reciterTimes = (NSArray)reciter.objectForKey(reciterName);

      // The loops keep plist order, so index i in each list refers to the same position in the
      // source arrays.
      for(int i=0;i<ayan.count();i++)
      {
        String ayat = ayan.objectAtIndex(i).toString();
        ayanArray.add(ayat);
      }

      for(int i=0;i<translationLang.count();i++)
      {
        String transla = translationLang.objectAtIndex(i).toString();
        transArray.add(transla);
      }

      for(int i=0; i<transliteration.count(); i++)
      {
        String transLit = transliteration.objectAtIndex(i).toString();
        transLitArray.add(transLit);
      }

      for(int i = 0; i<reciterTimes.count(); i++)
      {
        String time = reciterTimes.objectAtIndex(i).toString();
        reciterArray.add(time);
      }

      //set ayan in surah
      surahs.setAyat(ayanArray);

      //put translation language and values in map
      mapTransLang.put(transLang, transArray);
      //set map in surah
      surahs.setTranslation(mapTransLang);

      //set transliteration
      surahs.setTransliteration(transLitArray);

      //put reciter file and his name in map
      reciterFile.put(reciterName, reciterFileName.toString());
      //set map inside surah class
      surahs.setReciterFile(reciterFile);

      //put reciter and his surah names in map
      mapReciter.put(reciterName, reciterArray);
      //set map inside surah
      surahs.setReciter(mapReciter);

      surahs.setSurahName(surahName.toString());
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      // Any exception discards the partly filled model, so getSurah never receives a half-built
      // Surahs.
      surahs = null;
    }
    return surahs;
  }
}
