/*
 * A started and bound service that owns one PlayerController for its whole life. bindToService
 * starts the service before binding, and LocalBinder hands the controller to in-process clients.
 * Intents that reach onStartCommand are turned into controller actions, and the controller drives
 * the foreground state through the ServiceHost methods.
 */
package com.talratia.balletclass.playerservice;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;

import com.talratia.balletclass.BalletClassApp;

public class PlayerService extends Service implements PlayerContracts.ServiceHost {

  public static void bindToService(Context context, ServiceConnection callback) {
    Intent intent = new Intent(context, PlayerService.class);
    // Starting the service before binding keeps it alive after the activity unbinds, so playback
    // can go on.
    context.startService(intent);
    context.bindService(intent, callback, Context.BIND_IMPORTANT);
  }

  private final LocalBinder binder = new LocalBinder();
  private PlayerController controller;

  @Override
  public void stopForegroundNotification() {
    stopForeground(true);
  }

  @Override
  public void startForegroundNotification(Notification notification) {
    // Id 1 is the one PlayerController uses to update the notification.
    startForeground(1, notification);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  public class LocalBinder extends Binder {
    public PlayerContracts.Player getPlayer() {
      // Null before onCreate and after onDestroy.
      return controller;
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    BalletClassApp app = (BalletClassApp) getApplication();
    Bitmap artwork = app.getNotificationCover();
    controller = new PlayerController(this, this, artwork);
  }

  @Override
  public void onDestroy() {
    controller.release();
    controller = null;
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // The intent could be null if the service is restarted.
    if(intent != null) {
      String action = intent.getAction();

      controller.handleAction(action);
    }

    // With START_STICKY the service is restarted with a null intent, which is handled above.
    return START_STICKY;
  }

  /* Called when the user swipes the app away from the recent-apps list. */
  @Override
  public void onTaskRemoved(Intent rootIntent) {
    // Stopping also takes the service out of the foreground and removes its notification.
    controller.stop();
    super.onTaskRemoved(rootIntent);
  }

}
