package com.talratia.balletclass.notification;

import android.graphics.Bitmap;

/**
 * setMetadata must be called before getTitle, because the title comes from the metadata rather
 * than the constructor.
 */
public class TrackInfo implements Track {
  private com.talratia.balletclass.data.Track metadata;
  private final String title;
  private final Bitmap artwork;

  public TrackInfo(String contentTitle, Bitmap artwork) {
    this.title = contentTitle;
    this.artwork = artwork;
  }

  @Override
  public String getTitle() {
    return metadata.getTitle();
  }

  public void setMetadata(com.talratia.balletclass.data.Track metadata) {
    this.metadata = metadata;
  }

  /**
   * The artist line shows the string passed to the constructor as contentTitle.
   */
  @Override
  public String getArtist() {
    return title;
  }

  @Override
  public Bitmap getArtwork() {
    return artwork;
  }
}
