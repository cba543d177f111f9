package com.talratia.balletclass.ads;

import android.content.Context;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

/**
 * Shows an interstitial only once per `frequency` calls to show. It also serves as the
 * interstitial's listener (see createInterstitial).
 */
public class InterstitialAdManager extends com.google.android.gms.ads.a_2
    implements AdManager {

  /**
   * Defaults to 0, so until setFrequency is called every show call tries to display.
   */
  private int frequency;
  private int requestCount = 0;

  private final g interstitial;

  public InterstitialAdManager(Context packageContext, AdConfig config) {
    interstitial = createInterstitial(packageContext, config.getAdUnitId());
    // The first ad is requested at construction, so one can be ready before the first show call.
    requestAd();
  }

  private g createInterstitial(Context packageContext, String adUnitId) {
    g interstitial = new g(packageContext);
    interstitial.a(adUnitId);
    // Registers this manager as the listener, so c() below runs on this interstitial's events.
    interstitial.a(this);
    return interstitial;
  }

  private void requestAd() {
    c_2 request = new c_2.a().a();
    interstitial.a(request);
  }

  @Override
  public boolean show(Context packageContext) {
    ++requestCount;
    // With frequency 3, calls 1 and 2 return false and call 3 tries to display. The counter is
    // reset only in c(), so after a failed display every later call tries again.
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
    if (interstitial.a()) {
      interstitial.b();
      return true;
    }
    return false;
  }

  @Override
  public void c() {
    requestCount = 0;
    requestAd();
  }
}
