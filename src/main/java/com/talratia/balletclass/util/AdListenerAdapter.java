package com.talratia.balletclass.util;

/**
 * Maps the ads listener callbacks to AdListenerCallbacks. The error code from onAdFailedToLoad(int) is dropped.
 */
public class AdListenerAdapter extends com.google.android.gms.ads.AdListener {

  private final AdListenerCallbacks listener;

  public AdListenerAdapter(AdListenerCallbacks callbacks) {
    listener = callbacks;
  }

  @Override
  public void onAdLoaded() {
    listener.onAdLoaded();
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    listener.onAdFailed();
  }
  public interface AdListenerCallbacks {
    void onAdLoaded();
    void onAdFailed();
  }
}
