package com.talratia.balletclass.ads;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.talratia.balletclass.BalletClassApp;
import com.talratia.balletclass.Host;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.databinding.ActivityMainBinding;
import com.talratia.balletclass.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;

/** The banner and the interstitial, for free users only. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final BalletClassApp app = (BalletClassApp) RuntimeEnvironment.getApplication();

    @Test
    public void freeUsersSeeTheBannerAndAnInterstitialEverySixthPause() {
        ActivityMainBinding binding = Host.binding(Host.launch(MainActivity.class));
        assertEquals(View.VISIBLE, binding.adView.getVisibility());
        InterstitialAd interstitial = ReflectionHelpers.getField(app.getAds(), "interstitial");
        for (int pause = 1; pause <= 6; pause++) {
            assertTrue(interstitial.isLoaded());
            binding.playPauseButton.performClick();
            binding.playPauseButton.performClick();
        }
        assertFalse(interstitial.isLoaded());
        Host.idle();
        assertTrue(interstitial.isLoaded());
        binding.playPauseButton.performClick();
        binding.playPauseButton.performClick();
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void premiumUsersSeeNoAds() {
        new AppPreferences(app).setPremium(true);
        ActivityMainBinding binding = Host.binding(Host.launch(MainActivity.class));
        assertEquals(View.GONE, binding.adView.getVisibility());
        assertFalse(app.getAds().show(app));
    }

    @Test
    public void anInterstitialNotYetLoadedIsTriedAgainOnEveryLaterChance() {
        InterstitialAdManager ads = new InterstitialAdManager(app, new AdManager.AdConfig() {
            @Override
            public String getAdUnitId() {
                return "unit";
            }
        });
        ads.setFrequency(2);
        assertFalse(ads.show(app));
        assertFalse(ads.show(app));
        Host.idle();
        assertTrue(ads.show(app));
        Host.idle();
        assertFalse(ads.show(app));
        assertTrue(ads.show(app));
    }
}
