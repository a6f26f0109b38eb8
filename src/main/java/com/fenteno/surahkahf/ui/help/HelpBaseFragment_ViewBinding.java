package com.fenteno.surahkahf.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

/**
 * Binds the rewards list into rcv; construction throws if R.id.rcv is missing or is not a
 * RecyclerView. The four rewards pages have no binding of their own, so ButterKnife finds this one
 * through their superclass.
 */
public class HelpBaseFragment_ViewBinding<T extends HelpBaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HelpBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv = null;

    this.target = null;
  }
}
