/*
 * Wires the ayah-number dialog's edit field into its target and sends taps on both buttons to
 * dialogButtonclick, which switches on the view id. unbind clears the field and both listeners and
 * may run only once; a second call throws.
 */
package com.fenteno.surahkahf.ui.surahlearn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

public class GotoSurahDialog_ViewBinding<T extends GotoSurahDialog> implements Unbinder {
  protected T target;

  private View button1View;

  private View button2View;

  @UiThread
  public GotoSurahDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.editTextLineNum = Utils.findRequiredViewAsType(source, R.id.edt_line_num, "field 'editTextLineNum'", EditText.class);
    View view;
    // These buttons have no target field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.button1, "method 'dialogButtonclick'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogButtonclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'dialogButtonclick'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogButtonclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextLineNum = null;

    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    // The listeners capture the target, so clearing them keeps the views from holding the dialog
    // after unbind.
    button2View = null;

    this.target = null;
  }
}
