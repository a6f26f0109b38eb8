package com.fenteno.surahkahf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: opens DashActivity and closes itself, so Back from the dashboard leaves the app.
 */
public class SplahActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, DashActivity.class));
        finish();
    }
}
