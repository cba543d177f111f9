/*
 * Binds one locked-track row to a TrackItemModel. setViewModel registers the model for property
 * callbacks, and onChangeViewModel turns the even-row and track fields into dirty bits.
 * executeBindings then shows the track's title, picks an alternating row background and wires the
 * row click to the model's onRowClick. Bits are 0x1 new model, 0x2 even row, 0x4 track and 0x8
 * full pass. The title uses mask 0xd, the listener 0x9 and the background 0xb.
 */
package com.talratia.balletclass.databinding;

import android.view.View;

import com.talratia.balletclass.R;

public class RowLockedTrackBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the lock icon, slot 2, is found by resource id. It carries no bound value, so the
     * constructor leaves its tag alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lock, 2);
    }
    // views
    public final android.widget.ImageView lockIcon;
    private final android.support.constraint.ConstraintLayout rowContainer;
    public final android.widget.TextView trackName;
    // variables
    private com.talratia.balletclass.settings.TrackItemModel mViewModel;
    /**
     * Created on the first pass that has a model and reused afterwards, with only its model
     * swapped.
     */
    private com.talratia.balletclass.databinding.RowLockedTrackBinding.RowClickListener mViewModelOnRowClickAndroidViewViewOnClickListener;

    public RowLockedTrackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single local field id, 0, under which setViewModel registers the model
        // and which onFieldChange accepts.
        super(bindingComponent, root, 1);
        // Three slots, indexes 0 to 2, cast below to the row's container, name text and lock icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lockIcon = (android.widget.ImageView) bindings[2];
        this.rowContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rowContainer.setTag(null);
        this.trackName = (android.widget.TextView) bindings[1];
        this.trackName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Inflates row_locked_track with the default binding component. The four-argument form takes
     * an explicit component.
     */
    public static RowLockedTrackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowLockedTrackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this class for R.layout.row_locked_track.
        return (RowLockedTrackBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.row_locked_track, root, attachToRoot, bindingComponent);
    }
    /**
     * Throws when the view's tag is not the layout's expected string, null included, so no binding
     * is built on another layout.
     */
    public static RowLockedTrackBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/row_locked_track_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowLockedTrackBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since the flags start at all ones, until executeBindings
            // zeroes them.
            return mDirtyFlags != 0;
        }
    }

    // marks every binding as dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with 0x8, which is in every mask of executeBindings().
            mDirtyFlags = 0x8L;
        }
        // Schedules the pass instead of running it, so repeated invalidations before it merge into
        // one.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talratia.balletclass.settings.TrackItemModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 2 sets 0x2, which only mask 0xb holds, so a parity change just repaints the
     * background. Field 10 sets 0x4, held only by 0xd, so a new track just rewrites the name.
     * Field 0 sets 0x1 and refreshes the whole row. Other ids return false.
     */
    private boolean onChangeViewModel(com.talratia.balletclass.settings.TrackItemModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                // any property
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                // even row
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 10: {
                // track
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under one lock keeps any bit set during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talratia.balletclass.data.Track viewModelTrack = null;
        int rowContainerAndroidColorTransparentRowContainerAndroidColorSettingsAlternativeBackground = 0;
        com.talratia.balletclass.databinding.RowLockedTrackBinding.RowClickListener viewModelOnRowClickAndroidViewViewOnClickListener = null;
        com.talratia.balletclass.settings.TrackItemModel viewModel = mViewModel;
        String viewModelTrackTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // The title is read through the track, so a null model and a model with no track both
            // leave it null and clear the row's name.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read com.talratia.balletclass.data.Track
                        viewModelTrack = viewModel.getTrack();
                    }


                    if (viewModelTrack != null) {
                        // read com.talratia.balletclass.data.Track.Title
                        viewModelTrackTitle = viewModelTrack.getTitle();
                    }
            }
            // The listener is bound only when a model exists. Otherwise the local stays null and
            // the row loses its click listener below.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                if (mViewModelOnRowClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnRowClickAndroidViewViewOnClickListener = new com.talratia.balletclass.databinding.RowLockedTrackBinding.RowClickListener();
                }
                viewModelOnRowClickAndroidViewViewOnClickListener = mViewModelOnRowClickAndroidViewViewOnClickListener.setViewModel(viewModel);
            }
            // Even rows get a transparent background and odd rows settings_alternative_background.
            // With no model, evenRow stays false, which gives the alternative color.
            if ((dirtyFlags & 0xbL) != 0) {
                boolean viewModelEvenRow = false;
                if (viewModel != null) {
                    // read viewModel.EvenRow
                    viewModelEvenRow = viewModel.getEvenRow();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelEvenRow) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.EvenRow ? transparent : settings_alternative_background
                    rowContainerAndroidColorTransparentRowContainerAndroidColorSettingsAlternativeBackground = ((viewModelEvenRow) ? (getColorFromResource(rowContainer, android.R.color.transparent)) : (getColorFromResource(rowContainer, R.color.settings_alternative_background)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trackName, viewModelTrackTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.rowContainer.setOnClickListener(viewModelOnRowClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The resolved color int is wrapped in a ColorDrawable because setBackground takes a
            // drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rowContainer, android.databinding.adapters.Converters.convertColorToDrawable(rowContainerAndroidColorTransparentRowContainerAndroidColorSettingsAlternativeBackground));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((com.talratia.balletclass.settings.TrackItemModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.talratia.balletclass.settings.TrackItemModel ViewModel) {
        // Registering under local field 0 replaces the previous model's registration, so only this
        // model's property callbacks reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 12, the id setVariable accepts, then schedules the pass that reads
        // the new model.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    // Listener Stub Implementations
    public static class RowClickListener implements android.view.View.OnClickListener{
        private com.talratia.balletclass.settings.TrackItemModel value;
        /**
         * Stores the model and returns this listener, or null for a null model, so the result can
         * go straight to setOnClickListener.
         */
        public RowClickListener setViewModel(com.talratia.balletclass.settings.TrackItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model. The listener is attached only after
            // receiving a non-null model.
            this.value.onRowClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
