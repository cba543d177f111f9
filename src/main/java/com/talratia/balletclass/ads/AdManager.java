/*
 * Ad display contract; show reports whether an ad was actually shown.
 */
package com.talratia.balletclass.ads;

import android.content.Context;

public interface AdManager {
  boolean show(Context packageContext);

  void setFrequency(int frequencyPerSong);

  interface AdConfig {
    String getAdUnitId();
  }
}
