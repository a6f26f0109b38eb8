/*
 * Backs a list with one row per reward string. Each row inflates the shared reward layout and is
 * bound, with its position, to a KahfRewardHolder.
 */
package com.fenteno.surahkahf.ui.help.kahf;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenteno.surahkahf.R;

public class KahfRewardAdapter extends RecyclerView.Adapter<KahfRewardHolder> {

    private String[] rewards;

    public KahfRewardAdapter(String[] rewards) {
        this.rewards = rewards;
    }

    @Override
    public KahfRewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .reward_layout, parent, false);

        return new KahfRewardHolder(view);
    }

    @Override
    public void onBindViewHolder(KahfRewardHolder holder, int position) {

        // The position is passed along so the holder can choose a heading for the first two rows.
        holder.populateData(rewards[position], position);

    }

    @Override
    public int getItemCount() {
        return rewards.length;
    }
}
