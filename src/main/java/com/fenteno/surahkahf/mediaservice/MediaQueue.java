package com.fenteno.surahkahf.mediaservice;

import java.util.List;

/**
 * The rows of one recitation: entry i of durations is the time in ms at which row i ends.
 */
public class MediaQueue {

    private int size;
    private List<String> durations;

    public MediaQueue(int size, List<String> durations) {
        this.size = size;
        this.durations = durations;
    }

    /**
     * The row that a playback position falls in; a position past the last end time stays on the
     * last row.
     */
    public int getRow(int position) {
        for (int row = 0; row < size; row++) {
            if (position < Integer.parseInt(durations.get(row))) {
                return row;
            }
        }
        return size - 1;
    }
}
