package com.talratia.balletclass.util;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;

public final class AdLoader {

  /**
   * Each call builds a fresh default request.
   */
  public static void loadAd(AdView adview) {
    c_2 adRequest = new c_2.a().a();
    adview.a(adRequest);
  }
}
