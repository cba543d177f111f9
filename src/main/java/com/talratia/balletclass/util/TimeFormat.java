/*
 * Formats durations as two-digit minutes and seconds, and totals a track's length from intro,
 * looped base and outro.
 */
package com.talratia.balletclass.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.talratia.balletclass.data.Track;

public class TimeFormat {

  public static String formatSeconds(int position) {
    // 125 seconds gives minutes 2 and seconds 5, printed as 02:05.
    long minutes = position / 60 % 60;
    long seconds = position - TimeUnit.MINUTES.toSeconds(minutes);
    return String.format(Locale.getDefault(), "%02d:%02d",
        minutes, seconds);
  }

  private static String formatMillis(long millis) {
    // Adding 500 rounds to the nearest second: 1499 ms gives 1, 1500 gives 2.
    int position = (int) ((millis + 500) / 1000);
    long minutes = position / 60 % 60;
    long seconds = position - TimeUnit.MINUTES.toSeconds(minutes);
    return String.format(Locale.getDefault(), "%02d:%02d",
        minutes, seconds);
  }

  public static String formatLength(Track track, int loop) {
    // Intro 4000, base 30000 with loop 2 and outro 5500 total 69500 ms, rounded to 70 s and
    // printed as 01:10.
    long millis = track.getIntroMillis()
        + track.getBaseMillis() * loop
        + track.getOuttroMillis();
    return formatMillis(millis);
  }

  /**
   * Uses the same total and rounding as formatLength, so the two agree for any track and loop.
   */
  public static int lengthSeconds(Track track, int loop) {
    long millis = track.getIntroMillis()
        + track.getBaseMillis() * loop
        + track.getOuttroMillis();
    return (int) ((millis + 500) / 1000);
  }
}
