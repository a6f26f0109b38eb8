/*
 * Callback for taps and long presses on a list item, given its position.
 */
package com.fenteno.surahkahf.ui;

import android.view.View;

public interface RecyclerClickListener {

    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
