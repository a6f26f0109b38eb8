package com.fenteno.surahkahf.ui.help;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.core.BaseFragment;

/**
 * Base of the rewards pages: they add no menu items, toolbar buttons or child fragments, and each
 * shows its rewards in the list rcv. Only the layout, the binding call and the list setup are left
 * to each page.
 */
public abstract class HelpBaseFragment extends BaseFragment {

    @BindView(R.id.rcv)
    protected RecyclerView rcv;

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
