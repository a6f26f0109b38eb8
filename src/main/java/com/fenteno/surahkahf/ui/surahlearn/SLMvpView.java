/*
 * Callbacks through which the presenter hands the loaded surah list or a failure to the screen.
 */
package com.fenteno.surahkahf.ui.surahlearn;

import com.fenteno.surahkahf.model.Surahs;

import java.util.List;

public interface SLMvpView {
  void dataLoadedSuccessfully(List<Surahs> surahList);
  void dataLoadingFailed();
}
