/*
 * Looks up the views of a SurahLearnFragment layout from a root view, stores them in the
 * fragment's fields, and wires its four player buttons to the fragment's playerButtonClick. The
 * constructor does every lookup and all the wiring at once. unbind undoes it: it nulls each field
 * it set, detaches the button listeners through the references kept here, and then drops the
 * target so that a second unbind fails. Each lookup is required, so a layout missing any of these
 * ids makes construction throw rather than leave a null field.
 */
package com.fenteno.surahkahf.ui.surahlearn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

import io.codetail.widget.RevealFrameLayout;

public class SurahLearnFragment_ViewBinding<T extends SurahLearnFragment> implements Unbinder {
  /**
   * The bound fragment; it is set in the constructor and cleared at the end of unbind, where the
   * null also marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Raw button views kept only so unbind can remove their click listeners after the target's typed
   * fields are nulled.
   */
  private View btnPlayyView;

  private View btnStopView;

  private View btnRepeatView;

  private View btnGoToView;

  @UiThread
  public SurahLearnFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each button, because the untyped view is needed to cast into the field, to attach
    // the listener and to be stored.
    View view;
    // findRequiredViewAsType also checks the class, so a view at this id of another type throws
    // here with the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frg_sl_rcv, "field 'recyclerView'", RecyclerView.class);
    target.mPlayerToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_player, "field 'mPlayerToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_playy, "field 'btn_playy' and method 'playerButtonClick'");
    target.btn_playy = Utils.castView(view, R.id.btn_playy, "field 'btn_playy'", AppCompatImageButton.class);
    btnPlayyView = view;
    // All four buttons share playerButtonClick, which gets the clicked view so it can tell them
    // apart; the debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'playerButtonClick'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", AppCompatImageButton.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repeat, "field 'btnRepeat' and method 'playerButtonClick'");
    target.btnRepeat = Utils.castView(view, R.id.btn_repeat, "field 'btnRepeat'", AppCompatImageButton.class);
    btnRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to, "field 'btnGoTo' and method 'playerButtonClick'");
    target.btnGoTo = Utils.castView(view, R.id.btn_go_to, "field 'btnGoTo'", AppCompatImageButton.class);
    btnGoToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerButtonClick(p0);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rel_parent, "field 'relativeLayout'", RelativeLayout.class);
    target.revealLayout = Utils.findRequiredViewAsType(source, R.id.row, "field 'revealLayout'", RelativeLayout.class);
    target.revealFrameLayout = Utils.findRequiredViewAsType(source, R.id.frm, "field 'revealFrameLayout'", RevealFrameLayout.class);
    target.tvAyat = Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_ayat, "field 'tvAyat'", TextView.class);
    target.tvAyatCount = Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_ayat_count, "field 'tvAyatCount'", TextView.class);
    target.tvAyatTrans = Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_translation, "field 'tvAyatTrans'", TextView.class);
    target.tvAyatTransli = Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_transliteration, "field 'tvAyatTransli'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.mPlayerToolbar = null;
    target.btn_playy = null;
    target.btnStop = null;
    target.btnRepeat = null;
    target.btnGoTo = null;
    target.lin = null;
    target.relativeLayout = null;
    target.revealLayout = null;
    target.revealFrameLayout = null;
    target.tvAyat = null;
    target.tvAyatCount = null;
    target.tvAyatTrans = null;
    target.tvAyatTransli = null;

    // The listeners are cleared through the stored views because the fragment's button fields were
    // already nulled above.
    btnPlayyView.setOnClickListener(null);
    btnPlayyView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    btnRepeatView.setOnClickListener(null);
    btnRepeatView = null;
    btnGoToView.setOnClickListener(null);
    btnGoToView = null;

    this.target = null;
  }
}
