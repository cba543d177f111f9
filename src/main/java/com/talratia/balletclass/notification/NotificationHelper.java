/*
 * Builds the media-playback notification: labels and accent color are resolved once at
 * construction, and each build adds previous, play or pause, next and stop actions that fire
 * PendingIntents at PlayerService, while tapping the notification reopens MainActivity.
 */
package com.talratia.balletclass.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.talratia.balletclass.R;
import com.talratia.balletclass.main.MainActivity;
import com.talratia.balletclass.playerservice.PlayerService;

import org.jetbrains.annotations.NotNull;

public class NotificationHelper {

  private final String pauseLabel;
  private final String playLabel;
  private final String stopLabel;
  private final String previousLabel;
  private final String nextLabel;
  private final int color;

  private Context context;

  public NotificationHelper(Context packageContext) {
    context = packageContext;

    pauseLabel = packageContext.getString(R.string.pause);
    playLabel = packageContext.getString(R.string.play);
    stopLabel = packageContext.getString(R.string.stop);
    previousLabel = packageContext.getString(R.string.previous);
    nextLabel = packageContext.getString(R.string.next);

    color = ContextCompat.getColor(packageContext, R.color.primary);
  }

  private PendingIntent createContentIntent() {
    Intent notificationIntent = new Intent(context, MainActivity.class);
    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front instead of stacking a
    // new one.
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return PendingIntent.getActivity(context, 0, notificationIntent, 0);
  }

  public Notification buildNotification(
      @NotNull Track track, @NotNull MediaSessionCompat.Token token, boolean isPlaying) {
    // Explicit checks make a null argument fail here with a clear message rather than inside the
    // builder.
    if (track == null) {
      throw new IllegalArgumentException("null track");
    }
    if (token == null) {
      throw new IllegalArgumentException("null token");
    }
    // Public visibility shows the controls on the lock screen; the media session token links them
    // to the player's session.
    NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(context)
        .setSmallIcon(R.drawable.ic_stat_notification)
        .setWhen(0L)
        .setColor(color)
        .setVisibility(Notification.VISIBILITY_PUBLIC)
        .setDefaults(4)
        .setLargeIcon(track.getArtwork())
        .setContentTitle(track.getTitle())
        .setContentText(track.getArtist())
        .setContentIntent(createContentIntent())
        .setStyle(new android.support.v7.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2).setMediaSession(token))
        .addAction(R.drawable.ic_previous, previousLabel,
            createActionIntent("action_previous"));
    // Only the toggle that applies is added, keeping the action count at four so the compact
    // indices stay valid.
    if (isPlaying) {
      builder.addAction(R.drawable.ic_pause, pauseLabel,
          createActionIntent("action_pause"));
    } else {
      builder.addAction(R.drawable.ic_play, playLabel,
          createActionIntent("action_play"));
    }
    // Action order is previous, play or pause, next, stop, so compact indices 0, 1 and 2 show
    // previous, play or pause and next; stop appears only in the expanded view.
    builder.addAction(R.drawable.ic_next, nextLabel,
        createActionIntent("action_next"))
    .addAction(R.drawable.ic_stop, stopLabel,
        createActionIntent("action_stop"));
    return builder.build();
  }

  /**
   * All intents share request code 0, yet each action string yields a distinct PendingIntent,
   * since intents differing in action do not match; the service receives the action with its start
   * intent.
   */
  PendingIntent createActionIntent(String action) {
    Intent intent = new Intent(context, PlayerService.class);
    intent.setAction(action);
    return PendingIntent.getService(context, 0, intent, 0);
  }
}
