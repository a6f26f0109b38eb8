package com.fenteno.surahkahf.mediaservice;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.fenteno.surahkahf.event.Event;
import com.fenteno.surahkahf.event.GlobalEvent;
import com.fenteno.surahkahf.util.FileHelper;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * <p>Plays a surah's recitation for the learn screen, which starts this service and then sends
 * its requests on {@link GlobalEvent}.</p>
 *
 * <p>This service receive {@link Event.MediaEventFragment} (play, pause and resume, stop) and
 * {@link Event.GotoLineNumber} (seek). It send {@link Event.UpdateRow} each time the recited row
 * changes, {@link Event.MediaPlayPause} and {@link Event.MediaStop}.</p>
 */
public class MediaPlayService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * How often the playback position is checked for a new row.
     */
    private static final long ROW_CHECK_MS = 100;

    private MediaPlayer mMediaPlayer;
    private MediaQueue mMediaQueue;
    private int mRow;
    private Handler mHandler = new Handler();

    private Runnable mRowCheck = new Runnable() {
        @Override
        public void run() {
            int row = mMediaQueue.getRow(mMediaPlayer.getCurrentPosition());
            if (row != mRow) {
                Event.UpdateRow updateRow = new Event.UpdateRow();
                updateRow.setOldPos(mRow);
                updateRow.setScrollToPosition(row);
                mRow = row;
                GlobalEvent.getDefault().postSticky(updateRow);
            }
            mHandler.postDelayed(this, ROW_CHECK_MS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The play request was posted sticky, so it arrives here as soon as this registers.
        GlobalEvent.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        GlobalEvent.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event.MediaEventFragment mediaEvent) {
        if (mediaEvent.isStopPlaying()) {
            stopPlaying();
        } else if (mediaEvent.isPlayNow()) {
            if (mMediaPlayer == null) {
                startPlaying(mediaEvent.getFileName(), mediaEvent.getMediaQueue());
            } else {
                pauseOrResume();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event.GotoLineNumber gotoLineNumber) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(gotoLineNumber.getSeekTo());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stopPlaying();
    }

    /**
     * A downloaded file is played from the app's audio folder; audio that ships with the app
     * (Surah Kahf) is the raw resource named after the file.
     */
    private void startPlaying(String fileName, MediaQueue mediaQueue) {
        mMediaQueue = mediaQueue;
        String audioFile = FileHelper.getAudioFile(this, fileName);
        try {
            if (audioFile != null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(audioFile);
                mMediaPlayer.prepare();
            } else {
                mMediaPlayer = MediaPlayer.create(this,
                        getResources().getIdentifier(fileName.split("\\.")[0], "raw", getPackageName()));
            }
        } catch (IOException e) {
            Timber.e(e, "Can't play %s", fileName);
            stopPlaying();
            return;
        }
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.start();
        mRow = -1;
        mHandler.post(mRowCheck);
    }

    private void pauseOrResume() {
        Event.MediaPlayPause mediaPlayPause = new Event.MediaPlayPause();
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mediaPlayPause.setPause(true);
        } else {
            mMediaPlayer.start();
            mediaPlayPause.setPause(false);
        }
        GlobalEvent.getDefault().post(mediaPlayPause);
    }

    private void stopPlaying() {
        releasePlayer();
        Event.MediaStop mediaStop = new Event.MediaStop();
        mediaStop.setMediaStop(true);
        GlobalEvent.getDefault().postSticky(mediaStop);
        stopSelf();
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mRowCheck);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
