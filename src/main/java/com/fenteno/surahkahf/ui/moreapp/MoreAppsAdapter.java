/*
 * Adapts a list of app entries to RecyclerView rows, with one ItemHolder per row.
 */
package com.fenteno.surahkahf.ui.moreapp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.ui.moreapp.model.Datum;

import java.util.List;

public class MoreAppsAdapter extends RecyclerView.Adapter<ItemHolder> {
    /**
     * The list is held as given, not copied, so row count and contents follow it.
     */
    private List<Datum> list;

    public MoreAppsAdapter(List<Datum> list) {
        this.list = list;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_apps, parent, false);
        return new ItemHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.populateItem(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
