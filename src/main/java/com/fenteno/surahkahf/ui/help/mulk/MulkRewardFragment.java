/*
 * Shows the Mulk reward texts in a vertical list with dividers. initUI creates a presenter that
 * uses this fragment as its view and starts the load. The presenter later calls loadData with the
 * string array, and loadData sets the list's layout manager, divider and adapter.
 */
package com.fenteno.surahkahf.ui.help.mulk;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.ui.help.HelpBaseFragment;

public class MulkRewardFragment extends HelpBaseFragment implements MulkMvpView {

    public static MulkRewardFragment newInstance() {
        Bundle args = new Bundle();
        MulkRewardFragment fragment = new MulkRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_mulk;
    }

    @Override
    protected void initUI(View rootView) {
        // The presenter keeps this fragment as its view and casts it to Fragment to read the
        // resource array.
        MulkPresenter mulkPresenter = new MulkPresenter(this);
        mulkPresenter.loadData();
    }

    @Override
    protected void injectDependency(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void loadData(final String[] rewards) {
        // Posting puts the setup on the list view's UI message queue, so the adapter is attached
        // on the main thread after any work already pending on that view.
        rcv.post(new Runnable() {
            @Override
            public void run() {
                rcv.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                rcv.setLayoutManager(layoutManager);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rcv
                        .getContext(), layoutManager.getOrientation());
                rcv.addItemDecoration(dividerItemDecoration);
                rcv.setAdapter(new MulkRewardAdapter(rewards));
            }
        });
    }

    @Override
    public void loadError(String mssg) {

    }
}
