/*
 * A null Player used by the presenter until the service connects: every command does nothing, and
 * the queries report not playing, UNINITIALIZED, item 0 and position 0, so callers need no null
 * checks.
 */
package com.talratia.balletclass.playerservice;

import com.talratia.balletclass.playerservice.playback.Playback.PlayerState;
import com.talratia.balletclass.playerservice.playback.PlaylistItem;

public class NullPlayer implements PlayerContracts.Player {

  @Override
  public void setListener(PlayerContracts.PlaybackListener listener) {
    // no op
  }

  @Override
  public void setSoundsEnabled(boolean enabled) {
  }

  @Override
  public void setPlaylist(PlaylistItem[] items, boolean loopPlaylist) {
    // no op
  }

  @Override
  public void play() {
    // no op
  }

  @Override
  public void pause() {
    // no op
  }

  @Override
  public void stop() {
    // no op
  }

  @Override
  public void next() {
    // no op
  }

  @Override
  public void previous() {
    // no op
  }

  @Override
  public boolean isPlaying() {
    return false;
  }

  @Override
  public PlayerState getState() {
    return PlayerState.UNINITIALIZED;
  }

  @Override
  public int getCurrentItem() {
    // restorePlayer reads 0 as no current track and resets the view model.
    return 0;
  }

  @Override
  public int getPosition() {
    return 0;
  }

}
