package com.fenteno.surahkahf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

/**
 * Binds the holder's row and four text views. Each lookup throws if its id is missing from the
 * item layout.
 */
public class SurahLearnAdapter$CustomHolder_ViewBinding<T extends SurahLearnAdapter.CustomHolder> implements Unbinder {

	protected T target;

	@UiThread
	public SurahLearnAdapter$CustomHolder_ViewBinding(final T target, View source) {
		this.target = target;

		target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);

		// The list order must stay in step with the TV enum indices used by the adapter.
		target.textViews = Utils.listOf(
								        Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_ayat, "field 'textViews'", AppCompatTextView.class),
								        Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_transliteration, "field 'textViews'", AppCompatTextView.class),
								        Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_translation, "field 'textViews'", AppCompatTextView.class),
								        Utils.findRequiredViewAsType(source, R.id.frg_sl_tv_ayat_count, "field 'textViews'", AppCompatTextView.class));
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind call throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.row = null;
		target.textViews = null;

		// Dropping the target is what marks this binding as cleared.
		this.target = null;
	}


}
