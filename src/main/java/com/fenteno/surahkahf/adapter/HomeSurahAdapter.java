package com.fenteno.surahkahf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.model.SurahInfo;

import java.util.List;

/**
 * Binds each SurahInfo to one row that shows its name and a verse-count label.
 */
public class HomeSurahAdapter extends RecyclerView.Adapter<HomeSurahAdapter.CustomHolder> {

    private List<SurahInfo> mSurahInfoList;
    private Context context;

    /**
     * The list is kept by reference, so later changes to it show up only after the adapter is
     * notified.
     */
    public HomeSurahAdapter(List<SurahInfo> ayatModelList, Context context) {
        this.mSurahInfoList = ayatModelList;
        this.context = context;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_surah_info, parent, false);

        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {

        holder.textViewSurahName.setText(mSurahInfoList.get(position).getSurahName());
        // The label is the localized "verse" string, a space, then the count; a count of 110 gives
        // "<verse> 110".
        holder.textViewVerse.setText(context.getString(R.string.verse) + " " + mSurahInfoList.get(position).getVerseCount());

    }

    @Override
    public int getItemCount() {
        return mSurahInfoList.size();
    }


    /**
     * Looks up both text views once per row view, so binding does not repeat findViewById.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {


        private TextView textViewSurahName;
        private TextView textViewVerse;

        public CustomHolder(View itemView) {
            super(itemView);

            textViewSurahName = itemView.findViewById(R.id.row_surah_info_tv_title);
            textViewVerse = itemView.findViewById(R.id.row_surah_info_tv_verse);
        }
    }
}
