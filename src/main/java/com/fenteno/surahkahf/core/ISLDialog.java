package com.fenteno.surahkahf.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Untitled dialog that shows only a spinner while a screen loads.
 */
public class ISLDialog extends Dialog {

    public ISLDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }
}
