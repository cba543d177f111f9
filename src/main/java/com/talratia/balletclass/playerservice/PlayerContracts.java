/*
 * The contracts between the presenter, the service and its controller. PlayerController implements
 * Player and calls ServiceHost to go into or out of the foreground, and the presenter implements
 * PlaybackListener. NullPlayer also implements Player.
 */
package com.talratia.balletclass.playerservice;

import android.app.Notification;

import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.playerservice.playback.Playback.PlayerState;
import com.talratia.balletclass.playerservice.playback.PlaylistItem;

public interface PlayerContracts {
  /* Lets the player start and stop the service's foreground notification. */
  interface ServiceHost {
    void stopForegroundNotification();
    void startForegroundNotification(Notification notification);
  }

  /* Receive callbacks from the player as tracks change and playback stops. */
  interface PlaybackListener {
    void onTrackChanged(Track currentTrack);
    void onPlaybackStopped();
    void onNoTracksAvailable();
  }

  /* Control a player. */
  interface Player {
    void setListener(PlaybackListener listener);
    void setSoundsEnabled(boolean enabled);
    void setPlaylist(PlaylistItem[] items, boolean loopPlaylist);

    void play();
    void pause();
    void stop();
    void next();
    void previous();

    boolean isPlaying();
    PlayerState getState();
    /**
     * Returns the current track's number, and 0 means there is no track.
     */
    int getCurrentItem();
    /**
     * The position in whole seconds, which PlayerController rounds from milliseconds.
     */
    int getPosition();
  }
}
