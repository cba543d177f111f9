package com.talratia.balletclass.playerservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.SystemClock;

import com.talratia.balletclass.BalletClassApp;
import com.talratia.balletclass.Host;
import com.talratia.balletclass.R;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.databinding.ActivityMainBinding;
import com.talratia.balletclass.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Play and pause, the time, previous / next / stop, the end of a track. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private BalletClassApp app;
    private AppPreferences preferences;
    private ActivityController<MainActivity> screen;
    private MainActivity activity;
    private ActivityMainBinding binding;
    private PlayerController controller;

    @Before
    public void setUp() {
        app = (BalletClassApp) RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(app);
        for (Track track : app.getTrackLibrary().getTracks()) {
            preferences.setLoops(track, 0);
        }
        // Track 1: 2 s intro, 2 x 4 s base, 2 s outro; track 3: 2 + 4 + 2 s.
        preferences.setLoops(app.getTrackLibrary().findTrackById(1), 2);
        preferences.setLoops(app.getTrackLibrary().findTrackById(3), 1);
    }

    private void open() {
        screen = Host.screen(MainActivity.class);
        activity = screen.get();
        binding = Host.binding(activity);
        controller = (PlayerController) ((PlayerService.LocalBinder) Host.service.onBind(null)).getPlayer();
    }

    private void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private Notification foregroundNotification() {
        return shadowOf(Host.service).getLastForegroundNotification();
    }

    private String title() {
        return binding.trackTitle.getText().toString();
    }

    @Test
    public void playPlaysIntroBaseTimesCountAndOutroThenPauseHolds() {
        open();
        binding.playPauseButton.performClick();
        Host.idle();
        assertTrue(controller.isPlaying());
        assertEquals(R.drawable.pause_big_selector, shadowOf(binding.playPauseButton.getDrawable()).getCreatedFromResId());
        Notification notification = foregroundNotification();
        assertEquals(4, notification.actions.length);
        assertEquals("Pause", notification.actions[1].title.toString());
        assertEquals("Pliés", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        advance(11900);
        assertEquals("Pliés", title());
        advance(200);
        assertEquals("Dégagés", title());
        assertEquals("00:08", binding.remainingTime.getText().toString());

        binding.playPauseButton.performClick();
        Host.idle();
        assertFalse(controller.isPlaying());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Play", shadowOf(manager).getNotification(1).actions[1].title.toString());
        advance(10000);
        assertEquals("Dégagés", title());
    }

    @Test
    public void theTimeFollowsThePlayingPositionEachSecond() throws InterruptedException {
        open();
        binding.playPauseButton.performClick();
        advance(3000);
        awaitProgress(3);
        assertEquals(12, binding.progressBar.getMax());
        assertEquals(3, binding.progressBar.getProgress());
        assertEquals("00:03", binding.elapsedTime.getText().toString());
        assertEquals("00:09", binding.remainingTime.getText().toString());

        screen.pause().resume();
        advance(2000);
        awaitProgress(5);
        assertEquals("00:05", binding.elapsedTime.getText().toString());
    }

    private void awaitProgress(int seconds) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (binding.progressBar.getProgress() != seconds && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            Host.idle();
        }
    }

    @Test
    public void previousNextAndStopFromTheScreen() {
        open();
        binding.forwardButton.performClick();
        Host.idle();
        assertEquals("Dégagés", title());
        assertEquals("00:08", binding.remainingTime.getText().toString());
        binding.previousButton.performClick();
        Host.idle();
        assertEquals("Pliés", title());
        assertEquals("00:12", binding.remainingTime.getText().toString());
        binding.previousButton.performClick();
        Host.idle();
        assertEquals("Dégagés", title());

        binding.playPauseButton.performClick();
        advance(3000);
        binding.rewindButton.performClick();
        Host.idle();
        assertFalse(controller.isPlaying());
        assertTrue(shadowOf(Host.service).isForegroundStopped());
        assertEquals("00:00", binding.elapsedTime.getText().toString());
        assertEquals(R.drawable.play_big_selector, shadowOf(binding.playPauseButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pausedTrackSkippedWithNextPlaysAgain() {
        open();
        binding.playPauseButton.performClick();
        binding.playPauseButton.performClick();
        binding.forwardButton.performClick();
        binding.playPauseButton.performClick();
        Host.idle();
        assertTrue(controller.isPlaying());
        assertEquals("Dégagés", title());
    }

    @Test
    public void notificationActionsAndMediaSessionControlThePlayer() {
        open();
        binding.playPauseButton.performClick();
        Host.idle();
        Notification notification = foregroundNotification();
        Intent next = shadowOf(notification.actions[2].actionIntent).getSavedIntent();
        Host.service.onStartCommand(next, 0, 1);
        Host.idle();
        assertEquals("Dégagés", title());
        Intent pause = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        Host.service.onStartCommand(pause, 0, 2);
        assertFalse(controller.isPlaying());
        Intent previous = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        Host.service.onStartCommand(previous, 0, 3);
        Host.idle();
        assertEquals("Pliés", title());
        Host.service.onStartCommand(new Intent(app, PlayerService.class).setAction("action_play"), 0, 4);
        assertTrue(controller.isPlaying());
        Intent stop = shadowOf(notification.actions[3].actionIntent).getSavedIntent();
        Host.service.onStartCommand(stop, 0, 5);
        assertFalse(controller.isPlaying());
        assertTrue(shadowOf(Host.service).isForegroundStopped());

        // The callback that the session registered with the framework's MediaSession, which
        // Robolectric does not reach through a MediaController.
        android.support.v4.media.session.MediaSessionCompat session = ReflectionHelpers.getField(controller, "mediaSession");
        Object handler = ReflectionHelpers.getField(session.getMediaSession(), "mCallback");
        android.media.session.MediaSession.Callback callback = ReflectionHelpers.getField(handler, "mCallback");
        callback.onSkipToNext();
        Host.idle();
        assertEquals("Dégagés", title());
        callback.onPlay();
        Host.idle();
        assertTrue(controller.isPlaying());
        Host.service.onTaskRemoved(null);
        assertFalse(controller.isPlaying());
    }

    private boolean bellsPlayed() {
        SoundPool pool = ReflectionHelpers.getField(ReflectionHelpers.getField(controller, "soundEffect"), "soundPool");
        return shadowOf(pool).wasResourcePlayed(R.raw.bells);
    }

    @Test
    public void endOfTheLastTrackRingsAndStartsThePlaylistAgainWhenLooping() {
        open();
        binding.forwardButton.performClick();
        binding.playPauseButton.performClick();
        advance(8100);
        assertEquals("Pliés", title());
        assertTrue(controller.isPlaying());
        assertTrue(bellsPlayed());
    }

    @Test
    public void endOfTheLastTrackStopsSilentlyWithoutLoopingOrBell() {
        preferences.setLoopPlaylist(false);
        preferences.setEndSongNotification(false);
        open();
        binding.forwardButton.performClick();
        binding.playPauseButton.performClick();
        advance(8100);
        assertFalse(controller.isPlaying());
        assertFalse(bellsPlayed());
        assertEquals(R.drawable.play_big_selector, shadowOf(binding.playPauseButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTrackEndingAfterTheScreenClosedLeavesTheScreenAlone() {
        preferences.setLoopPlaylist(false);
        open();
        binding.forwardButton.performClick();
        binding.playPauseButton.performClick();
        screen.pause().stop().destroy();
        advance(8100);
        assertFalse(controller.isPlaying());
    }

    @Test
    public void playWithNoTrackSelectedLeadsToSettingsAndBackRebuildsThePlaylist() {
        preferences.setLoops(app.getTrackLibrary().findTrackById(1), 0);
        preferences.setLoops(app.getTrackLibrary().findTrackById(3), 0);
        open();
        binding.playPauseButton.performClick();
        Host.idle();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.talratia.balletclass.settings.SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(10, settings.requestCode);

        preferences.setLoops(app.getTrackLibrary().findTrackById(2), 1);
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null);
        Host.idle();
        assertEquals("Tendus", title());
        binding.playPauseButton.performClick();
        assertTrue(controller.isPlaying());
    }

    @Test
    public void aRestartOrAnUnknownActionLeavesThePlayerAsItIs() {
        open();
        binding.playPauseButton.performClick();
        assertEquals(android.app.Service.START_STICKY, Host.service.onStartCommand(null, 0, 1));
        controller.handleAction(null);
        controller.handleAction("action_unknown");
        Host.idle();
        assertTrue(controller.isPlaying());
        assertEquals("Pliés", title());
    }
}
