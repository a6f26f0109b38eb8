package com.fenteno.surahkahf.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenteno.surahkahf.R;

/**
 * Subclasses provide the layout, menu and toolbar hooks. The view is inflated and injected before
 * the host activity finishes creating.
 */
public abstract class BaseFragment extends Fragment {


    private ISLDialog mIslDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Needed so that this fragment's onCreateOptionsMenu is called.
        setHasOptionsMenu(true);

        View view = inflater.inflate(getFragmentLayoutID(), container, false);
        injectDependency(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the host activity's onCreate, so its toolbar_player view already exists.
        setUpToolbarItem(getActivity().findViewById(R.id.toolbar_player));

        initUI(getView());

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(getMenuLayoutID(), menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        MenuItemClicked(item);

        // Always reports the item as handled.
        return true;
    }

    /**
     * The dialog blocks the screen: neither Back nor a tap outside dismisses it.
     */
    protected void showDialog() {
        mIslDialog = new ISLDialog(getActivity());
        mIslDialog.setCancelable(false);
        mIslDialog.setCanceledOnTouchOutside(false);
        mIslDialog.show();
    }

    /**
     * Call only after showDialog has created the dialog; before that mIslDialog is null.
     */
    protected void hideDialog() {
        mIslDialog.dismiss();
    }

    protected abstract int getFragmentLayoutID();

    protected abstract void injectDependency(View view);
    protected abstract void setUpToolbarItem(Toolbar toolbar);
    protected abstract void initUI(View view);
    protected abstract void MenuItemClicked(MenuItem menuItem);
    protected abstract int getMenuLayoutID();
    protected abstract void addFragment(int frameLayoutId);
    protected abstract void replaceFragment();

}
