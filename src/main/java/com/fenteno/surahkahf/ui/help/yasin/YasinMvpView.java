/*
 * Receives the loaded reward strings, or an error message, from the presenter.
 */
package com.fenteno.surahkahf.ui.help.yasin;

public interface YasinMvpView {
    void loadData(String[] rewards);
    void loadError(String mssg);
}
