/*
 * Robolectric tests of the surah learn screen. openSurah opens it from the home list and is also
 * used by SettingsTest. text() scrolls to a row and returns null for any view that is not VISIBLE,
 * so a field that is hidden reads as null. A Seeks subscriber, registered on the GlobalEvent bus
 * after the screen opens, gathers the seek times the screen posts. The dialog tests look at
 * ISLDialog loading dialogs and at the GotoSurahDialog found by its "GoTo" tag. The last test
 * calls ParseSurah directly, with no activity.
 */
package com.fenteno.surahkahf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenteno.surahkahf.core.ISLDialog;
import com.fenteno.surahkahf.event.Event;
import com.fenteno.surahkahf.event.GlobalEvent;
import com.fenteno.surahkahf.model.Surahs;
import com.fenteno.surahkahf.ui.activity.DashActivity;
import com.fenteno.surahkahf.ui.home.HomeFragment;
import com.fenteno.surahkahf.ui.setting.AppSetting;
import com.fenteno.surahkahf.ui.surahlearn.GotoSurahDialog;
import com.fenteno.surahkahf.ui.surahlearn.ParseSurah;
import com.fenteno.surahkahf.ui.surahlearn.SurahLearnFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SurahLearnTest extends AppTest {

    /**
     * The seek times that the learn screen posts.
     */
    public static class Seeks {
        /**
         * Seek values are kept in the order the events arrive. Only events posted after register()
         * land here.
         */
        final List<Integer> seekTo = new ArrayList<>();

        @Subscribe
        public void on(Event.GotoLineNumber gotoLineNumber) {
            seekTo.add(gotoLineNumber.getSeekTo());
        }
    }

    /**
     * The activity is set by open() or by a test itself. The checks that follow read it from here.
     */
    private DashActivity dash;

    /**
     * Taps the home list's row and waits for the learn screen's rows.
     */
    static RecyclerView openSurah(DashActivity dash, int homeRow) throws Exception {
        tapRow((RecyclerView) dash.findViewById(R.id.frag_home_rcv), homeRow);
        final RecyclerView rows = dash.findViewById(R.id.frg_sl_rcv);
        // The adapter is set only once the surah has loaded, so this waits for the load itself.
        // The extra second of looper time lets posts delayed by up to a second run before rows are
        // read.
        waitFor(() -> rows.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return rows;
    }

    private RecyclerView open(int homeRow) throws Exception {
        dash = startDash();
        return openSurah(dash, homeRow);
    }

    private static String text(RecyclerView rows, int row, int id) {
        // Scrolling and then settling lays the row out. findViewHolderForAdapterPosition gives
        // null for a row that is not laid out.
        rows.scrollToPosition(row);
        settle();
        TextView view = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
        // GONE and INVISIBLE both give null, so callers compare with null when they expect a field
        // to be hidden.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void tappingSurahsOnTheHomeListOpensTheirLearnScreens() throws Exception {
        RecyclerView rows = open(0);
        assertNoLoadingDialogShows();
        // A loading dialog must have been shown during the load, even though none may still be
        // showing now.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ISLDialog));
        assertEquals("Surah Kahf", ((TextView) dash.findViewById(R.id.app_tool_bar_tv_title)).getText().toString());
        assertEquals(View.GONE, dash.findViewById(R.id.navigation).getVisibility());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.lin).getVisibility());
        // The 111 rows are 110 ayat plus row 0, which holds the opening line and has no ayah
        // number.
        assertEquals(111, rows.getAdapter().getItemCount());
        assertEquals(null, text(rows, 0, R.id.frg_sl_tv_ayat_count));
        assertEquals("In the name of Allah, the Entirely Merciful, the Especially Merciful", text(rows, 0, R.id.frg_sl_tv_translation));
        assertEquals("1", text(rows, 1, R.id.frg_sl_tv_ayat_count));
        assertEquals("Alhamdu lillahi allathee anzala AAala AAabdihi alkitaba walam yajAAal lahu AAiwajan",
                text(rows, 1, R.id.frg_sl_tv_transliteration));
        assertEquals("110", text(rows, 110, R.id.frg_sl_tv_ayat_count));

        dash.onBackPressed();
        settle();
        rows = openSurah(dash, 1);
        assertEquals("Surah Yasin", ((TextView) dash.findViewById(R.id.app_tool_bar_tv_title)).getText().toString());
        assertEquals(84, rows.getAdapter().getItemCount());
    }

    @Test
    public void rowsShowTransliterationAndTranslationAgainOnceTurnedBackOn() throws Exception {
        RecyclerView rows = open(0);
        // Off comes first, then on, so the second pass shows that fields come back on holders that
        // were hidden.
        for (boolean on : new boolean[]{false, true}) {
            AppSetting.setSurahTransliteration(dash, on);
            AppSetting.setSurahTranslation(dash, on);
            // A tap redraws every row with the holders that are on screen.
            tapRow(rows, 1);
            assertEquals(on ? "Alhamdu lillahi allathee anzala AAala AAabdihi alkitaba walam yajAAal lahu AAiwajan" : null,
                    text(rows, 1, R.id.frg_sl_tv_transliteration));
            assertEquals(on, text(rows, 1, R.id.frg_sl_tv_translation) != null);
        }
    }

    @Test
    public void aSurahThatFailsToLoadSaysSoAndClosesTheLoadingDialog() throws Exception {
        // An unknown reciter is used so that loading the surah fails. The screen should then toast
        // and close its loading dialog.
        AppSetting.setSurahReciter(RuntimeEnvironment.getApplication(), "No such reciter");
        dash = startDash();
        tapRow((RecyclerView) dash.findViewById(R.id.frag_home_rcv), 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("something went wrong: ", ShadowToast.getTextOfLatestToast());
        assertNoLoadingDialogShows();
    }

    private static void assertNoLoadingDialogShows() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a loading dialog that is still showing fails the check. Loading dialogs that
            // were shown earlier and then closed pass.
            assertFalse(dialog instanceof ISLDialog && dialog.isShowing());
        }
    }

    @Test
    public void aLearnScreenRecreatedWithItsActivityLeavesTheEventBus() throws Exception {
        // The activity is built here rather than through startDash so that the controller is kept
        // for recreate().
        ActivityController<DashActivity> controller = Robolectric.buildActivity(DashActivity.class).setup();
        dash = controller.get();
        // This waits for the home rows, since openSurah taps one of them.
        waitFor(() -> ((RecyclerView) dash.findViewById(R.id.frag_home_rcv)).getChildCount() > 0);
        openSurah(dash, 0);
        Fragment learn = dash.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(GlobalEvent.getDefault().isRegistered(learn));
        controller.recreate();
        settle();
        // The fragment instance from before recreate must have left the bus. A new learn screen
        // may register itself, but that is a different object.
        assertFalse(GlobalEvent.getDefault().isRegistered(learn));
    }

    @Test
    public void tappingARowHighlightsOnlyItAndSeeksToItsAyah() throws Exception {
        RecyclerView rows = open(0);
        Seeks seeks = new Seeks();
        // The subscriber is registered after the screen opens, so any seek posted while opening is
        // not in the list.
        GlobalEvent.getDefault().register(seeks);
        int green = ContextCompat.getColor(dash, R.color.lt_green);

        tapRow(rows, 3);
        // Only laid-out children are checked. Exactly the child at position 3 must be green.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            int color = ((ColorDrawable) row.getBackground()).getColor();
            assertEquals(rows.getChildAdapterPosition(row) == 3, color == green);
        }
        tapRow(rows, 0);
        assertEquals(green, ((ColorDrawable) rows.findViewHolderForAdapterPosition(0).itemView.getBackground()).getColor());
        // In these expectations ayah n seeks to n times 2000. So row 3 posts 6000, and row 0, the
        // opening line, posts no seek, which leaves a single entry.
        assertEquals(List.of(6000), seeks.seekTo);
    }

    @Test
    public void goToDialogSeeksOnlyToAyatInRange() throws Exception {
        open(0);
        Seeks seeks = new Seeks();
        GlobalEvent.getDefault().register(seeks);
        // Only 5 and 110 lie in the range 1 to 110. The empty text, 0 and 111 are expected to post
        // nothing.
        for (String number : new String[]{"5", "", "0", "111", "110"}) {
            EditText field = showGoTo(dash);
            assertEquals("Enter ayah number 1 to 110", field.getHint().toString());
            assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
            field.setText(number);
            ((View) field.getParent()).findViewById(R.id.button1).performClick();
            settle();
        }
        showGoTo(dash).setText("7");
        ((View) dash.getSupportFragmentManager().findFragmentByTag("GoTo").getView()).findViewById(R.id.button2).performClick();
        settle();
        // 5 and 110 give 10000 and 220000, each n times 2000.
        assertEquals(List.of(10000, 220000), seeks.seekTo);
    }

    static EditText showGoTo(DashActivity dash) {
        dash.findViewById(R.id.btn_go_to).performClick();
        settle();
        // The dialog is found by its fragment tag. Its view exists only after settle has let the
        // fragment transaction run.
        GotoSurahDialog dialog = (GotoSurahDialog) dash.getSupportFragmentManager().findFragmentByTag("GoTo");
        return dialog.getView().findViewById(R.id.edt_line_num);
    }

    @Test
    public void zoomButtonRevealsAndHidesThePanel() throws Exception {
        open(0);
        ImageButton zoom = dash.findViewById(R.id.btn_repeat);
        zoom.performClick();
        // A second of looper time lets the reveal animation run before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, dash.findViewById(R.id.frm).getVisibility());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.row).getVisibility());
        // getCreatedFromResId tells which drawable resource the button now shows: zoom-out while
        // the panel is open, zoom once it is closed.
        assertEquals(R.drawable.ic_action_zoom_out, shadowOf(zoom.getDrawable()).getCreatedFromResId());

        zoom.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the second click the panel must be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, dash.findViewById(R.id.frm).getVisibility());
        assertEquals(R.drawable.ic_action_zoom, shadowOf(zoom.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void toolbarBackAndSystemBackReturnToTheHomeList() throws Exception {
        open(0);
        // In this test the toolbar's img_like view acts as the back control.
        dash.findViewById(R.id.app_tool_bar_img_like).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        assertEquals(View.VISIBLE, dash.findViewById(R.id.navigation).getVisibility());

        openSurah(dash, 1);
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SurahLearnFragment);
        dash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        assertEquals(View.VISIBLE, dash.findViewById(R.id.navigation).getVisibility());
    }

    @Test
    public void onlyTheSurahChosenInSettingsGetsTheChosenTranslation() {
        // Kahf is the chosen surah, so only code 3, Kahf, is expected to hold Spanish under the
        // "Spanish" key. Codes 0 to 2 hold English text there.
        AppSetting.setSurahName(RuntimeEnvironment.getApplication(), AppSetting.SurahNames.KAHF);
        AppSetting.setSurahTransLang(RuntimeEnvironment.getApplication(), "Spanish");
        String[] firstAyah = {"Ya, Seen",
                "Blessed is He in whose hand is dominion, and He is over all things competent",
                "The Most Merciful",
                "¡Alabado sea Dios! Quien ha revelado a Su siervo el Libro en el que no hay contradicciones ni defectos"};
        // Going by these counts and first lines, codes 0 to 3 are Yasin, Mulk, Rahman and Kahf.
        // Each count is one more than the surah's ayat, as on the learn screen.
        int[] rowCounts = {84, 31, 79, 111};
        for (int code = 0; code < 4; code++) {
            Surahs surah = ParseSurah.getSurah(code, RuntimeEnvironment.getApplication()).get(0);
            assertEquals(rowCounts[code], surah.getAyat().size());
            // Index 1 is the first ayah, because index 0 is the opening line.
            assertEquals(firstAyah[code], surah.getTranslation().get("Spanish").get(1));
        }
    }
}
