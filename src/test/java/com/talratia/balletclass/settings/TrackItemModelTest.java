/*
 * Tests TrackItemModel's bounds on a row's repetition count. The callbacks object returns the
 * count field from getRepeatCount and records every value reported through onRepeatChanged.
 */
package com.talratia.balletclass.settings;

import com.talratia.balletclass.BalletClassApp;
import com.talratia.balletclass.data.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** A row's count stays within 0..11 and only a change is reported. */
@RunWith(RobolectricTestRunner.class)
public class TrackItemModelTest {

    private final List<Integer> stored = new ArrayList<>();
    private int count;

    private final TrackItemModel model = new TrackItemModel(new TrackItemModel.TrackCallbacks() {
        @Override
        public void onTrackSelected(Track track) {
        }

        @Override
        public void onRepeatChanged(Track track, int newCount) {
            stored.add(newCount);
        }

        @Override
        public int getRepeatCount(Track track) {
            return count;
        }
    });

    @Test
    public void theCountStaysWithinZeroAndEleven() {
        Track track = ((BalletClassApp) RuntimeEnvironment.getApplication()).getTrackLibrary().findTrackById(1);
        count = 0;
        // setTrack takes its starting count from getRepeatCount, so count is set before each call.
        model.setTrack(track);
        model.onDecrementClick(null);
        assertEquals("0", model.getCountText());
        count = 10;
        model.setTrack(track);
        // From 10, the first press reaches 11 and is reported; the second is clamped and not
        // reported, just as the decrement at 0 was not, which leaves stored as [11].
        model.onIncrementClick(null);
        model.onIncrementClick(null);
        assertEquals("11", model.getCountText());
        assertEquals("[11]", stored.toString());
    }
}
