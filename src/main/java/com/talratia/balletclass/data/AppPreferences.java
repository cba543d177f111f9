/*
 * Wraps the default SharedPreferences with typed getters and setters for the premium flag,
 * per-track loop counts, the last dialog shown and three on/off settings. Each setter saves with
 * apply, which writes in the background. Each getter supplies its own default when the key is
 * absent.
 */
package com.talratia.balletclass.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

public class AppPreferences {
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private void putFlag(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Builds one key per track number, so track 3 gives song_3_loops and each track keeps its own
     * loop count.
     */
    private static String loopKey(int trackNumber) {
        return String.format(Locale.getDefault(), "song_%d_loops", trackNumber);
    }

    public int getLoops(Track track) {
        // A track with no stored count plays once, because the default is 1.
        return prefs.getInt(loopKey(track.getNumber()), 1);
    }

    public void setLastDialog(int lastDialog) {
        prefs.edit().putInt("last_dialog", lastDialog).apply();
    }

    public void setLoops(Track track, int loops) {
        prefs.edit().putInt(loopKey(track.getNumber()), loops).apply();
    }

    public void setPremium(boolean premium) {
        putFlag("premium", premium);
    }

    public boolean isPremium() {
        return prefs.getBoolean("premium", false);
    }

    /**
     * Returns the counts in the same order as the given tracks, using the same key and the same
     * default of 1 as getLoops.
     */
    public int[] getLoopsForTracks(Track[] tracks) {
        int[] loops = new int[tracks.length];
        for (int i = 0; i < loops.length; i++) {
            final int number = tracks[i].getNumber();
            loops[i] = prefs.getInt(loopKey(number), 1);
        }
        return loops;
    }

    public void setShowRateDialog(boolean showRate) {
        putFlag("show_rate_dialog", showRate);
    }

    public boolean isShowRateDialog() {
        return prefs.getBoolean("show_rate_dialog", true);
    }

    public void setLoopPlaylist(boolean loop) {
        putFlag("loop_playlist", loop);
    }

    public boolean isLoopPlaylist() {
        return prefs.getBoolean("loop_playlist", true);
    }

    public void setEndSongNotification(boolean notification) {
        putFlag("end_song_notification", notification);
    }

    public boolean isEndSongNotification() {
        return prefs.getBoolean("end_song_notification", true);
    }

    public int getLastDialog() {
        return prefs.getInt("last_dialog", 0);
    }
}
