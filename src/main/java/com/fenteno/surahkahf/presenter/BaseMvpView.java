/*
 * Callbacks a view implements to hear of loaded data or an error.
 */
package com.fenteno.surahkahf.presenter;

public interface BaseMvpView {

    void loadData();

    void loadError(String error);
}
