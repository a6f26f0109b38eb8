/*
 * View contract through which HomePresenter hands the fixed list of surah entries to the screen.
 */
package com.fenteno.surahkahf.ui.home;

import com.fenteno.surahkahf.model.SurahInfo;
import com.fenteno.surahkahf.presenter.BaseMvpView;

import java.util.List;

public interface HomeMvpView extends BaseMvpView {
    void dataLoadedSuccessfully(List<SurahInfo> kahfList);
}
