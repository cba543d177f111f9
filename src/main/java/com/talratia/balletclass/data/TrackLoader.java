/*
 * Builds the track list by reading seven parallel resource arrays index by index, making one Track
 * for each entry in the base-part id array.
 */
package com.talratia.balletclass.data;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.talratia.balletclass.R;

final class TrackLoader {
    static Track[] loadTracks(Resources resources) {
        // obtain mappings
        TypedArray introIds  = resources.obtainTypedArray(R.array.track_intros_resource_ids);
        TypedArray baseIds   = resources.obtainTypedArray(R.array.track_bases_resource_ids);
        TypedArray outtroIds = resources.obtainTypedArray(R.array.track_outtros_resource_ids);
        TypedArray introMillis = resources.obtainTypedArray(R.array.track_intro_millis_durations);
        TypedArray baseMillis = resources.obtainTypedArray(R.array.track_base_millis_durations);
        TypedArray outtroMillis = resources.obtainTypedArray(R.array.track_outtro_millis_durations);
        String[] titles = resources.getStringArray(R.array.track_titles);
        // make tracks
        final Track[] tracks = new Track[baseIds.length()];
        for (int i = 0; i < baseIds.length(); i++) {
            Track track = new Track();
            track.setNumber(i+1);
            // The first five tracks are free, so index 0 becomes track 1 and is free, while index
            // 5 becomes track 6 and is not free.
            track.setFree(i < 5);
            track.setTitle(titles[i]);
            // A resource id or duration that is not defined at an index reads as 0 instead of
            // failing.
            track.setIntroResId(introIds.getResourceId(i, 0));
            track.setBaseResId(baseIds.getResourceId(i, 0));
            track.setOuttroResId(outtroIds.getResourceId(i, 0));
            track.setIntroMillis(introMillis.getInteger(i, 0));
            track.setBaseMillis(baseMillis.getInteger(i, 0));
            track.setOuttroMillis(outtroMillis.getInteger(i, 0));
            tracks[i] = track;
        }
        // cleaning up
        outtroMillis.recycle();
        baseMillis.recycle();
        introMillis.recycle();
        outtroIds.recycle();
        baseIds.recycle();
        introIds.recycle();
        return tracks;
    }
}
