/*
 * Display data a notification needs: title, artist and artwork bitmap.
 */
package com.talratia.balletclass.notification;

import android.graphics.Bitmap;

public interface Track {
  String getTitle();
  String getArtist();
  Bitmap getArtwork();
}
