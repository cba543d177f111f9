package com.talratia.balletclass.util;

import android.content.Context;
import android.content.DialogInterface;

import com.talratia.balletclass.R;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.data.TrackLibrary;

public final class UiHelper {

  /**
   * An empty array sums to 0.
   */
  private static int sumOf(int[] ints) {
    int total = 0;
    for (int i : ints) {
      total += i;
    }
    return total;
  }

  public static void showNoSongSelectedDialog(Context packageContext) {
    new android.support.v7.a.c.a(packageContext)
        .a(R.string.no_song_selected_title)
        .b(R.string.no_song_selected_message)
        .c(android.R.string.ok, null)
        .c();
  }

  public static void showGoToSettingsDialog(Context context,
      DialogInterface.OnClickListener listener) {
    new android.support.v7.a.c.a(context)
        .a(R.string.no_song_selected_title)
        .b(R.string.no_song_selected_message)
        .a(R.string.go_to_settings, listener)
        .a(false)
        .c();
  }

  /**
   * True when the loops configured for library.getTracks() add up to non-zero.
   */
  public static boolean hasSongsInFirstSection(AppPreferences preferences,
      TrackLibrary library) {
    return sumOf(preferences.getLoopsForTracks(library.getTracks())) != 0;
  }

  /**
   * Same check as hasSongsInFirstSection, over library.getFreeTracks().
   */
  public static boolean hasSongsInSecondSection(AppPreferences preferences,
      TrackLibrary library) {
    return sumOf(
        preferences.getLoopsForTracks(library.getFreeTracks())) != 0;
  }
}
