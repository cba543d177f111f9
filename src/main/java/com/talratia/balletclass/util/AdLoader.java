/*
 * Builds a default AdRequest and loads it into the given banner view.
 */
package com.talratia.balletclass.util;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public final class AdLoader {

  public static void loadAd(AdView adview) {
    AdRequest adRequest = new AdRequest.Builder().build();
    adview.loadAd(adRequest);
  }
}
