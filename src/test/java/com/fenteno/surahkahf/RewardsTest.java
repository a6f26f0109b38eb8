/*
 * Robolectric tests of two parts of the dash screen: the rewards button and the buttons that open
 * outside links. The rewards check taps the button and picks a surah from the popup. It then
 * compares the list's first three rows with the chosen string array: the first two rows have
 * underlined headings and the third row's heading is hidden. The link check clicks each button in
 * turn and reads the VIEW intent that the activity recorded as started.
 */
package com.fenteno.surahkahf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenteno.surahkahf.ui.activity.DashActivity;
import com.fenteno.surahkahf.ui.home.HomeFragment;

import org.junit.Test;

public class RewardsTest extends AppTest {

    @Test
    public void rewardsButtonShowsTheChosenSurahsRewardsAndBackReturnsHome() throws Exception {
        DashActivity dash = startDash();
        showRewards(dash, "Surah Kahf", "Surah Al-Kahf recitings rewards are:", R.array.kahf_rewrds);
        // Going back from the rewards list must put HomeFragment in the frame again, so that the
        // second surah's rewards can be opened from the same button.
        dash.onBackPressed();
        settle();
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        showRewards(dash, "Surah Mulk", "Surah Al-Mulk recitings rewards are:", R.array.mulk_reward);
    }

    private static void showRewards(DashActivity dash, String surah, String heading, int rewards) throws Exception {
        dash.findViewById(R.id.btn_reward).performClick();
        settle();
        choosePopupItem(surah);
        final RecyclerView list = dash.findViewById(R.id.rcv);
        // This waits until at least three rows are laid out, because the loop below reads children
        // 0 to 2 by index.
        waitFor(() -> list.getChildCount() > 2);
        String[] lines = dash.getResources().getStringArray(rewards);
        assertEquals(lines.length, list.getAdapter().getItemCount());
        // Row 0 expects "Preface" and row 1 the surah's own heading. Null for row 2 means its
        // title view must be GONE rather than show text.
        String[] headings = {"Preface", heading, null};
        for (int row = 0; row < 3; row++) {
            TextView title = list.getChildAt(row).findViewById(R.id.tv_prface);
            if (headings[row] == null) {
                assertEquals(View.GONE, title.getVisibility());
            } else {
                assertEquals(headings[row], title.getText().toString());
                assertTrue((title.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
            }
            assertEquals(lines[row], ((TextView) list.getChildAt(row).findViewById(R.id.tv_benefits)).getText().toString());
        }
    }

    @Test
    public void appAndChannelButtonsOpenTheirLinks() {
        DashActivity dash = startDash();
        // These are parallel arrays: button i must open link i, so both need the same order and
        // length.
        int[] buttons = {R.id.btnSurah, R.id.btnYasin, R.id.btnIslamicDua, R.id.btn4Qul, R.id.btnMulk, R.id.btnRahman, R.id.btn_yotube_channel};
        int[] links = {R.string.link_surah, R.string.link_yasin, R.string.link_islamic_dua, R.string.link_4qul,
                R.string.link_mulk, R.string.link_rahman, R.string.link_youtube_channel};
        for (int i = 0; i < buttons.length; i++) {
            dash.findViewById(buttons[i]).performClick();
            settle();
            Intent link = shadowOf(dash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(dash.getString(links[i]), link.getDataString());
        }
    }
}
