/*
 * Receives loaded reward strings, or an error message, from a presenter.
 */
package com.fenteno.surahkahf.ui.help.mulk;

public interface MulkMvpView {

    void loadData(String[] rewards);

    void loadError(String mssg);

}
