/*
 * Connects a HomeFragment to views in its inflated layout. The constructor stores the list and the
 * reward button on the fragment's fields, then sends clicks from eight buttons to the fragment's
 * single onClickHandle method. Each clicked view is also kept in a field here so that unbind can
 * later detach its listener. The constructor runs once, and unbind may then run only once.
 */
package com.fenteno.surahkahf.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as proof it already ran.
   */
  protected T target;

  /**
   * Each of these eight fields holds one looked-up button, kept only so unbind can clear its click
   * listener.
   */
  private View rewardView;

  private View youtubeChannelView;

  private View surahView;

  private View yasinView;

  private View islamicDuaView;

  private View fourQulView;

  private View mulkView;

  private View rahmanView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // This throws if the layout has no view with this id or the view is not a RecyclerView, and
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_home_rcv, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The same view is stored on the target as btnReward and also routed to onClickHandle.
    view = Utils.findRequiredView(source, R.id.btn_reward, "field 'btnReward' and method 'onClickHandle'");
    target.btnReward = Utils.castView(view, R.id.btn_reward, "field 'btnReward'", Button.class);
    rewardView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid taps call onClickHandle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
    // These seven buttons are not stored on the fragment. Each one passes the clicked view to
    // onClickHandle, so that method must tell them apart, for example by id.
    view = Utils.findRequiredView(source, R.id.btn_yotube_channel, "method 'onClickHandle'");
    youtubeChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSurah, "method 'onClickHandle'");
    surahView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYasin, "method 'onClickHandle'");
    yasinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIslamicDua, "method 'onClickHandle'");
    islamicDuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4Qul, "method 'onClickHandle'");
    fourQulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMulk, "method 'onClickHandle'");
    mulkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRahman, "method 'onClickHandle'");
    rahmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the fragment's two bound fields, then removes each
   * listener so the views stop referencing the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.btnReward = null;

    rewardView.setOnClickListener(null);
    rewardView = null;
    youtubeChannelView.setOnClickListener(null);
    youtubeChannelView = null;
    surahView.setOnClickListener(null);
    surahView = null;
    yasinView.setOnClickListener(null);
    yasinView = null;
    islamicDuaView.setOnClickListener(null);
    islamicDuaView = null;
    fourQulView.setOnClickListener(null);
    fourQulView = null;
    mulkView.setOnClickListener(null);
    mulkView = null;
    rahmanView.setOnClickListener(null);
    rahmanView = null;

    // This is cleared last, so the null check above reports bindings as cleared only after every
    // one is.
    this.target = null;
  }
}
