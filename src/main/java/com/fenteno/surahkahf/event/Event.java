package com.fenteno.surahkahf.event;

import com.fenteno.surahkahf.mediaservice.MediaQueue;

/**
 * Events posted on GlobalEvent between the learn screen, its activity and the media and download
 * services.
 */
public class Event {

    /**
     * Back was pressed while the learn screen was on top.
     */
    public static class ActivityBack {
        private boolean backPress;

        public boolean isBackPress() {
            return backPress;
        }

        public void setBackPress(boolean backPress) {
            this.backPress = backPress;
        }
    }

    /**
     * A download finished, successfully or not.
     */
    public static class Download {
        private boolean downloaded;

        public boolean isDownloaded() {
            return downloaded;
        }

        public void setDownloaded(boolean downloaded) {
            this.downloaded = downloaded;
        }
    }

    /**
     * The row being recited or tapped, to select and scroll to.
     */
    public static class UpdateRow {
        private int oldPos;
        private int scrollToPosition;

        public void setOldPos(int oldPos) {
            this.oldPos = oldPos;
        }

        public int getScrollToPosition() {
            return scrollToPosition;
        }

        public void setScrollToPosition(int scrollToPosition) {
            this.scrollToPosition = scrollToPosition;
        }
    }

    /**
     * A play or stop request from the learn screen to the media service.
     */
    public static class MediaEventFragment {
        private boolean playNow;
        private boolean stopPlaying;
        private MediaQueue mediaQueue;
        private String fileName;

        public boolean isPlayNow() {
            return playNow;
        }

        public void setPlayNow(boolean playNow) {
            this.playNow = playNow;
        }

        public boolean isStopPlaying() {
            return stopPlaying;
        }

        public void setStopPlaying(boolean stopPlaying) {
            this.stopPlaying = stopPlaying;
        }

        public MediaQueue getMediaQueue() {
            return mediaQueue;
        }

        public void setMediaQueue(MediaQueue mediaQueue) {
            this.mediaQueue = mediaQueue;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    /**
     * Seek the playback to the start of an ayah.
     */
    public static class GotoLineNumber {
        private int lineNumber;
        private int seekTo;

        public void setLineNumber(int lineNumber) {
            this.lineNumber = lineNumber;
        }

        public int getSeekTo() {
            return seekTo;
        }

        public void setSeekTo(int seekTo) {
            this.seekTo = seekTo;
        }
    }

    /**
     * The ayah shown in the zoom panel.
     */
    public static class SurahZoomFragment {
        private String ayat;
        private String ayatCount;
        private String translation;
        private String transliteration;

        public String getAyat() {
            return ayat;
        }

        public void setAyat(String ayat) {
            this.ayat = ayat;
        }

        public String getAyatCount() {
            return ayatCount;
        }

        public void setAyatCount(String ayatCount) {
            this.ayatCount = ayatCount;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public String getTransliteration() {
            return transliteration;
        }

        public void setTransliteration(String transliteration) {
            this.transliteration = transliteration;
        }
    }

    /**
     * The playback stopped, by request or at the end of the audio.
     */
    public static class MediaStop {
        private boolean mediaStop;

        public boolean isMediaStop() {
            return mediaStop;
        }

        public void setMediaStop(boolean mediaStop) {
            this.mediaStop = mediaStop;
        }
    }

    /**
     * The playback was paused (true) or resumed (false).
     */
    public static class MediaPlayPause {
        private boolean pause;

        public boolean isPause() {
            return pause;
        }

        public void setPause(boolean pause) {
            this.pause = pause;
        }
    }
}
