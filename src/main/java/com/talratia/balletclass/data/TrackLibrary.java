/*
 * Keeps one process-wide list of tracks loaded from resources and looks tracks up by number.
 */
package com.talratia.balletclass.data;

import android.content.res.Resources;

public class TrackLibrary {
    private static TrackLibrary instance;
    private final Track[] tracks;

    private TrackLibrary(Track[] tracks) {
        this.tracks = tracks;
    }

    public static TrackLibrary getInstance(Resources resources) {
        // Only the first call loads the tracks, and later calls return the cached library and
        // ignore their resources argument.
        if (instance == null) {
            instance = new TrackLibrary(TrackLoader.loadTracks(resources));
        }
        return instance;
    }

    /**
     * Scans the tracks in order by number, which starts at 1, and returns null when no track has
     * that number, such as for id 0.
     */
    public Track findTrackById(int id) {
        for (Track track : tracks) {
            if (track.getNumber() == id) {
                return track;
            }
        }
        return null;
    }

    public Track[] getTracks() {
        return tracks;
    }

    /**
     * Returns the leading run of free tracks.
     */
    public Track[] getFreeTracks() {
        Track[] freeList = new Track[5];
        int i = 0;
        while (tracks[i].isFree()) {
            freeList[i] = tracks[i];
            i++;
        }
        return freeList;
    }
}
