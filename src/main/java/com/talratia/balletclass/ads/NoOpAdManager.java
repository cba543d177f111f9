/*
 * Ad manager that shows nothing: show always returns false and setFrequency ignores its value.
 */
package com.talratia.balletclass.ads;

import android.content.Context;

public class NoOpAdManager implements AdManager {

  @Override
  public boolean show(Context packageContext) {
    return false;
  }

  @Override
  public void setFrequency(int frequencyPerSong) {
    /* No-op. */
  }
}
