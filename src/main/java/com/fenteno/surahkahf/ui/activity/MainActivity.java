/*
 * A plain host activity that puts the home fragment in its container. Back closes the activity
 * when exactly one back-stack entry remains, instead of popping it, and otherwise uses the default
 * handling. The add and replace overrides only delegate to the base class, and no views are bound.
 */
package com.fenteno.surahkahf.ui.activity;

import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.core.BaseActivity;
import com.fenteno.surahkahf.ui.home.HomeFragment;

public class MainActivity extends BaseActivity {


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected int getMenuLayoutID() {
        return R.menu.menu_main;
    }

    @Override
    protected void injectDependency() {

    }

    @Override
    protected void initUI() {
        addFragmentToActivity(R.id.frame_container, HomeFragment.newInstance());
    }

    @Override
    protected void MenuItemClicked(MenuItem item) {
        // The item id is read but nothing is done with it.
        item.getItemId();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void addFragmentToActivity(int frameID, Fragment fragment) {
        super.addFragmentToActivity(frameID, fragment);
    }

    @Override
    protected void replaceFragmentToActivity(int frameID, Fragment fragment) {
        super.replaceFragmentToActivity(frameID, fragment);
    }
}
