/*
 * Pairs a track with the number of times its base clip repeats; instances come only from create,
 * and only this package can read the count.
 */
package com.talratia.balletclass.playerservice.playback;

import com.talratia.balletclass.data.Track;

public class PlaylistItem {

    private Track track;
    /**
     * The default of 1 is always overwritten by create.
     */
    private int repeatCount = 1;

    private PlaylistItem() {
    }

    public static PlaylistItem create(Track track, int repeatCount) {
        PlaylistItem item = new PlaylistItem();
        item.track = track;
        item.repeatCount = repeatCount;
        return item;
    }

    int getRepeatCount() {
        return repeatCount;
    }

    public Track getTrack() {
        return track;
    }
}
