/*
 * Fills target.recyclerView from the fragment's view on construction and nulls it again on unbind.
 * The layout id is rcv, although the field is named recyclerView.
 */
package com.fenteno.surahkahf.ui.moreapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

/**
 * Binds the apps list into recyclerView; construction throws if R.id.rcv is missing or is not a
 * RecyclerView.
 */
public class MoreAppFragment_ViewBinding<T extends MoreAppFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MoreAppFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: target is nulled at the end, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
