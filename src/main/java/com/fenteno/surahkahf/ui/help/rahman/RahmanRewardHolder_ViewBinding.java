/*
 * Links a reward holder's two text fields to the views with matching ids in a row, and clears them
 * again on unbind.
 */
package com.fenteno.surahkahf.ui.help.rahman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

public class RahmanRewardHolder_ViewBinding<T extends RahmanRewardHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RahmanRewardHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so the row
    // layout must contain both ids.
    target.tvPreface = Utils.findRequiredViewAsType(source, R.id.tv_prface, "field 'tvPreface'", TextView.class);
    target.tvBenefits = Utils.findRequiredViewAsType(source, R.id.tv_benefits, "field 'tvBenefits'", TextView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The holder's fields are nulled, so any use of the text views after unbind fails.
    target.tvPreface = null;
    target.tvBenefits = null;

    this.target = null;
  }
}
