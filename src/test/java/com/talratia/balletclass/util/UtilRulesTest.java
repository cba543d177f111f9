/*
 * Checks three helpers: TimeFormat's minute-and-second text and track length, CountdownTimer's
 * last tick and finish, and UiHelper's two selection checks over AppPreferences.
 */
package com.talratia.balletclass.util;

import com.talratia.balletclass.BalletClassApp;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.data.TrackLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/** The time format, the countdown's end and the selection checks over all tracks or the free ones. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    private final BalletClassApp app = (BalletClassApp) RuntimeEnvironment.getApplication();

    @Test
    public void timesAreMinutesAndSecondsOfIntroBaseTimesCountAndOutro() {
        Track track = app.getTrackLibrary().findTrackById(1);
        // 125 s is 2 min 5 s, with each part padded to two digits.
        assertEquals("02:05", TimeFormat.formatSeconds(125));
        // Track 1 at count 3 is 16 s, and at count 1 the settings screen shows 00:08; that gives 4
        // s for intro and outro together plus 4 s per repetition.
        assertEquals("00:16", TimeFormat.formatLength(track, 3));
        assertEquals(16, TimeFormat.lengthSeconds(track, 3));
    }

    @Test
    public void theCountdownTicksDownToZeroThenFinishes() throws InterruptedException {
        // Callbacks may arrive on another thread while the test waits on the latch for onFinished,
        // for at most 5 s, so the list is copy-on-write.
        final List<String> calls = new CopyOnWriteArrayList<>();
        final CountDownLatch finished = new CountDownLatch(1);
        CountdownTimer timer = new CountdownTimer(new CountdownTimer.TickListener() {
            @Override
            public void onTick(long remaining) {
                calls.add("tick " + remaining);
            }

            @Override
            public void onFinished() {
                calls.add("finished");
                finished.countDown();
            }
        }, 1000);
        timer.start();
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        timer.release();
        // Only the first two calls are checked: the last tick reports 0 remaining and comes before
        // onFinished.
        assertEquals("[tick 0, finished]", calls.subList(0, 2).toString());
    }

    @Test
    public void theSelectionChecksCountAllTracksOrOnlyTheFreeOnes() {
        AppPreferences preferences = new AppPreferences(app);
        TrackLibrary library = app.getTrackLibrary();
        for (Track track : library.getTracks()) {
            // Only the non-free tracks get a count, so the check over all tracks passes and the
            // free-only check fails.
            preferences.setLoops(track, track.isFree() ? 0 : 1);
        }
        assertTrue(UiHelper.hasSelectedSongs(preferences, library));
        assertFalse(UiHelper.hasSelectedFreeSongs(preferences, library));
    }
}
