/*
 * Connects an AboutFragment to its inflated views. The constructor looks up the link text view
 * into the fragment's field and attaches one click listener to each of the three image views, all
 * forwarding to onClickShareButton. The image views are kept in fields so that unbind can detach
 * their listeners; unbind then clears the fragment field and the target.
 */
package com.fenteno.surahkahf.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenteno.surahkahf.R;

public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
    protected T target;

    private View imgInstaView;
    private View imgFbView;
    private View imgGooglePlusView;

    @UiThread
    public AboutFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, with the quoted description in its message, if the id is
        // missing from the layout or the view has another type.
        target.mTvLink = Utils.findRequiredViewAsType(source, R.id.textViewWebLink, "field 'mTvLink'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgInsta, "method 'onClickShareButton'");
        imgInstaView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
        // queued re-enable, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgFb, "method 'onClickShareButton'");
        imgFbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgGooglePlus, "method 'onClickShareButton'");
        imgGooglePlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareButton(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvLink = null;

        imgInstaView.setOnClickListener(null);
        imgInstaView = null;
        imgFbView.setOnClickListener(null);
        imgFbView = null;
        imgGooglePlusView.setOnClickListener(null);
        imgGooglePlusView = null;

        this.target = null;
    }
}
