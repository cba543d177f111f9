package com.talratia.balletclass.data;

import com.talratia.balletclass.BalletClassApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** The free tracks and the preferences' defaults. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    private final BalletClassApp app = (BalletClassApp) RuntimeEnvironment.getApplication();

    @Test
    public void theFirstFiveTracksAreFree() {
        Track[] free = app.getTrackLibrary().getFreeTracks();
        assertEquals(5, free.length);
        assertEquals(5, free[4].getNumber());
        assertFalse(app.getTrackLibrary().findTrackById(6).isFree());
    }

    @Test
    public void aNewUserLoopsEachTrackOnceAndHasEverySwitchOn() {
        AppPreferences preferences = new AppPreferences(app);
        assertArrayEquals(new int[] {1, 1, 1, 1, 1, 1, 1}, preferences.getLoopsForTracks(app.getTrackLibrary().getTracks()));
        assertTrue(preferences.isLoopPlaylist() && preferences.isEndSongNotification() && preferences.isShowRateDialog());
        assertFalse(preferences.isPremium());
        assertEquals(0, preferences.getLastDialog());
    }
}
