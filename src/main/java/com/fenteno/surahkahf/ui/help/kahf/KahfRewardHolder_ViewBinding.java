/*
 * Sets a KahfRewardHolder's two TextView fields from views found by ID in the row, and nulls them
 * on unbind.
 */
package com.fenteno.surahkahf.ui.help.kahf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

public class KahfRewardHolder_ViewBinding<T extends KahfRewardHolder> implements Unbinder {
  protected T target;

  @UiThread
  public KahfRewardHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view found is not a TextView; the quoted field
    // name appears in that error.
    target.tvPreface = Utils.findRequiredViewAsType(source, R.id.tv_prface, "field 'tvPreface'", TextView.class);
    target.tvBenefits = Utils.findRequiredViewAsType(source, R.id.tv_benefits, "field 'tvBenefits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPreface = null;
    target.tvBenefits = null;

    this.target = null;
  }
}
