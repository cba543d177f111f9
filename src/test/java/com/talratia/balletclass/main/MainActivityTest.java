package com.talratia.balletclass.main;

import android.content.Intent;

import com.talratia.balletclass.BalletClassApp;
import com.talratia.balletclass.Host;
import com.talratia.balletclass.R;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.databinding.ActivityMainBinding;
import com.talratia.balletclass.playerservice.PlayerService;
import com.talratia.balletclass.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The player screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final BalletClassApp app = (BalletClassApp) RuntimeEnvironment.getApplication();
    private final AppPreferences preferences = new AppPreferences(app);

    @Test
    public void opensThePlayerScreenWithThePlayableFreeTracks() throws InterruptedException {
        preferences.setLoops(app.getTrackLibrary().findTrackById(1), 0);
        MainActivity activity = Host.launch(MainActivity.class);
        ActivityMainBinding binding = Host.binding(activity);

        Intent started = shadowOf(app).getNextStartedService();
        while (started.getComponent() == null) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        assertTrue(binding.toolbar.getMenu().findItem(R.id.actionUnlock).isVisible());
        assertEquals("Tendus", binding.trackTitle.getText().toString());
        assertEquals("00:00", binding.elapsedTime.getText().toString());
        assertEquals("00:08", binding.remainingTime.getText().toString());
        assertEquals(8, binding.progressBar.getMax());
        assertTrue(binding.previousButton.hasOnClickListeners() && binding.rewindButton.hasOnClickListeners()
                && binding.playPauseButton.hasOnClickListeners() && binding.forwardButton.hasOnClickListeners()
                && binding.repeatButton.hasOnClickListeners());
        // The playlist wraps from its first track to the last free one, not to a locked track.
        binding.previousButton.performClick();
        Host.idle();
        assertEquals("Frappés", binding.trackTitle.getText().toString());

        long deadline = System.currentTimeMillis() + 5000;
        while (binding.ballerina.getDrawable() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            Host.idle();
        }
        assertEquals(R.drawable.ballerina, shadowOf(binding.ballerina.getDrawable()).getCreatedFromResId());

        binding.repeatButton.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
    }

    @Test
    public void premiumHidesTheUnlockItemAndPlaysEveryTrack() {
        preferences.setPremium(true);
        MainActivity activity = Host.launch(MainActivity.class);
        ActivityMainBinding binding = Host.binding(activity);
        assertFalse(binding.toolbar.getMenu().findItem(R.id.actionUnlock).isVisible());
        binding.previousButton.performClick();
        Host.idle();
        assertEquals("Grand battement", binding.trackTitle.getText().toString());
    }
}
