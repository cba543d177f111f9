/*
 * View model for one track row. It holds the track, its repeat count and the row parity, and reads
 * the stored count whenever a track is set. It reports count changes and row taps to
 * TrackCallbacks, which the settings presenter implements.
 */
package com.talratia.balletclass.settings;

import android.databinding.BaseObservable;
import android.view.View;

import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.util.TimeFormat;

public class TrackItemModel extends BaseObservable {

    private final TrackCallbacks listener;

    private Track track;
    private int repeatCount;
    private boolean evenRow;

    TrackItemModel(TrackCallbacks listener) {
        this.listener = listener;
    }

    private void setCount(int count) {
        this.repeatCount = count;
        // Sends property-change notifications so that bound views read the new count.
        notifyPropertyChanged(6);
        notifyPropertyChanged(4);
    }

    public Track getTrack() {
        return track;
    }

    public void onDecrementClick(View view) {
        // Stops at 0, where the length label shows --.
        if (repeatCount > 0) {
            setCount(repeatCount - 1);
            listener.onRepeatChanged(track, repeatCount);
        }
    }

    void setTrack(Track track) {
        this.track = track;
        notifyPropertyChanged(10);

        // A recycled model takes the stored count of its new track in place of the previous row's
        // count.
        int loops = listener.getRepeatCount(track);
        setCount(loops);
    }

    public String getCountText() {
        return Integer.toString(repeatCount);
    }

    void setEvenRow(int position) {
        evenRow = position % 2 == 0;
        notifyPropertyChanged(2);
    }

    public void onIncrementClick(View view) {
        // Counts run from 0 to 11: at 11 a click does nothing, and at 10 it saves 11.
        if (11 > repeatCount) {
            setCount(repeatCount + 1);
            listener.onRepeatChanged(track, repeatCount);
        }
    }

    public String getLengthLabel() {
        // For example, a count of 0 gives --, and any other count is formatted by TimeFormat from
        // the track and the count.
        return (repeatCount == 0) ? "--" : TimeFormat.formatLength(track, repeatCount);
    }

    public void onRowClick(View view) {
        listener.onTrackSelected(track);
    }

    public boolean getEvenRow() {
        return evenRow;
    }

    interface TrackCallbacks {
        void onTrackSelected(Track track);

        void onRepeatChanged(Track track, int count);

        int getRepeatCount(Track track);
    }
}
