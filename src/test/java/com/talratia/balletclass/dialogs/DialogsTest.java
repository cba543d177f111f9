package com.talratia.balletclass.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.talratia.balletclass.BalletClassApp;
import com.talratia.balletclass.Host;
import com.talratia.balletclass.R;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.databinding.ActivityMainBinding;
import com.talratia.balletclass.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The back-press dialogs, other apps, rate, remove ads and exit. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final BalletClassApp app = (BalletClassApp) RuntimeEnvironment.getApplication();
    private final AppPreferences preferences = new AppPreferences(app);
    private MainActivity activity;

    private Dialog backPress() {
        if (activity == null) {
            activity = Host.launch(MainActivity.class);
        }
        activity.onBackPressed();
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    private Uri startedUri() {
        return shadowOf(app).getNextStartedActivity().getData();
    }

    @Test
    public void firstBackShowsTheNextStepAndLaterOnesTheExitDialog() {
        preferences.setLastDialog(1);
        assertTrue(backPress() instanceof RateAppDialog);
        assertEquals(2, preferences.getLastDialog());
        ActivityMainBinding binding = Host.binding(activity);
        binding.playPauseButton.performClick();

        AlertDialog exit = (AlertDialog) backPress();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        exit = (AlertDialog) backPress();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(activity.isFinishing());
        assertFalse(((com.talratia.balletclass.playerservice.PlayerService.LocalBinder) Host.service.onBind(null))
                .getPlayer().isPlaying());
    }

    @Test
    public void otherAppsTilesOpenTheirStorePagesAndMoreAppsSearches() {
        Dialog dialog = backPress();
        assertTrue(dialog instanceof OtherAppsDialog);
        String[] links = app.getResources().getStringArray(R.array.recommended_apps_domains);
        android.widget.ImageView icon = dialog.findViewById(R.id.other_apps_sec_icon);
        assertEquals(R.drawable.ic_recommended_app_2, shadowOf(icon.getDrawable()).getCreatedFromResId());

        dialog.findViewById(R.id.other_apps_first).performClick();
        assertEquals("market://details?id=" + links[0], startedUri().toString());
        dialog.findViewById(R.id.more_apps).performClick();
        assertEquals("market://search?q=ExampleStudio", startedUri().toString());

        // Without a store app the web page opens instead.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + links[1]));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        dialog.findViewById(R.id.other_apps_sec).performClick();
        assertEquals(web.getData(), startedUri());

        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close_other_apps).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherAppsBackClosesItAndReportsTheDismissal() {
        Dialog dialog = backPress();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageAndStopsAsking() {
        preferences.setLastDialog(1);
        Dialog dialog = backPress();
        dialog.findViewById(R.id.rate_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), startedUri().toString());
        assertFalse(preferences.isShowRateDialog());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate_close).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateLaterAsksAgainAndReportsTheDismissal() {
        preferences.setLastDialog(1);
        Dialog dialog = backPress();
        dialog.findViewById(R.id.rate_later).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(preferences.isShowRateDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateStopAskingStopsAskingAndReportsTheDismissal() {
        preferences.setLastDialog(1);
        Dialog dialog = backPress();
        dialog.findViewById(R.id.rate_stop_asking).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(preferences.isShowRateDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removeAdsConfirmStartsThePurchaseAndCloses() {
        preferences.setLastDialog(2);
        Dialog dialog = backPress();
        assertTrue(dialog instanceof RemoveAdsDialog);
        dialog.findViewById(R.id.remove_ads_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(preferences.isPremium());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rotationWrapsAndSkipsRateOnceRated() {
        ThreeStepDialogFactory free = new ThreeStepDialogFactory(new TestApps(), preferences);
        assertTrue(free.createDialog(app) instanceof OtherAppsDialog);
        assertTrue(free.createDialog(app) instanceof RateAppDialog);
        assertTrue(free.createDialog(app) instanceof RemoveAdsDialog);
        assertTrue(free.createDialog(app) instanceof OtherAppsDialog);
        free.onRated();
        assertTrue(free.createDialog(app) instanceof RemoveAdsDialog);

        preferences.setLastDialog(0);
        TwoStepDialogFactory premium = new TwoStepDialogFactory(new TestApps(), preferences);
        assertTrue(premium.createDialog(app) instanceof OtherAppsDialog);
        assertTrue(premium.createDialog(app) instanceof OtherAppsDialog);
        assertEquals(1, preferences.getLastDialog());
        preferences.setShowRateDialog(true);
        premium = new TwoStepDialogFactory(new TestApps(), preferences);
        assertTrue(premium.createDialog(app) instanceof RateAppDialog);
        assertTrue(premium.createDialog(app) instanceof OtherAppsDialog);
    }

    private class TestApps implements AppsProvider {
        @Override
        public String[] getLinks() {
            return new String[] {"first", "second"};
        }

        @Override
        public int[] getIconResIds() {
            return new int[] {R.drawable.ic_recommended_app_1, R.drawable.ic_recommended_app_2};
        }
    }
}
