/*
 * Drives an AudioPlayer over a three-item playlist under Robolectric, recording every MediaPlayer
 * it creates and logging its listener callbacks as strings. The idle times on the main looper
 * assume intro and outro parts of 2000 ms and base parts of 4000 ms, so a track with count n ends
 * after 4000 + 4000·n ms. Each test checks one rule of the part chain by reading the created
 * players, the current item, the state and the event log together.
 */
package com.talratia.balletclass.playerservice.playback;

import android.media.MediaPlayer;

import com.talratia.balletclass.BalletClassApp;
import com.talratia.balletclass.Host;
import com.talratia.balletclass.R;
import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.data.TrackLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** AudioPlayer's chain of parts and its wrap-around. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    /**
     * Filled by the ShadowMediaPlayer create listener, so its order is the order in which the
     * player built its parts; each test gets a new instance, so it starts empty.
     */
    private final List<MediaPlayer> created = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private TrackLibrary library;
    private AudioPlayer player;

    @Before
    public void setUp() {
        BalletClassApp app = (BalletClassApp) RuntimeEnvironment.getApplication();
        Host.registerSounds(app);
        library = app.getTrackLibrary();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created.add(mediaPlayer));
        // Repeat counts 0, 3 and 1 for tracks 1 to 3 give a zero-count case, a multi-base case and
        // the short last track that the end-of-playlist test uses.
        player = new AudioPlayer(app, new PlaylistItem[] {
                PlaylistItem.create(library.findTrackById(1), 0),
                PlaylistItem.create(library.findTrackById(2), 3),
                PlaylistItem.create(library.findTrackById(3), 1)});
        player.setListener(new Playback.PlayerListener() {
            @Override
            public void onTrackChanged(Track track) {
                events.add("track " + track.getNumber());
            }

            @Override
            public void onTrackFinished() {
                events.add("finished");
            }

            @Override
            public void onStopped() {
                events.add("stopped");
            }
        });
    }

    @Test
    public void aTrackIsItsIntroBaseRepeatCountTimesAndOutro() {
        player.next();
        // Playing track 2 with count 3 builds all five parts up front: the intro at index 0, the
        // base at 1 to 3 and the outro at 4.
        player.play();
        assertEquals(5, created.size());
        assertEquals(R.raw.track_intro, shadowOf(created.get(0)).getSourceResId());
        assertEquals(R.raw.track_base, shadowOf(created.get(3)).getSourceResId());
        assertEquals(R.raw.track_outro, shadowOf(created.get(4)).getSourceResId());
        // 15999 ms is 1 ms before the 2000 + 12000 + 2000 = 16000 ms end of track 2, so the item
        // must not have advanced yet.
        ShadowLooper.idleMainLooper(2000 + 3 * 4000 + 1999, TimeUnit.MILLISECONDS);
        assertEquals(2, player.getCurrentItem().getTrack().getNumber());
        ShadowLooper.idleMainLooper(2, TimeUnit.MILLISECONDS);
        assertEquals(3, player.getCurrentItem().getTrack().getNumber());
        // next() itself reports track 2; reaching the end reports finished and then the change to
        // track 3.
        assertEquals("[track 2, finished, track 3]", events.toString());
        assertEquals(Playback.PlayerState.PLAYING, player.getState());
    }

    @Test
    public void aZeroCountPlaysIntroAndOutroOnly() {
        player.play();
        assertEquals(2, created.size());
        // Intro plus outro is 2000 + 2000 = 4000 ms, so 1 ms more moves playback on to track 2.
        ShadowLooper.idleMainLooper(4001, TimeUnit.MILLISECONDS);
        assertEquals(2, player.getCurrentItem().getTrack().getNumber());
    }

    @Test
    public void previousAndNextWrapAroundWithoutPreparingAStoppedPlayer() {
        // From the first item, previous wraps to the last and next wraps back to the first, and
        // neither builds a MediaPlayer or leaves UNINITIALIZED.
        player.previous();
        assertEquals(3, player.getCurrentItem().getTrack().getNumber());
        player.next();
        assertEquals(1, player.getCurrentItem().getTrack().getNumber());
        assertEquals(Playback.PlayerState.UNINITIALIZED, player.getState());
        assertTrue(created.isEmpty());
        assertEquals("[track 3, track 1]", events.toString());
    }

    @Test
    public void theLastTrackEndsPlaybackWhenNotLooping() {
        player.previous();
        player.play();
        // Track 3 with count 1 lasts 2000 + 4000 + 2000 = 8000 ms; after that the player stops,
        // returns to UNINITIALIZED and sits on track 1 again.
        ShadowLooper.idleMainLooper(8001, TimeUnit.MILLISECONDS);
        assertEquals(Playback.PlayerState.UNINITIALIZED, player.getState());
        assertEquals(1, player.getCurrentItem().getTrack().getNumber());
        assertTrue(events.contains("stopped"));
    }
}
