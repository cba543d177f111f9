package com.talratia.balletclass.util;

/**
 * Maps the ads listener callbacks to AdListenerCallbacks. The error code from a(int) is dropped.
 */
public class AdListenerAdapter extends com.google.android.gms.ads.a_2 {

  private final AdListenerCallbacks listener;

  public AdListenerAdapter(AdListenerCallbacks callbacks) {
    listener = callbacks;
  }

  @Override
  public void a() {
    listener.onAdLoaded();
  }

  @Override
  public void a(int errorCode) {
    listener.onAdFailed();
  }
  public interface AdListenerCallbacks {
    void onAdLoaded();
    void onAdFailed();
  }
}
