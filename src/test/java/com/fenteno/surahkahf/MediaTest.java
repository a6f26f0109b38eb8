/*
 * Robolectric tests of recitation playback and audio downloads on the learn screen, which is
 * opened from a row of the home list. MediaPlayService is started by the screen and is then built
 * and run by hand in tapPlay, while ShadowMediaPlayer reports lengths set in mediaInfo, so each
 * row lasts 2000 ms and positions map to rows by simple division. Downloads go through
 * DownloadDataService and a shadow DownloadManager: the test copies the file that the request
 * names into place, sets the request's status and sends the completion broadcast itself. The
 * fields dash, rows, player and service are reset for each test and filled as it goes, and player
 * always holds the most recently created media player.
 */
package com.fenteno.surahkahf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenteno.surahkahf.downloadservice.DownloadDataService;
import com.fenteno.surahkahf.event.Event;
import com.fenteno.surahkahf.event.GlobalEvent;
import com.fenteno.surahkahf.mediaservice.MediaPlayService;
import com.fenteno.surahkahf.mediaservice.MediaQueue;
import com.fenteno.surahkahf.ui.activity.DashActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class MediaTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DashActivity dash;
    private RecyclerView rows;
    private ShadowMediaPlayer player;
    private ServiceController<MediaPlayService> service;

    /**
     * The host's part: the length of each recitation, two seconds a row as the plist gives it.
     */
    @Before
    public void mediaInfo() {
        // Any source whose name contains "yaseen" lasts 168000 ms and every other source 222000
        // ms, which is 111 rows at 2000 ms each.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.toString().contains("yaseen") ? 168000 : 222000, 0));
        // Keeps the shadow of each newly created player, so later checks always look at the latest
        // one, even after the service has been rebuilt.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
    }

    private void open(int homeRow) throws Exception {
        dash = startDash();
        rows = SurahLearnTest.openSurah(dash, homeRow);
    }

    /**
     * Taps play; the host runs the service that the screen starts, tells the screen which
     * services run, and ends the service once it stops itself.
     */
    private void tapPlay() {
        // A service that stopped itself is destroyed and forgotten, so the next tap runs a new one
        // rather than the old instance.
        if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
            service = null;
        }
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MediaPlayService.class);
        // The running-services list holds one entry only while a service object is alive; the
        // screen reads it to decide whether playback is already running.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(service == null ? List.of() : List.of(running));
        dash.findViewById(R.id.btn_playy).performClick();
        settle();
        Intent start = shadowOf(app).getNextStartedService();
        // A tap that only pauses or resumes starts no new service, so nothing is built then.
        if (start != null) {
            // startCommand passes start id 1 along with the Intent the screen sent.
            service = Robolectric.buildService(MediaPlayService.class, start).create().startCommand(0, 1);
            settle();
        }
    }

    private void play(int ms) {
        // Runs the main looper forward by ms milliseconds of simulated time, which also advances
        // the shadow player's position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int playIcon() {
        return shadowOf(((ImageButton) dash.findViewById(R.id.btn_playy)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the adapter position of the first visible row whose background is R.color.lt_green,
     * or -1 if none is; each row's background must be a ColorDrawable.
     */
    private int highlighted() {
        int green = ContextCompat.getColor(dash, R.color.lt_green);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((ColorDrawable) rows.getChildAt(i).getBackground()).getColor() == green) {
                return rows.getChildAdapterPosition(rows.getChildAt(i));
            }
        }
        return -1;
    }

    private String shown(int id) {
        // Reads from inside R.id.frm, so a view with the same id elsewhere in the layout is not
        // picked up.
        return ((TextView) dash.findViewById(R.id.frm).findViewById(id)).getText().toString();
    }

    @Test
    public void kahfPlaysItsOwnAudioAndTheScreenFollowsTheRecitedRow() throws Exception {
        open(0);
        tapPlay();
        assertEquals(R.raw.kahf, player.getSourceResId());
        assertTrue(player.isReallyPlaying());
        assertEquals(R.drawable.ic_action_playing, playIcon());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        play(5000);
        // At 5000 ms the position falls in 4000 to 5999, so row 2 is highlighted, as 5000 / 2000 =
        // 2.
        assertEquals(2, highlighted());
        assertEquals("2", shown(R.id.frg_sl_tv_ayat_count));
        TextView ayah = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.frg_sl_tv_ayat);
        assertEquals(ayah.getText().toString(), shown(R.id.frg_sl_tv_ayat));
        assertTrue(shown(R.id.frg_sl_tv_translation).startsWith("[He has made it] straight"));
        assertTrue(shown(R.id.frg_sl_tv_transliteration).startsWith("Qayyiman liyunthira"));
        play(60000);
        // 65000 ms in total gives 65000 / 2000 = 32.
        assertEquals(32, highlighted());
    }

    @Test
    public void playPausesAndResumesAndRowTapsAndGoToSeek() throws Exception {
        open(0);
        tapPlay();
        play(3000);
        tapPlay();
        assertFalse(player.isReallyPlaying());
        assertEquals(R.drawable.ic_action_play, playIcon());
        // Time passed while paused must not move the highlight, which stays on row 1 from the 3000
        // ms played.
        play(10000);
        assertEquals(1, highlighted());
        tapPlay();
        assertTrue(player.isReallyPlaying());
        assertEquals(R.drawable.ic_action_playing, playIcon());

        tapRow(rows, 10);
        // Tapping row 10 seeks to 10 × 2000 = 20000 ms, with 100 ms of slack.
        assertEquals(20000, player.getCurrentPositionRaw(), 100);
        play(500);
        assertEquals(10, highlighted());
        EditText field = SurahLearnTest.showGoTo(dash);
        field.setText("30");
        ((View) field.getParent()).findViewById(R.id.button1).performClick();
        settle();
        // Going to 30 seeks to 30 × 2000 = 60000 ms.
        assertEquals(60000, player.getCurrentPositionRaw(), 100);
    }

    @Test
    public void stopTheEndOfTheAudioAndLeavingStopThePlayback() throws Exception {
        open(0);
        tapPlay();
        play(30000);
        dash.findViewById(R.id.btn_stop).performClick();
        settle();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(-1, highlighted());
        // Stopping also scrolls the list back to its first row.
        assertEquals(0, ((android.support.v7.widget.LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(R.drawable.ic_action_play, playIcon());

        tapPlay();
        // 223000 ms runs past the 222000 ms length, so the audio ends on its own and the screen
        // resets just as it does on stop.
        play(223000);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertEquals(-1, highlighted());
        assertEquals(R.drawable.ic_action_play, playIcon());

        tapPlay();
        play(3000);
        // Leaving the screen with back releases the player too.
        dash.onBackPressed();
        settle();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void yasinIsDownloadedOnRequestThenPlayedFromTheFile() throws Exception {
        open(1);
        dash.findViewById(R.id.btn_playy).performClick();
        settle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Download", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Download Surah Yasin", ((TextView) ask.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // Cancelling the offer starts no download service.
        assertNull(shadowOf(app).getNextStartedService());

        File file = download("Surah Yasin", "http://localhost:8089/yaseen.mp3", "yaseen.mp3", DownloadManager.STATUS_SUCCESSFUL);
        // Both outcomes close the progress dialog, but only a successful download shows the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Tap play icon to listen surah.", ShadowToast.getTextOfLatestToast());

        tapPlay();
        // Yasin plays from the downloaded file's path, not from a raw resource.
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), player.getDataSource());
        assertTrue(player.isReallyPlaying());
    }

    @Test
    public void aFailedDownloadClosesTheDialogWithoutTheToast() throws Exception {
        open(1);
        download("Surah Yasin", "http://localhost:8089/yaseen.mp3", "yaseen.mp3", DownloadManager.STATUS_FAILED);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Asks for the download on the learn screen, then does the host's part: DownloadManager
     * finishes the request it was given and reports it.
     */
    private File download(String surah, String url, String fileName, int status) throws Exception {
        dash.findViewById(R.id.btn_playy).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ProgressDialog waiting = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(surah, start.getStringExtra("surah_name"));
        return downloadedBy(start, url, fileName, status);
    }

    /**
     * Runs the download service for start and checks that its one request goes from url to
     * audio/fileName under the app's external files directory. It then writes the file there from
     * stubs/server and reports the request as done with status under download id 0. Files.copy
     * does not overwrite, so the destination must not already exist.
     */
    private File downloadedBy(Intent start, String url, String fileName, int status) throws Exception {
        Robolectric.buildService(DownloadDataService.class, start).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = ((ShadowDownloadManager) Shadow.extract(manager)).getRequest(0);
        ShadowDownloadManager.ShadowRequest shadowRequest = Shadow.extract(request);
        assertEquals(url, shadowRequest.getUri().toString());
        File file = new File(app.getExternalFilesDir(null), "audio/" + fileName);
        assertEquals(file.getAbsolutePath(), shadowRequest.getDestination().getPath());

        Files.copy(new File("stubs/server/" + fileName).toPath(), file.toPath());
        shadowRequest.setStatus(status);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        settle();
        return file;
    }

    @Test
    public void eachSurahIsDownloadedFromItsOwnUrlToItsOwnFile() throws Exception {
        String[][] surahs = {{"Surah Mulk", "mulk"}, {"Surah Rahman", "rahman"}};
        for (String[] surah : surahs) {
            // Clearing the shadow manager on each pass keeps the current surah's request at index
            // 0.
            ShadowDownloadManager.reset();
            downloadedBy(new Intent(app, DownloadDataService.class).putExtra("surah_name", surah[0]),
                    "http://localhost:8089/" + surah[1] + ".mp3", surah[1] + ".mp3", DownloadManager.STATUS_SUCCESSFUL);
        }
    }

    /**
     * The finished downloads that the download service reports.
     */
    public static class Reports {
        /**
         * One isDownloaded value per Event.Download, in the order the events were posted.
         */
        final List<Boolean> downloaded = new ArrayList<>();

        @Subscribe
        public void on(Event.Download download) {
            downloaded.add(download.isDownloaded());
        }
    }

    /**
     * A start for a surah that has no URL of its own fetches every URL, and a start while a
     * download is pending is fetched once it is done: one at a time, each finish reported.
     */
    @Test
    public void downloadsAreFetchedOneAtATimeAndEachFinishIsReported() throws Exception {
        Reports reports = new Reports();
        GlobalEvent.getDefault().register(reports);
        ServiceController<DownloadDataService> downloads = Robolectric.buildService(DownloadDataService.class).create();
        downloads.withIntent(new Intent().putExtra("surah_name", "Surah Kahf")).startCommand(0, 1);
        downloads.withIntent(new Intent().putExtra("surah_name", "Surah Mulk")).startCommand(0, 2);
        ShadowDownloadManager manager = Shadow.extract(app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Request id, index and broadcast id all match: the Kahf start queues rahman, mulk and
        // yaseen, and the Mulk start adds a second mulk.
        String[] fetched = {"rahman", "mulk", "yaseen", "mulk"};
        for (int id = 0; id < fetched.length; id++) {
            // The count grows by one only after the previous request is reported complete, so no
            // two requests are ever pending together.
            assertEquals(id + 1, manager.getRequestCount());
            ShadowDownloadManager.ShadowRequest request = Shadow.extract(manager.getRequest(id));
            assertEquals("http://localhost:8089/" + fetched[id] + ".mp3", request.getUri().toString());
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) id));
            settle();
        }
        assertEquals(List.of(true, true, true, true), reports.downloaded);
        assertEquals(4, manager.getRequestCount());
    }

    @Test
    public void aPositionFallsInTheRowWhoseEndTimeItHasNotReached() {
        // Each string is the end time in ms of one of the 3 rows.
        MediaQueue queue = new MediaQueue(3, List.of("2000", "4000", "6000"));
        // A position belongs to the first row whose end time is still ahead, so 1999 gives row 0
        // and 2000 gives row 1; positions at or past the last end time stay on row 2.
        int[][] rowAt = {{0, 0}, {1999, 0}, {2000, 1}, {3999, 1}, {4000, 2}, {5999, 2}, {6000, 2}, {90000, 2}};
        for (int[] at : rowAt) {
            assertEquals("at " + at[0], at[1], queue.getRow(at[0]));
        }
    }
}
