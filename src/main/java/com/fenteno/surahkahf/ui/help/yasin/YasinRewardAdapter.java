/*
 * Shows one list row per reward string, inflating the shared reward row layout and letting the
 * holder fill it by position.
 */
package com.fenteno.surahkahf.ui.help.yasin;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenteno.surahkahf.R;

public class YasinRewardAdapter extends RecyclerView.Adapter<YasinRewardHolder> {

    private String[] rewards;

    public YasinRewardAdapter(String[] rewards){
        this.rewards = rewards;
    }

    @Override
    public YasinRewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_layout, parent, false);
        return new YasinRewardHolder(view);
    }

    @Override
    public void onBindViewHolder(YasinRewardHolder holder, int position) {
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
