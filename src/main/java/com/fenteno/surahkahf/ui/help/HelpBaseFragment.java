package com.fenteno.surahkahf.ui.help;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.core.BaseFragment;

/**
 * Base of the rewards pages: they add no menu items, toolbar buttons or child fragments, so only
 * the layout, the binding and the list setup are left to each page.
 */
public abstract class HelpBaseFragment extends BaseFragment {

    @Override
    protected int getMenuLayoutID() {
        return R.menu.menu_main;
    }

    @Override
    protected void MenuItemClicked(MenuItem item) {

    }

    @Override
    protected void setUpToolbarItem(Toolbar toolbar) {

    }

    @Override
    protected void addFragment(int frameLayoutId) {

    }

    @Override
    protected void replaceFragment() {

    }
}
