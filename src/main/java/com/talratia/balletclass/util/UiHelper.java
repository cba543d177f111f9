/*
 * Shows the dialogs for when no song is selected, and checks through loop counts summed from
 * preferences whether any track is selected.
 */
package com.talratia.balletclass.util;

import android.content.Context;
import android.content.DialogInterface;

import com.talratia.balletclass.R;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.data.TrackLibrary;

public final class UiHelper {

  private static int sumOf(int[] ints) {
    int total = 0;
    // An empty array sums to 0, so no tracks means nothing selected.
    for (int i : ints) {
      total += i;
    }
    return total;
  }

  public static void showNoSongSelectedDialog(Context packageContext) {
    // A null listener on the neutral button just dismisses the dialog.
    new android.support.v7.app.AlertDialog.Builder(packageContext)
        .setTitle(R.string.no_song_selected_title)
        .setMessage(R.string.no_song_selected_message)
        .setNeutralButton(android.R.string.ok, null)
        .show();
  }

  public static void showGoToSettingsDialog(Context context,
      DialogInterface.OnClickListener listener) {
    // Not cancelable, so the dialog leaves only through the positive button, whose click goes to
    // listener.
    new android.support.v7.app.AlertDialog.Builder(context)
        .setTitle(R.string.no_song_selected_title)
        .setMessage(R.string.no_song_selected_message)
        .setPositiveButton(R.string.go_to_settings, listener)
        .setCancelable(false)
        .show();
  }

  public static boolean hasSelectedSongs(AppPreferences preferences,
      TrackLibrary library) {
    // Loops {0, 2, 0} sum to 2, so a song counts as selected.
    return sumOf(preferences.getLoopsForTracks(library.getTracks())) != 0;
  }

  /**
   * Same check as hasSelectedSongs, over library.getFreeTracks().
   */
  public static boolean hasSelectedFreeSongs(AppPreferences preferences,
      TrackLibrary library) {
    return sumOf(
        preferences.getLoopsForTracks(library.getFreeTracks())) != 0;
  }
}
