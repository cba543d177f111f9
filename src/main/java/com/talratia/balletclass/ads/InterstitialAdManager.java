package com.talratia.balletclass.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows an interstitial only once per `frequency` calls to show. It also serves as the
 * interstitial's listener (see createInterstitial).
 */
public class InterstitialAdManager extends AdListener
    implements AdManager {

  /**
   * Defaults to 0, so until setFrequency is called every show call tries to display.
   */
  private int frequency;
  private int requestCount = 0;

  private final InterstitialAd interstitial;

  public InterstitialAdManager(Context packageContext, AdConfig config) {
    interstitial = createInterstitial(packageContext, config.getAdUnitId());
    // The first ad is requested at construction, so one can be ready before the first show call.
    requestAd();
  }

  private InterstitialAd createInterstitial(Context packageContext, String adUnitId) {
    InterstitialAd interstitial = new InterstitialAd(packageContext);
    interstitial.setAdUnitId(adUnitId);
    // Registers this manager as the listener, so onAdClosed() below runs on this interstitial's events.
    interstitial.setAdListener(this);
    return interstitial;
  }

  private void requestAd() {
    AdRequest request = new AdRequest.Builder().build();
    interstitial.loadAd(request);
  }

  @Override
  public boolean show(Context packageContext) {
    ++requestCount;
    // With frequency 3, calls 1 and 2 return false and call 3 tries to display. The counter is
    // reset only in onAdClosed(), so after a failed display every later call tries again.
    if (frequency > requestCount) {
      return false;
    }
    return showInterstitial(packageContext);
  }

  @Override
  public void setFrequency(int frequencyPerSong) {
    frequency = frequencyPerSong;
  }

  /**
   * Skips the frequency counter and leaves requestCount unchanged.
   */
  public boolean showInterstitial(Context packageContext) {
    if (interstitial.isLoaded()) {
      interstitial.show();
      return true;
    }
    return false;
  }

  @Override
  public void onAdClosed() {
    requestCount = 0;
    requestAd();
  }
}
