/*
 * Backs a list with one row per reward string. Each row inflates the shared reward layout and is
 * bound, with its position, to a MulkRewardHolder.
 */
package com.fenteno.surahkahf.ui.help.mulk;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenteno.surahkahf.R;

public class MulkRewardAdapter extends RecyclerView.Adapter<MulkRewardHolder> {

    private String[] rewards;

    public MulkRewardAdapter(String[] rewards) {
        this.rewards = rewards;
    }

    @Override
    public MulkRewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .reward_layout, parent, false);

        return new MulkRewardHolder(view);
    }

    @Override
    public void onBindViewHolder(MulkRewardHolder holder, int position) {

        // The position is passed along so the holder can choose a heading for the first two rows.
        holder.populateData(rewards[position], position);

    }

    @Override
    public int getItemCount() {
        return rewards.length;
    }
}
