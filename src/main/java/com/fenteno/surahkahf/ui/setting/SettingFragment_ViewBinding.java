/*
 * Binds the settings screen's views from a source view into the fields of a SettingFragment and
 * sends taps on seven controls to its onClickSettingsItem. The constructor does all lookups and
 * listener wiring at once on the UI thread. For each clickable control it finds the view, casts it
 * into the target field, keeps it in a private field, then attaches a listener. unbind reverses
 * this exactly once: it nulls the target fields, detaches each listener and drops the target, and
 * a second call throws.
 */
package com.fenteno.surahkahf.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as cleared and makes a later
   * unbind throw.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as in target fields, so unbind can still reach them
   * to remove listeners after the target fields are nulled.
   */
  private View imgBtnSurahNameView;

  private View imgBtnReciterNameView;

  private View imgTransLangView;

  private View btnFontOneView;

  private View btnFontTwoView;

  private View btnFontThreeView;

  private View btnNotfyTimeView;

  @UiThread
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvSurahName = Utils.findRequiredViewAsType(source, R.id.tv_surah_name, "field 'tvSurahName'", TextView.class);
    target.tvTransla = Utils.findRequiredViewAsType(source, R.id.tv_transla, "field 'tvTransla'", TextView.class);
    target.tvTransli = Utils.findRequiredViewAsType(source, R.id.tv_transli, "field 'tvTransli'", TextView.class);
    target.tvTransLang = Utils.findRequiredViewAsType(source, R.id.tv_trans_lang_, "field 'tvTransLang'", TextView.class);
    target.tvDailyNoti = Utils.findRequiredViewAsType(source, R.id.tv_daily_noti, "field 'tvDailyNoti'", TextView.class);
    target.tvSampleText = Utils.findRequiredViewAsType(source, R.id.tv_sample_text, "field 'tvSampleText'", TextView.class);
    target.tvReciterName = Utils.findRequiredViewAsType(source, R.id.tv_reciter_name_value, "field 'tvReciterName'", TextView.class);
    // One variable is reused for each clickable control: it is found, cast into the target field,
    // stored in a private field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_btn_surah_name, "field 'btnSurahName' and method 'onClickSettingsItem'");
    target.btnSurahName = Utils.castView(view, R.id.img_btn_surah_name, "field 'btnSurahName'", AppCompatImageButton.class);
    imgBtnSurahNameView = view;
    // ButterKnife's debouncing listener drops extra taps that arrive before it re-enables itself,
    // so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so the one shared handler can see which of the
        // seven controls fired.
        target.onClickSettingsItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_reciter_name, "field 'btnSurahReciter' and method 'onClickSettingsItem'");
    target.btnSurahReciter = Utils.castView(view, R.id.img_btn_reciter_name, "field 'btnSurahReciter'", AppCompatImageButton.class);
    imgBtnReciterNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingsItem(p0);
      }
    });
    // The check boxes and seek bar get no listener here, so unbind only nulls their fields.
    target.chkTransla = Utils.findRequiredViewAsType(source, R.id.chk_transla, "field 'chkTransla'", AppCompatCheckBox.class);
    target.chkTransli = Utils.findRequiredViewAsType(source, R.id.chk_transli, "field 'chkTransli'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_trans_lang, "field 'imgTransLang' and method 'onClickSettingsItem'");
    target.imgTransLang = Utils.castView(view, R.id.img_trans_lang, "field 'imgTransLang'", AppCompatImageButton.class);
    imgTransLangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingsItem(p0);
      }
    });
    target.chkdailyNoti = Utils.findRequiredViewAsType(source, R.id.chk_daily_noti, "field 'chkdailyNoti'", AppCompatCheckBox.class);
    target.seekBarFont = Utils.findRequiredViewAsType(source, R.id.pb_font_size, "field 'seekBarFont'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_font_one, "field 'btnFontOne' and method 'onClickSettingsItem'");
    target.btnFontOne = Utils.castView(view, R.id.btn_font_one, "field 'btnFontOne'", Button.class);
    btnFontOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingsItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_font_two, "field 'btnFontTwo' and method 'onClickSettingsItem'");
    target.btnFontTwo = Utils.castView(view, R.id.btn_font_two, "field 'btnFontTwo'", Button.class);
    btnFontTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingsItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_font_three, "field 'btnFontThree' and method 'onClickSettingsItem'");
    target.btnFontThree = Utils.castView(view, R.id.btn_font_three, "field 'btnFontThree'", Button.class);
    btnFontThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingsItem(p0);
      }
    });
    // The layout id is spelled btnNotfyTime while the field is btnNotyTime; the quoted strings
    // name the field and method for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.btnNotfyTime, "field 'btnNotyTime' and method 'onClickSettingsItem'");
    target.btnNotyTime = Utils.castView(view, R.id.btnNotfyTime, "field 'btnNotyTime'", Button.class);
    btnNotfyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingsItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target reference is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSurahName = null;
    target.tvTransla = null;
    target.tvTransli = null;
    target.tvTransLang = null;
    target.tvDailyNoti = null;
    target.tvSampleText = null;
    target.tvReciterName = null;
    target.btnSurahName = null;
    target.btnSurahReciter = null;
    target.chkTransla = null;
    target.chkTransli = null;
    target.imgTransLang = null;
    target.chkdailyNoti = null;
    target.seekBarFont = null;
    target.btnFontOne = null;
    target.btnFontTwo = null;
    target.btnFontThree = null;
    target.btnNotyTime = null;

    // Removing each listener breaks the path from the views to the fragment through the anonymous
    // listeners, which each capture the target.
    imgBtnSurahNameView.setOnClickListener(null);
    imgBtnSurahNameView = null;
    imgBtnReciterNameView.setOnClickListener(null);
    imgBtnReciterNameView = null;
    imgTransLangView.setOnClickListener(null);
    imgTransLangView = null;
    btnFontOneView.setOnClickListener(null);
    btnFontOneView = null;
    btnFontTwoView.setOnClickListener(null);
    btnFontTwoView = null;
    btnFontThreeView.setOnClickListener(null);
    btnFontThreeView = null;
    btnNotfyTimeView.setOnClickListener(null);
    btnNotfyTimeView = null;

    this.target = null;
  }
}
