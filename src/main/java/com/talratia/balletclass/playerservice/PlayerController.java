/*
 * Implements Player inside the service. It owns a Playback that each setPlaylist replaces: an
 * AudioPlayer when there are tracks, or a StubPlayer when the list is empty. Playback events go on
 * to the current PlaybackListener, and the bell sound plays at the end of each track when sounds
 * are enabled. The foreground notification follows the state: play starts it, pause and track
 * changes refresh it, and stop removes it. Commands come from the bound presenter, from
 * notification intents through handleAction and from the media session through SessionCallback.
 */
package com.talratia.balletclass.playerservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import com.talratia.balletclass.R;
import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.notification.NotificationHelper;
import com.talratia.balletclass.notification.TrackInfo;
import com.talratia.balletclass.playerservice.playback.AudioPlayer;
import com.talratia.balletclass.playerservice.playback.Playback;
import com.talratia.balletclass.playerservice.playback.Playback.PlayerState;
import com.talratia.balletclass.playerservice.playback.PlaylistItem;
import com.talratia.balletclass.playerservice.playback.StubPlayer;
import com.talratia.balletclass.util.Releasable;

/* Ties the playback to the notifications and the media session. */
class PlayerController implements Releasable, StubPlayer.Callback, Playback.PlayerListener, PlayerContracts.Player {

  private static final String TAG = PlayerController.class.getSimpleName();

  private final NotificationHelper notificationHelper;
  private final NotificationManager notificationManager;
  private final TrackInfo trackInfo;
  private final MediaSessionCompat mediaSession;

  private Context context;
  private PlayerContracts.ServiceHost serviceHost;
  private SoundEffect soundEffect;
  /**
   * Never null: setListener(null) puts in a fresh empty listener, so callbacks need no checks.
   */
  private PlayerContracts.PlaybackListener playbackListener = createEmptyListener();
  /**
   * Null until the first setPlaylist and again after release, and only isPlaying, getState and
   * release check for that.
   */
  private Playback player;
  private boolean soundsEnabled;

  PlayerController(Context context, PlayerContracts.ServiceHost host, Bitmap artwork) {
    this.context = context;
    soundEffect = new SoundEffect(context, R.raw.bells);
    serviceHost = host;
    // The bell plays at full volume instead of SoundEffect's default of 0.5.
    soundEffect.setVolume(1.0f);
    trackInfo = new TrackInfo(context.getString(R.string.notification_message), artwork);
    notificationHelper = new NotificationHelper(context);
    notificationManager = createNotificationManager(context);
    mediaSession = createMediaSession();
  }

  private NotificationManager createNotificationManager(Context context) {
    return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  private Notification buildNotification(Track track) {
    trackInfo.setMetadata(track);
    // The notification shows a playing or paused form based on the current state.
    boolean playing = PlayerState.PLAYING == player.getState();
    return notificationHelper.buildNotification(trackInfo, mediaSession.getSessionToken(), playing);
  }

  private MediaSessionCompat createMediaSession() {
    ComponentName component = new ComponentName(context, MediaButtonReceiver.class);
    // MediaButtonReceiver is given as the media-button component.
    MediaSessionCompat mediaSession = new MediaSessionCompat(context, TAG, component, null);
    mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS | MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
    mediaSession.setCallback(new SessionCallback(this));
    // The session has to be active to receive transport controls and media buttons.
    mediaSession.setActive(true);
    return mediaSession;
  }

  private PlayerContracts.PlaybackListener createEmptyListener() {
    return new PlayerContracts.PlaybackListener() {
      @Override
      public void onTrackChanged(Track currentTrack) {
        // ignore
      }

      @Override
      public void onPlaybackStopped() {
        // ignore
      }

      @Override
      public void onNoTracksAvailable() {
        // ignore
      }
    };
  }

  private void updateNotification() {
    PlaylistItem currentItem = player.getCurrentItem();
    Track track = currentItem.getTrack();
    // Id 1 matches the startForeground id in PlayerService, so this replaces the foreground
    // notification.
    notificationManager.notify(1, buildNotification(track));
  }

  void handleAction(String action) {
    // A null action ignores the call, and so does an unknown string, because the switch has no
    // default branch.
    if(action == null) {
      return;
    }
    switch (action) {
      case "action_previous":
        previous();
        break;
      case "action_next":
        next();
        break;
      case "action_play":
        play();
        break;
      case "action_pause":
        pause();
        break;
      case "action_stop":
        stop();
        break;
    }
  }

  @Override
  public void release() {
    soundEffect.release();
    soundEffect = null;
    mediaSession.release();
    if(player != null) {
      player.release();
    }
    player = null;
    serviceHost = null;
  }

  @Override
  public void setListener(PlayerContracts.PlaybackListener listener) {
    if(listener == null) {
      playbackListener = createEmptyListener();
    } else {
      playbackListener = listener;
    }
  }

  @Override
  public void setSoundsEnabled(boolean enabled) {
    soundsEnabled = enabled;
  }

  @Override
  public void setPlaylist(PlaylistItem[] tracks, boolean loopPlaylist) {
    // The old playback is released before it is replaced, so its state and position are lost.
    if (player != null) {
      player.release();
    }

    if (tracks.length <= 0) {
      // With no tracks, a StubPlayer reports back through this controller's StubPlayer.Callback.
      player = new StubPlayer(this);
    } else {
      player = new AudioPlayer(context, tracks);
    }

    player.setListener(this);
    player.setLooping(loopPlaylist);
  }

  @Override
  public void play() {
    player.play();
    // The service goes into the foreground only if play() really reached PLAYING.
    if (PlayerState.PLAYING == player.getState()) {
      PlaylistItem currentItem = player.getCurrentItem();
      Track currentTrack = currentItem.getTrack();
      serviceHost.startForegroundNotification(buildNotification(currentTrack));
    }
  }

  @Override
  public void pause() {
    player.pause();
    // Pausing keeps the notification and only redraws it in its paused form.
    updateNotification();
  }

  @Override
  public void stop() {
    player.stop();
    // Leaving the foreground also removes the notification.
    serviceHost.stopForegroundNotification();
  }

  @Override
  public void next() {
    player.next();
  }

  @Override
  public void previous() {
    player.previous();
  }

  @Override
  public boolean isPlaying() {
    // Null-safe because the presenter can ask before any playlist has been set.
    return player != null && PlayerState.PLAYING == player.getState();
  }

  @Override
  public PlayerState getState() {
    return player == null ? PlayerState.UNINITIALIZED : player.getState();
  }

  @Override
  public int getCurrentItem() {
    return player.getCurrentItem().getTrack().getNumber();
  }

  @Override
  public int getPosition() {
    // Milliseconds are rounded to the nearest second: 1499 gives 1 and 1500 gives 2.
    return (int) ((player.getPosition() + 500L) / 1000L);
  }

  @Override
  public void onTrackFinished() {
    if(soundsEnabled) {
      // The bell plays only when setSoundsEnabled(true) was called, which the presenter bases on
      // the end-of-song setting.
      soundEffect.playSound();
    }
  }

  @Override
  public void onStopped() {
    playbackListener.onPlaybackStopped();
  }

  @Override
  public void onNoTracksAvailable() {
    playbackListener.onNoTracksAvailable();
  }

  @Override
  public void onTrackChanged(Track track) {
    playbackListener.onTrackChanged(track);
    // The notification is refreshed only while playing, so a track change while stopped does not
    // post one.
    if(isPlaying()) {
      updateNotification();
    }
  }

}
