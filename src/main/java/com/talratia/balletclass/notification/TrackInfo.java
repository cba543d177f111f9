/*
 * Notification track whose artist and artwork are fixed at construction while the title comes from
 * swappable metadata.
 */
package com.talratia.balletclass.notification;

import android.graphics.Bitmap;

public class TrackInfo implements Track {
  private com.talratia.balletclass.data.Track metadata;
  private final String artist;
  private final Bitmap artwork;

  public TrackInfo(String artist, Bitmap artwork) {
    this.artist = artist;
    this.artwork = artwork;
  }

  @Override
  public String getTitle() {
    // setMetadata must have been called first, since metadata starts null.
    return metadata.getTitle();
  }

  public void setMetadata(com.talratia.balletclass.data.Track metadata) {
    this.metadata = metadata;
  }

  @Override
  public String getArtist() {
    return artist;
  }

  @Override
  public Bitmap getArtwork() {
    return artwork;
  }
}
