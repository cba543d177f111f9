/*
 * Shows every track as a row whose layout depends on whether the track can be used: free tracks,
 * and all tracks once purchased, get the normal row, and the rest get a locked row. Each view
 * holder owns a TrackItemModel built with the shared callbacks, and binding points that model at
 * the track for its position. Changing the purchase flag redraws the whole list so rows can switch
 * layouts.
 */
package com.talratia.balletclass.settings;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.databinding.RowLockedTrackBinding;
import com.talratia.balletclass.databinding.RowTrackBinding;

class TrackListAdapter extends RecyclerView.Adapter {

    private final Track[] tracks;
    private final TrackItemModel.TrackCallbacks callbacks;
    private final LayoutInflater inflater;
    private boolean purchased;

    TrackListAdapter(
            Context context, TrackItemModel.TrackCallbacks callbacks, Track[] tracks) {
        this.inflater = LayoutInflater.from(context);
        this.callbacks = callbacks;
        this.tracks = tracks;
    }

    private TrackViewHolder createLockedTrackViewHolder(ViewGroup parent, TrackItemModel model) {
        RowLockedTrackBinding row =
                RowLockedTrackBinding.inflate(inflater, parent, false);
        row.setViewModel(model);
        return new TrackViewHolder(row, model);
    }

    private TrackViewHolder createTrackViewHolder(ViewGroup parent, TrackItemModel model) {
        RowTrackBinding row =
                RowTrackBinding.inflate(inflater, parent, false);
        row.setViewModel(model);
        return new TrackViewHolder(row, model);
    }

    @Override
    public int getItemCount() {
        return tracks.length;
    }

    // 1 for a locked track, 0 for one that can be played.
    @Override
    public int getItemViewType(int position) {
        // A free track gives 0 either way, while a non-free track changes from 1 to 0 once
        // purchased is set.
        return (tracks[position].isFree() || purchased) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TrackViewHolder) holder, position);
    }

    public void bindItem(TrackViewHolder holder, int position) {
        holder.bind(tracks[position], position);
    }

    public TrackViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // A fresh model per holder keeps each row's count separate; viewType 1 picks the locked
        // layout and any other value the normal one.
        TrackItemModel model = new TrackItemModel(callbacks);
        return 1 == viewType ? createLockedTrackViewHolder(parent, model)
                : createTrackViewHolder(parent, model);
    }

    void setPurchased(boolean purchased) {
        // Skips the full redraw when the flag is unchanged, as with a second premium event.
        if (this.purchased != purchased) {
            this.purchased = purchased;
            notifyDataSetChanged();
        }
    }

    /**
     * The binding is used only for its root view and its view model; the holder keeps the model
     * for later binds.
     */
    static class TrackViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private final TrackItemModel model;

        private TrackViewHolder(T binding, TrackItemModel model) {
            super(binding.getRoot());
            this.model = model;
        }


        /**
         * Runs on every bind, recycled holders included, so the track, its stored count and the
         * row shading are reset for the new position.
         */
        private void bind(Track track, int position) {
            model.setTrack(track);
            model.setEvenRow(position);
        }
    }
}
