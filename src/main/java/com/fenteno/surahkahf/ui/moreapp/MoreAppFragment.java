/*
 * Screen that lists other apps. On setup it shows a progress dialog and asks MAPresenter to load
 * the list. It then fills the RecyclerView, or on failure only hides the dialog. Install clicks on
 * an entry are handled by ItemHolder, not here.
 */
package com.fenteno.surahkahf.ui.moreapp;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.application.ISLAPP;
import com.fenteno.surahkahf.core.BaseFragment;
import com.fenteno.surahkahf.ui.moreapp.model.Datum;

import java.util.List;

public class MoreAppFragment extends BaseFragment implements MAMvpView {

    private MAPresenter maPresenter;
    /**
     * Bound in injectDependency and read by dataLoadedSuccessfully, so binding must happen before
     * a load can finish.
     */
    @BindView(R.id.rcv)
    RecyclerView recyclerView;

    public static MoreAppFragment newInstance() {
        return new MoreAppFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_more_app;
    }

    @Override
    protected void injectDependency(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initUI(View view) {
        // The dialog shown here is hidden by whichever callback the presenter calls, success or
        // failure.
        showDialog();
        maPresenter = new MAPresenter(this, getActivity());
        maPresenter.loadData();
    }

    @Override
    protected int getMenuLayoutID() {
        return R.menu.menu_main;
    }

    /**
     * This screen has no menu action, and addFragment and replaceFragment do nothing.
     */
    @Override
    protected void MenuItemClicked(MenuItem item) {

    }

    @Override
    protected void setUpToolbarItem(Toolbar toolbar) {
        setUpShareAndRateButtons(toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is logged on every resume, not only the first.
        ISLAPP.getInstance().trackScreenView(MoreAppFragment.class.getSimpleName());
    }

    @Override
    public void dataLoadedSuccessfully(List<Datum> data) {
        // Layout manager, divider and adapter are set here and not in initUI, so the list stays
        // empty until data arrives.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        RecyclerView.Adapter adapter = new MoreAppsAdapter(data);
        recyclerView.setAdapter(adapter);
        hideDialog();
    }

    @Override
    public void dataLoadingFailed(String message) {
        hideDialog();
    }

    @Override
    protected void addFragment(int surahCode) {
    }

    @Override
    protected void replaceFragment() {
    }
}
