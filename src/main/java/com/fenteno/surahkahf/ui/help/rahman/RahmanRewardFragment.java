/*
 * Screen that lists the Ar-Rahman rewards. When the UI is set up it makes a presenter and starts
 * loading. When the strings arrive it sets up the list with a linear layout, divider lines and the
 * reward adapter.
 */
package com.fenteno.surahkahf.ui.help.rahman;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.ui.help.HelpBaseFragment;

public class RahmanRewardFragment extends HelpBaseFragment implements RahmanMvpView {


    public static RahmanRewardFragment newInstance() {

        Bundle args = new Bundle();
        RahmanRewardFragment fragment = new RahmanRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_rahman_reward;
    }

    @Override
    protected void initUI(View view) {
        // A new presenter is made on each initUI call and holds this fragment as its view.
        RahmanPresenter rahmanPresenter = new RahmanPresenter(this);
        rahmanPresenter.loadData();
    }

    @Override
    protected void injectDependency(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void loadData(final String[] rewards) {
        // post queues the setup on rcv's UI message queue, so it runs after the current work on
        // that thread instead of at once.
        rcv.post(new Runnable() {
            @Override
            public void run() {
                rcv.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                rcv.setLayoutManager(layoutManager);

                // The divider follows the layout manager's orientation, which is vertical for a
                // LinearLayoutManager built this way.
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rcv.getContext(), layoutManager.getOrientation());
                rcv.addItemDecoration(dividerItemDecoration);
                rcv.setAdapter(new RahmanRewardAdapter(rewards));
            }
        });
    }

    @Override
    public void loadError(String mssg) {

    }
}
