/*
 * Shows one list row per reward string, inflating the shared reward row layout and letting the
 * holder fill it by position.
 */
package com.fenteno.surahkahf.ui.help.rahman;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenteno.surahkahf.R;

public class RahmanRewardAdapter extends RecyclerView.Adapter<RahmanRewardHolder> {

    private String[] rewards;

    public RahmanRewardAdapter(String[] rewards){
        this.rewards = rewards;
    }

    @Override
    public RahmanRewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_layout, parent, false);
        return new RahmanRewardHolder(view);
    }

    @Override
    public void onBindViewHolder(RahmanRewardHolder holder, int position) {
        // The position is passed along so the holder can choose which heading, if any, goes above
        // the text.
        holder.populateData(rewards[position], position);
    }

    @Override
    public int getItemCount() {
        // The row count equals the array length, so an empty array shows no rows.
        return rewards.length;
    }
}
