/*
 * Contract shared by the players: transport controls, a listener for track changes, finished
 * tracks and stops, and the PlayerState values that the controls move between. Implementations are
 * freed through Releasable.
 */
package com.talratia.balletclass.playerservice.playback;

import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.util.Releasable;

public interface Playback extends Releasable {

    void setListener(PlayerListener listener);

    void setLooping(boolean loop);

    void play();

    void pause();

    void stop();

    void previous();

    void next();

    PlayerState getState();

    PlaylistItem getCurrentItem();

    long getPosition();

    interface PlayerListener {
        void onTrackChanged(Track track);

        void onTrackFinished();

        void onStopped();
    }

    enum PlayerState {
        UNINITIALIZED, PLAYING, STOPPED, PAUSED
    }
}
