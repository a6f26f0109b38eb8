/*
 * Callbacks through which MAPresenter reports the loaded app list or a failure message.
 */
package com.fenteno.surahkahf.ui.moreapp;

import com.fenteno.surahkahf.ui.moreapp.model.Datum;

import java.util.List;

public interface MAMvpView {
    void dataLoadedSuccessfully(List<Datum> data);
    void dataLoadingFailed(String message);
}
