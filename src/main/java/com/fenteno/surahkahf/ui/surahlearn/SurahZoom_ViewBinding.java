/*
 * Fills SurahZoom's four TextView fields from a root view by id and clears them again on unbind.
 * Every lookup is required, so a missing id or a wrong view type throws during construction.
 */
package com.fenteno.surahkahf.ui.surahlearn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

public class SurahZoom_ViewBinding<T extends SurahZoom> implements Unbinder {
  protected T target;

  @UiThread
  public SurahZoom_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAyat = Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_ayat, "field 'tvAyat'", TextView.class);
    target.tvAyatCount = Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_ayat_count, "field 'tvAyatCount'", TextView.class);
    target.tvAyatTrans = Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_translation, "field 'tvAyatTrans'", TextView.class);
    target.tvAyatTransli = Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_transliteration, "field 'tvAyatTransli'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling unbind twice throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvAyat = null;
    target.tvAyatCount = null;
    target.tvAyatTrans = null;
    target.tvAyatTransli = null;

    this.target = null;
  }
}
