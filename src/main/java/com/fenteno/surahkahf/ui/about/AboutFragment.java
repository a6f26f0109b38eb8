/*
 * Shows the about screen: a text view whose plain text becomes tappable links, and three image
 * buttons that each open a web page in whatever app can view it. The overridden hooks supply the
 * layout and menu ids, bind views with ButterKnife in injectDependency, set up links in initUI and
 * add the toolbar buttons. The add, replace and menu-click hooks are left empty.
 */
package com.fenteno.surahkahf.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.core.BaseFragment;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.textViewWebLink)
    TextView mTvLink;

    /**
     * Builds the fragment with an empty arguments bundle; nothing is read back from it.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initUI(View rootView) {
        // Scans the bound text once and turns web addresses, e-mail addresses and phone numbers
        // into clickable spans, so the view must already be bound when this runs.
        Linkify.addLinks(mTvLink, Linkify.ALL);
    }

    @Override
    protected int getMenuLayoutID() {
        return R.menu.about;
    }

    @Override
    protected void MenuItemClicked(MenuItem item) {

    }

    @Override
    protected void addFragment(int page) {

    }

    @Override
    protected void replaceFragment() {

    }

    @Override
    protected void setUpToolbarItem(Toolbar toolbar) {
        setUpShareAndRateButtons(toolbar);
    }

    @Override
    protected void injectDependency(View rootView) {
        // Fills the @BindView field and wires the @OnClick handler from the inflated root view.
        ButterKnife.bind(this, rootView);
    }

    @OnClick({R.id.imgInsta, R.id.imgFb, R.id.imgGooglePlus})
    public void onClickShareButton(View view) {
        // Each of the three bound image ids selects its own page, and the view intent is started
        // with the data that branch set.
        int id = view.getId();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (id == R.id.imgInsta) {
            intent.setData(Uri.parse("https://twitter.example/app_maker"));
        } else if (id == R.id.imgFb) {
            intent.setData(Uri.parse("https://facebook.example/app_maker"));
        } else if (id == R.id.imgGooglePlus) {
            intent.setData(Uri.parse("https://plus.example/app_maker"));
        }
        startActivity(intent);
    }
}
