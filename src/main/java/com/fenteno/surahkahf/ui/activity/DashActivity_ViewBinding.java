/*
 * Binds DashActivity's bottom navigation view from the given root into its tab field, failing with
 * the field description if the id is absent. unbind clears that field and the target, and a second
 * unbind throws.
 */
package com.fenteno.surahkahf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

public class DashActivity_ViewBinding<T extends DashActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DashActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'tab'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tab = null;

        this.target = null;
    }
}
