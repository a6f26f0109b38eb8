/*
 * ButterKnife binding for one more-apps row. The constructor fills the holder's four view fields
 * from the row view, throwing if any id is missing or has the wrong type. unbind clears those
 * fields and the button's click listener, so the row no longer holds references to them.
 */
package com.fenteno.surahkahf.ui.moreapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

/**
 * Binds one more-apps row and routes its download button to installButtonClick.
 */
public class ItemHolder_ViewBinding<T extends ItemHolder> implements Unbinder {
  protected T target;

  private View btnDownloadView;

  @UiThread
  public ItemHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'installButtonClick'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", Button.class);
    // The raw view is kept apart from target.btnDownload so that unbind can still remove its
    // listener after the target's fields are nulled.
    btnDownloadView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread runs its re-enable step, so a quick double tap calls installButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.installButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvName = null;
    target.tvInfo = null;
    target.btnDownload = null;

    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;

    this.target = null;
  }
}
