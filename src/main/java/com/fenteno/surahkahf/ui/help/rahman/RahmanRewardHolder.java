/*
 * Fills one reward row. The body text always shows the reward, and an underlined heading appears
 * only above the first two rows.
 */
package com.fenteno.surahkahf.ui.help.rahman;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteno.surahkahf.R;

public class RahmanRewardHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_prface)
    TextView tvPreface;
    @BindView(R.id.tv_benefits)
    TextView tvBenefits;

    public RahmanRewardHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Rows are recycled, so every position above 1 must hide the heading explicitly, or a view
     * reused from row 0 or 1 would keep its heading. Example: position 0 shows "Preface", position
     * 1 shows the recitation line, position 5 shows none. OR-ing in the underline flag keeps the
     * other paint flags, and repeating it changes nothing.
     */
    public void populateData(String reward, int position){
        if (position == 0) {
            tvPreface.setText("Preface");
            tvPreface.setVisibility(View.VISIBLE);
            tvPreface.setPaintFlags(tvPreface.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        else if (position == 1) {
            tvPreface.setText("Surah Ar-Rahman recitings rewards are:");
            tvPreface.setVisibility(View.VISIBLE);
            tvPreface.setPaintFlags(tvPreface.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        else if (position > 1) {
            tvPreface.setVisibility(View.GONE);
        }

        tvBenefits.setText(reward);
    }
}
