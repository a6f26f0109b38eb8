package com.fenteno.surahkahf.downloadservice;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.event.Event;
import com.fenteno.surahkahf.event.GlobalEvent;
import com.fenteno.surahkahf.util.Contstant;

import java.io.File;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Service that downloads surah audio files through the DownloadManager.
 */
public class DownloadDataService extends Service {


    /**
     * Counts down the queued URLs. downloadAudio decrements it before each enqueue, and -1 means
     * nothing is left.
     */
    private int downloadCounter = -1;
    private String[] urls = {};

    // Download Service, when notified
    // Download next set of data
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Each completion reports its status and starts the next download. Broadcasts arriving
            // while the counter is -1 are ignored.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())){

                if (downloadCounter > -1){
                    downloadStatus(intent);
                    downloadAudio();
                }
            }

        }
    };

    /**
     * Display names matched against the surah_name extra.
     */
    interface SurahName {
        String YASIN = "Surah Yasin";
        String MULK = "Surah Mulk";
        String RAHMAN = "Surah Rahman";
        String KAHF = "Surah Kahf";
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // The receiver is registered while a batch is downloading.
        if (downloadCounter > -1) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null){

            String surahName = intent.getStringExtra(Contstant.SURAH_NAME);
            // A batch still downloading keeps urls[0..downloadCounter]. The new URLs go in front of
            // them, so downloadAudio, which counts down, fetches them once the batch is done.
            String[] pending = Arrays.copyOf(urls, downloadCounter + 1);
            // getting all url from string res (array)
            String[] newUrls = getMediaDownloadUrls(surahName);
            urls = Arrays.copyOf(newUrls, newUrls.length + pending.length);
            System.arraycopy(pending, 0, urls, newUrls.length, pending.length);
            if (pending.length == 0) {
                // Registered once per batch. downloadAudio unregisters it once the counter reaches
                // -1.
                registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                downloadAudio();
            } else {
                // The last URL is the one still downloading.
                downloadCounter = urls.length - 1;
            }
        }

        // With START_STICKY the system may restart the service with a null intent, which the check
        // above skips.
        return START_STICKY;
    }

    /**
     * Maps a display name to the keyword used in URLs and file names, e.g. "Surah Yasin" to
     * "yaseen". Returns only the first URL containing it and sets the counter to 1. Unknown names
     * are searched as given. With no match, the full array is returned and the counter is set to
     * its length.
     */
    private String[] getMediaDownloadUrls(String surahName){

        if (SurahName.YASIN.equals(surahName)) {
            surahName = "yaseen";
        } else if (SurahName.MULK.equals(surahName)) {
            surahName = "mulk";
        } else if (SurahName.RAHMAN.equals(surahName)) {
            surahName = "rahman";
        } else if (SurahName.KAHF.equals(surahName)) {
            surahName = "kahf";
        }

        String[] allUrl = getResources().getStringArray(R.array.media_urls);
        for (int x = 0 ; x < allUrl.length ; x++ ){
            if (allUrl[x].contains(surahName)){
                String[] refineUrl = {allUrl[x]};
                downloadCounter = 1;
                return refineUrl;
            }
        }

        downloadCounter = allUrl.length;
        return allUrl;
    }

    private void downloadAudio(){

        if (urls != null) {

            // With a counter of 1 the first call downloads index 0, and the next call brings it to
            // -1 and ends the batch.
            downloadCounter -= 1;
            if (downloadCounter == -1) {
                unregisterReceiver(receiver);
                Timber.d("Unregister receiver successfully");
            } else {
                String url = urls[downloadCounter];

                String dir = getExternalFilesDir(null).toString();
                Timber.d("AppDirectiry " + dir);

                DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(url);
                DownloadManager.Request mRequest = new DownloadManager.Request(uri);

                File audioDir = new File(dir + "/audio");
                File fileName = null;
                if (!audioDir.exists()) {
                    audioDir.mkdirs();
                    Timber.d("AppDirectiry " + audioDir.getAbsolutePath());
                }

                // The destination name follows the first keyword found in the URL, e.g. a URL
                // containing "kahf" saves as kahf.mp3.
                if (url.contains("rahman")) {
                    fileName = new File(audioDir.getAbsolutePath() + "/rahman.mp3");
                } else if (url.contains("mulk")) {
                    fileName = new File(audioDir.getAbsolutePath() + "/mulk.mp3");
                } else if (url.contains("yaseen")) {
                    fileName = new File(audioDir.getAbsolutePath() + "/yaseen.mp3");
                } else if (url.contains("kahf")) {
                    fileName = new File(audioDir.getAbsolutePath() + "/kahf.mp3");
                }

                Timber.d("File Name " + fileName.getAbsolutePath());

                mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                mRequest.setMimeType("audio");
                mRequest.setTitle("Surah " + fileName.getName().split("\\.")[0]);
                mRequest.setDescription("Downlading...");

                // Strips the extension and adds ".mp3", so "kahf.mp3" stays "kahf.mp3" and the
                // title reads "Surah kahf".
                String audioPath = fileName.getName().split("\\.")[0] + ".mp3";
                Timber.d("Audio Path  " + audioDir.getAbsolutePath());
                // DownloadManager writes into the app's external files directory under audio, the
                // same folder as audioDir above.
                mRequest.setDestinationInExternalFilesDir(this, "/audio", audioPath);

                dm.enqueue(mRequest);
            }
        }
    }

    private void downloadStatus(Intent intent){

        Event.Download download = new Event.Download();

        DownloadManager.Query query = new DownloadManager.Query();
        // Falls back to ID 0 when the broadcast carries no download ID.
        query.setFilterById(intent.getLongExtra(
          DownloadManager.EXTRA_DOWNLOAD_ID, 0));

        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Cursor c = dm.query(query);
        // Only the successful and failed states post an event; any other status posts nothing.
        if (c.moveToFirst() && c.getCount() > 0) {
            int columnIndex = c
              .getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = c.getInt(columnIndex);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                download.setDownloaded(true);
                GlobalEvent.getDefault().post(download);

            }else if (status == DownloadManager.STATUS_FAILED){
                Timber.d("Path Downloading failed...");
                download.setDownloaded(false);
                GlobalEvent.getDefault().post(download);
            }
        }

        c.close();
    }

}
