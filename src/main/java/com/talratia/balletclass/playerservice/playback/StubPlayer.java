/*
 * Stands in where no real playlist exists: state stays UNINITIALIZED, position stays 0, and the
 * current item is an empty track with a repeat count of 0.
 */
package com.talratia.balletclass.playerservice.playback;

import com.talratia.balletclass.data.Track;

/**
 * Player that produces no audio. Only play, previous and next do anything, and they only report to
 * the callback that no tracks are available.
 */
public class StubPlayer implements Playback {

    /**
     * Shared by all instances and returned from getCurrentItem, so callers get an item rather than
     * null.
     */
    private static final PlaylistItem emptyItem = PlaylistItem.create(new Track(), 0);
    private Callback callback;

    public StubPlayer(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void release() {
        callback = null;
    }

    @Override
    public void setListener(PlayerListener listener) {

    }

    @Override
    public void setLooping(boolean loop) {

    }

    @Override
    public void play() {
        callback.onNoTracksAvailable();
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {

    }

    @Override
    public void previous() {
        callback.onNoTracksAvailable();
    }

    @Override
    public void next() {
        callback.onNoTracksAvailable();
    }

    @Override
    public PlayerState getState() {
        return PlayerState.UNINITIALIZED;
    }

    @Override
    public PlaylistItem getCurrentItem() {
        return emptyItem;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    /**
     * Receives the report from play, previous and next.
     */
    public interface Callback {
        void onNoTracksAvailable();
    }
}
