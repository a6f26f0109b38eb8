/*
 * Receives loaded reward strings, or an error message, from a presenter.
 */
package com.fenteno.surahkahf.ui.help.kahf;

public interface KahfMvpView {

    void loadData(String[] rewards);

    void loadError(String mssg);

}
