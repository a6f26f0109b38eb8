package com.fenteno.surahkahf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.event.Event;
import com.fenteno.surahkahf.ui.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each ayat with an optional transliteration, translation and number. At most one row is
 * highlighted as selected.
 */
public class SurahLearnAdapter extends RecyclerView.Adapter<SurahLearnAdapter.CustomHolder> {

    private List<String> mAyatList;
    private Context context;

    private List<String> mTransliterationList;
    private List<String> mTranslation;
    private List<Boolean> mSelections;


    /**
     * All three text lists are read at the same position. Transliteration and translation need at
     * least as many entries as the ayat list while their display is on. Selections start as one
     * false per ayat.
     */
    public SurahLearnAdapter(List<String> ayatModelList, List<String> transliterationList, List<String> translation, Context context) {
        this.mAyatList = ayatModelList;
        this.context = context;
        this.mTransliterationList = transliterationList;
        this.mTranslation = translation;
        mSelections = new ArrayList<>();
        for (int x = 0 ; x < mAyatList.size() ; x++){
            mSelections.add(false);
        }
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_surah_learn, parent, false);

        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {

        // The typeface is loaded from assets on every bind, so a font setting change applies to
        // rows bound afterwards.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), AppSetting.getSurahFontStyle(context));
        holder.textViews.get(TV.TV_AYAT.getType()).setTypeface(typeFace);
        holder.textViews.get(TV.TV_AYAT.getType()).setText(mAyatList.get(position));
        holder.textViews.get(TV.TV_AYAT.getType()).setTextSize(AppSetting.getSurahFontSize(context).floatValue());

        if (AppSetting.getSurahTransliteration(context)) {
            holder.textViews.get(TV.TV_TRANSLI.getType()).setText(mTransliterationList.get(position));
            holder.textViews.get(TV.TV_TRANSLI.getType()).setVisibility(View.VISIBLE);
        } else {
            holder.textViews.get(TV.TV_TRANSLI.getType()).setVisibility(View.GONE);
        }

        if (AppSetting.getSurahTranslation(context)) {
            holder.textViews.get(TV.TV_TRANSLA.getType()).setText(mTranslation.get(position));
            holder.textViews.get(TV.TV_TRANSLA.getType()).setVisibility(View.VISIBLE);
        } else {
            holder.textViews.get(TV.TV_TRANSLA.getType()).setVisibility(View.GONE);
        }

        // Position 0 shows no number, and later rows show their position, so row 1 is labelled
        // "1". INVISIBLE keeps the space so the text does not shift.
        if (position == 0) {
            holder.textViews.get(TV.TV_AYAT_COUNT.getType()).setVisibility(View.INVISIBLE);
        } else {
            holder.textViews.get(TV.TV_AYAT_COUNT.getType()).setText(String.valueOf(position));
            holder.textViews.get(TV.TV_AYAT_COUNT.getType()).setVisibility(View.VISIBLE);
        }


        // Both branches set a colour because holders are recycled and would otherwise keep the
        // previous row's highlight.
        if (mSelections.get(position)){
            holder.row.setBackgroundColor(ContextCompat.getColor(context, R.color.lt_green));
        }else {
            holder.row.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public int getItemCount() {
        return mAyatList.size();
    }



    /**
     * Clears every selection, then marks the event's scroll position. That index must be between 0
     * and size-1, or set throws IndexOutOfBoundsException.
     */
    public void updateSelection(Event.UpdateRow updateRow){
        resetRows();
        mSelections.set(updateRow.getScrollToPosition(), true);
    }


    /**
     * Rebuilds the selections as one false per ayat and redraws every row.
     */
    public void resetRows(){
        if (mSelections != null){
            mSelections.clear();
        }
        for (int x = 0 ; x < mAyatList.size() ; x++){
            mSelections.add(false);
        }
        notifyDataSetChanged();
    }



    public enum TV {
        TV_AYAT(0),
        TV_TRANSLI(1),
        TV_TRANSLA(2),
        TV_AYAT_COUNT(3);

        private int type;

        TV(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }


    public class CustomHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row)
        RelativeLayout row;

        /**
         * This order defines the TV indices: ayat 0, transliteration 1, translation 2, count 3.
         */
        @BindViews({R.id.frg_sl_tv_ayat, R.id.frg_sl_tv_transliteration, R.id.frg_sl_tv_translation, R.id.frg_sl_tv_ayat_count})
        List<AppCompatTextView> textViews;


        public CustomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
