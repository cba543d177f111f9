/*
 * Maps the media session's play, skip and stop commands onto the same Player methods the UI uses.
 */
package com.talratia.balletclass.playerservice;

import android.support.v4.media.session.MediaSessionCompat;

/* Forwards media session transport controls to the player. */
class SessionCallback extends MediaSessionCompat.Callback {

  /**
   * Only play, next, previous and stop are forwarded, so other session commands fall to the base
   * Callback.
   */
  private final PlayerContracts.Player player;

  SessionCallback(PlayerContracts.Player player) {
    this.player = player;
  }

  @Override
  public void onPlay() {
    player.play();
  }

  @Override
  public void onSkipToNext() {
    player.next();
  }

  @Override
  public void onSkipToPrevious() {
    player.previous();
  }

  @Override
  public void onStop() {
    player.stop();
  }
}
