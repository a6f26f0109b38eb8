package com.fenteno.surahkahf.ui.help.rahman;

/**
 * Callbacks a presenter uses to hand the reward texts or an error message to the screen.
 */
public interface RahmanMvpView {
    void loadData(String[] rewards);
    void loadError(String mssg);
}
