/*
 * Opens SettingsActivity under Robolectric and checks its track list, the plus and minus buttons,
 * the two switches and the guard on leaving. Each test reads and writes the same AppPreferences
 * that the screen uses, setting values before open() so that the activity reads them when it
 * builds its rows. Rows are found by list position through their data binding, so the binding type
 * a test asks for also checks whether that row is open or locked.
 */
package com.talratia.balletclass.settings;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;

import com.talratia.balletclass.BalletClassApp;
import com.talratia.balletclass.Host;
import com.talratia.balletclass.R;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.databinding.ActivitySettingsBinding;
import com.talratia.balletclass.databinding.RowLockedTrackBinding;
import com.talratia.balletclass.databinding.RowTrackBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen, repetitions, the two switches, leaving the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class SettingsActivityTest {

    private final BalletClassApp app = (BalletClassApp) RuntimeEnvironment.getApplication();
    private final AppPreferences preferences = new AppPreferences(app);
    private SettingsActivity activity;
    private ActivitySettingsBinding binding;

    /**
     * setup() takes the activity through create, start and resume; the binding is read only after
     * Host.idle has run.
     */
    private void open() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Host.idle();
        binding = Host.binding(activity);
    }

    /**
     * The binding type is inferred from the caller's variable, so asking for the wrong row type
     * fails with a ClassCastException at the assignment.
     */
    private <T extends ViewDataBinding> T row(int position) {
        return DataBindingUtil.getBinding(binding.list.getChildAt(position));
    }

    /**
     * Assumes each row background is a ColorDrawable; any other drawable makes this cast throw.
     */
    private int background(ViewDataBinding row) {
        return ((ColorDrawable) row.getRoot().getBackground()).getColor();
    }

    @Test
    public void listsFreeTracksOpenAndTheOthersLockedWithTheSwitchesOwnPreferences() {
        preferences.setLoopPlaylist(false);
        open();
        // Five free tracks are open, each with count 1 and a length of 00:08, followed by two
        // locked ones: seven rows in all.
        assertEquals(7, binding.list.getChildCount());
        for (int i = 0; i < 5; i++) {
            RowTrackBinding row = row(i);
            assertEquals(app.getTrackLibrary().getTracks()[i].getTitle(), row.title.getText().toString());
            assertEquals("1", row.subtitle.getText().toString());
            assertEquals("00:08", row.trackNumber.getText().toString());
        }
        RowLockedTrackBinding locked = row(5);
        assertEquals("Adagio", locked.trackName.getText().toString());
        assertNotNull(locked.lockIcon.getDrawable());
        assertTrue(row(6) instanceof RowLockedTrackBinding);
        // Backgrounds alternate by position: even rows have no colour (0), and odd rows, locked
        // ones included, use the alternative colour.
        assertEquals(0, background(row(0)));
        assertEquals(ContextCompat.getColor(app, R.color.settings_alternative_background), background(row(1)));
        assertEquals(ContextCompat.getColor(app, R.color.settings_alternative_background), background(row(5)));

        // Loop playlist was turned off beforehand, so the two switches showing different states
        // proves that each is bound to its own preference.
        assertTrue(binding.soundAlertSwitch.isChecked());
        assertFalse(binding.loopPlaylistSwitch.isChecked());
    }

    @Test
    public void premiumOpensEveryRow() {
        preferences.setPremium(true);
        open();
        for (int i = 0; i < 7; i++) {
            assertTrue(row(i) instanceof RowTrackBinding);
        }
    }

    @Test
    public void plusAndMinusSetTheStoredCountAndTheLengthFollows() {
        open();
        RowTrackBinding row = row(0);
        Track track = app.getTrackLibrary().findTrackById(1);
        // selectButton raises the count from 1 to 2, which is stored and lengthens the track from
        // 00:08 to 00:12, at 4 s per repetition.
        row.selectButton.performClick();
        Host.idle();
        assertEquals(2, preferences.getLoops(track));
        assertEquals("2", row.subtitle.getText().toString());
        assertEquals("00:12", row.trackNumber.getText().toString());
        // Two presses take the count from 2 to 0, and at 0 the length shows as -- rather than a
        // time.
        row.removeButton.performClick();
        row.removeButton.performClick();
        Host.idle();
        assertEquals(0, preferences.getLoops(track));
        assertEquals("--", row.trackNumber.getText().toString());
    }

    @Test
    public void eachSwitchStoresItsOwnPreference() {
        open();
        // Toggling one switch must leave the other preference unchanged, and this is checked in
        // both directions.
        binding.soundAlertSwitch.performClick();
        assertFalse(preferences.isEndSongNotification());
        assertTrue(preferences.isLoopPlaylist());
        binding.loopPlaylistSwitch.performClick();
        assertFalse(preferences.isLoopPlaylist());
        assertFalse(preferences.isEndSongNotification());
    }

    @Test
    public void leavesOnlyWithAPlayableTrackSelected() {
        // With every free track at count 0 nothing is playable, so both back and the home button
        // must show a dialog instead of finishing.
        for (Track track : app.getTrackLibrary().getFreeTracks()) {
            preferences.setLoops(track, 0);
        }
        open();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().dismiss();
        RowTrackBinding row = row(2);
        // Raising row 2's count from 0 to 1 makes a track playable, after which home finishes the
        // activity.
        row.selectButton.performClick();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
