/*
 * Holds one reward row, an optional heading and the reward text. The constructor binds the two
 * TextViews with ButterKnife.
 */
package com.fenteno.surahkahf.ui.help.kahf;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteno.surahkahf.R;

public class KahfRewardHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_prface)
    TextView tvPreface;
    @BindView(R.id.tv_benefits)
    TextView tvBenefits;

    public KahfRewardHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Holders are recycled, so each branch sets visibility explicitly. Positions 0 and 1 show and
     * underline the heading. A later row, for example position 3, hides it with GONE, so only the
     * reward text remains. OR-ing in UNDERLINE_TEXT_FLAG keeps any other paint flags already set.
     */
    public void populateData(String text, int position) {
        // The first two items get an underlined heading; the rest show none
        if (position == 0) {
            tvPreface.setText("Preface");
            tvPreface.setVisibility(View.VISIBLE);
            tvPreface.setPaintFlags(tvPreface.getPaintFlags() | Paint
                    .UNDERLINE_TEXT_FLAG);
        } else if (position == 1) {
            tvPreface.setText("Surah Al-Kahf recitings rewards are:");
            tvPreface.setVisibility(View.VISIBLE);
            tvPreface.setPaintFlags(tvPreface.getPaintFlags() | Paint
                    .UNDERLINE_TEXT_FLAG);
        } else if (position > 1) {
            tvPreface.setVisibility(View.GONE);
        }

        tvBenefits.setText(text);
    }
}
