/*
 * Acts as the data-binding view model and controller for the main player screen. Its constructor
 * binds to PlayerService, and a NullPlayer stands in until onServiceConnected supplies the real
 * player and restorePlayer loads a playlist built from the catalog and the loop counts in
 * preferences. The track duration is counted in seconds, and while the player runs a
 * CountdownTimer polls the player's position on each tick. Views learn of changes through numeric
 * notifyPropertyChanged ids. Ad, purchase and playback callbacks come in through the implemented
 * interfaces, and release() must be called when the host activity is destroyed.
 */
package com.talratia.balletclass.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.databinding.BaseObservable;
import android.os.IBinder;
import android.view.View;

import com.talratia.balletclass.billing.PurchaseManager;
import com.talratia.balletclass.billing.PurchaseObserver;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.data.TrackLibrary;
import com.talratia.balletclass.playerservice.NullPlayer;
import com.talratia.balletclass.playerservice.PlayerContracts;
import com.talratia.balletclass.playerservice.PlayerService;
import com.talratia.balletclass.playerservice.playback.Playback.PlayerState;
import com.talratia.balletclass.playerservice.playback.PlaylistItem;
import com.talratia.balletclass.util.AdListenerAdapter;
import com.talratia.balletclass.util.CountdownTimer;
import com.talratia.balletclass.util.Releasable;
import com.talratia.balletclass.util.TimeFormat;
import com.talratia.balletclass.util.UiHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PlayerPresenter extends BaseObservable implements DialogInterface.OnClickListener, ServiceConnection,
  PurchaseManager.PurchaseListener, AdListenerAdapter.AdListenerCallbacks, Releasable,
  CountdownTimer.TickListener, PlayerContracts.PlaybackListener {

  interface MainView {
    void onSettingsRequested();

    void onPurchased();
    void onPlayerStateChanged();
  }

  /**
   * One instance is kept so that the activity adds and removes the same observer.
   */
  private final PurchaseObserver purchaseObserver = new PurchaseObserver(this);
  private CountdownTimer timer;
  /**
   * Calls made before the service connects are harmless no-ops, and the state reads as
   * UNINITIALIZED.
   */
  private PlayerContracts.Player player = new NullPlayer();
  private Context context;
  private MainView view;
  /**
   * An empty Track lets getTrackTitle work before any track has been loaded.
   */
  private Track currentTrack = new Track();
  private AppPreferences preferences;
  private TrackLibrary catalog;
  private boolean adPlaying;
  private boolean unlocked;
  /**
   * Whole length of the current track in seconds, including its loops. position is the elapsed
   * time in seconds.
   */
  private int duration;
  private int position;

  PlayerPresenter(Context context, MainView view, AppPreferences preferences, TrackLibrary catalog) {
    this.context = context;
    this.view = view;
    this.preferences = preferences;
    this.catalog = catalog;
    // Cached here and changed only by onPremiumGranted.
    unlocked = preferences.isPremium();
    // Binding is asynchronous, so the player is replaced later in onServiceConnected.
    PlayerService.bindToService(context, this);
  }

  private void setAdPlaying(boolean adPlaying) {
    this.adPlaying = adPlaying;
    notifyPropertyChanged(1);
  }

  private PlaylistItem[] toItemArray(ArrayList<PlaylistItem> list) {
    PlaylistItem[] result = new PlaylistItem[list.size()];
    for (int i = 0; i < result.length; i++) {
      result[i] = list.get(i);
    }
    return result;
  }

  private void setPosition(int position) {
    this.position = position;
    notifyPropertyChanged(3);
    notifyPropertyChanged(5);
    notifyPropertyChanged(8);
  }

  private void setCurrentTrack(Track track) {
    currentTrack = track;
    // The duration covers every loop of the track, as counted by TimeFormat.lengthSeconds from the
    // stored loop count.
    duration = TimeFormat.lengthSeconds(track, preferences.getLoops(track));
    // setPosition(0) already notifies properties 5 and 8, and they are notified again below.
    setPosition(0);
    notifyPropertyChanged(5);
    notifyPropertyChanged(11);
    notifyPropertyChanged(8);
    notifyPropertyChanged(9);
  }

  private PlaylistItem[] buildPlaylist() {
    // Users who have not unlocked get only the free tracks.
    Track[] tracks = unlocked ? catalog.getTracks() : catalog.getFreeTracks();
    ArrayList<PlaylistItem> list = new ArrayList<>(tracks.length);
    for(Track track : tracks) {
      int loops = preferences.getLoops(track);
      // Tracks set to zero loops are left out, and an empty playlist makes the controller use a
      // StubPlayer, which reports that no tracks are available.
      if(loops > 0) {
        list.add(PlaylistItem.create(track, loops));
      }
    }
    return toItemArray(list);
  }

  private void cancelTimer() {
    if(timer != null) {
      timer.release();
    }
    // timer always ends up null, so a later start creates a new timer.
    timer = null;
  }

  private void startTimer() {
    // The countdown runs for the full track duration in milliseconds, for example 90 seconds gives
    // 90000 ms, and each tick refreshes the position.
    timer = new CountdownTimer(this, TimeUnit.SECONDS.toMillis(duration));
    timer.start();
  }

  @Override
  public void release() {
    // After this the controller falls back to its empty listener, and the presenter's references
    // are cleared, so no further view callbacks may arrive.
    context.unbindService(this);
    player.setListener(null);
    view = null;
    preferences = null;
    catalog = null;
    context = null;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // The controller already reports the position in whole seconds.
    setPosition(player.getPosition());
  }

  @Override
  public void onFinished() {
    cancelTimer();
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Used as the click listener of the go-to-settings dialog shown in onNoTracksAvailable.
    view.onSettingsRequested();
  }

  public void onPlayClicked(View v) {
    // PLAYING pauses the player, and every other state, including paused, stopped and
    // UNINITIALIZED, calls play.
    if(PlayerState.PLAYING == player.getState()) {
      cancelTimer();
      player.pause();
      view.onPlayerStateChanged();
    } else {
      player.play();
      // The position is refreshed at once, so the UI need not wait for the first tick.
      setPosition(player.getPosition());
      startTimer();
    }
    notifyPropertyChanged(7);
  }

  public void onStopClicked(View v) {
    // UNINITIALIZED is not STOPPED, so stop() is still sent to a player that has never started.
    if(PlayerState.STOPPED != player.getState()) {
      cancelTimer();
      player.stop();
      setPosition(0);
      view.onPlayerStateChanged();
    }
    notifyPropertyChanged(7);
  }

  public void onPreviousClicked(View v) {
    player.previous();
  }

  public void onNextClicked(View v) {
    player.next();
  }

  public void onEndClicked(View v) {
    player.stop();
    view.onSettingsRequested();
  }

  /**
   * The timer runs only while the host is in the foreground, and onHostResume restarts it if the
   * player is still playing.
   */
  void onHostPause() {
    cancelTimer();
  }

  void onHostResume() {
    cancelTimer();
    if(player.isPlaying()) {
      startTimer();
    }
  }

  void stopPlayback() {
    // A null View is fine because onStopClicked never reads it.
    onStopClicked(null);
  }

  void restorePlayer() {
    // Runs on connect, on return from settings and after a premium grant, and each call replaces
    // the controller's playback, so the current position is lost.
    player.setPlaylist(buildPlaylist(), preferences.isLoopPlaylist());
    player.setSoundsEnabled(preferences.isEndSongNotification());
    player.setListener(this);

    // The value is a track number, and 0 means no current track, which is also what NullPlayer
    // returns.
    int currentItem = player.getCurrentItem();
    if(currentItem == 0) {
      setCurrentTrack(new Track()); // reset view model
    } else {
      setCurrentTrack(catalog.findTrackById(currentItem));
    }
  }

  public boolean isAdPlaying() {
    // Once unlocked, ads never count as playing.
    return !unlocked && adPlaying;
  }

  public boolean isPlaying() {
    return player.isPlaying();
  }

  public String getTrackTitle() {
    return currentTrack.getTitle();
  }

  public int getDuration() {
    return duration;
  }

  public String getElapsedText() {
    return TimeFormat.formatSeconds(position);
  }

  public int getPosition() {
    return position;
  }

  public String getRemainingText() {
    // For example, a duration of 120 and a position of 45 show 75 seconds remaining.
    return TimeFormat.formatSeconds(duration - position);
  }

  // Ad listener methods
  @Override
  public void onAdLoaded() {
    setAdPlaying(true);
  }

  @Override
  public void onAdFailed() {
    setAdPlaying(false);
  }

  // ServiceConnection methods
  @Override
  public void onServiceConnected(ComponentName component, IBinder service) {
    // The cast works because the binder is PlayerService's in-process LocalBinder.
    player = ((PlayerService.LocalBinder)service).getPlayer();
    restorePlayer();
  }

  @Override
  public void onServiceDisconnected(ComponentName component) {
    // ignore
  }

  PurchaseObserver getPurchaseObserver() {
    return purchaseObserver;
  }

  // PurchaseListener methods
  @Override
  public void onProductPurchased(String productId) {
    // ignore
  }

  @Override
  public void onBillingReady(com.anjlab.android.iab.v3.BillingProcessor processor) {
    // ignore
  }

  public void onBillingUpdated() {
    // ignore
  }

  @Override
  public void onPremiumGranted() {
    // The view is told first so it can drop ads, then the full catalog replaces the free playlist
    // once playback has stopped.
    view.onPurchased();
    unlocked = true;
    stopPlayback();
    restorePlayer();
    notifyPropertyChanged(1);
  }

  // PlaybackListener methods
  @Override
  public void onTrackChanged(Track track) {
    // A track change resets the position, and the timer restarts only if the player is playing.
    setCurrentTrack(track);
    cancelTimer();
    if(player.isPlaying()) {
      startTimer();
    }
  }

  @Override
  public void onPlaybackStopped() {
    notifyPropertyChanged(7);
    view.onPlayerStateChanged();
  }

  @Override
  public void onNoTracksAvailable() {
    // A click in the dialog reaches onClick, which asks the view to open settings.
    UiHelper.showGoToSettingsDialog(context, this);
  }

}
