/*
 * Binds one playlist row to a TrackItemModel. It shows the track title, a length label, a count
 * text and an alternating background, and wires two image buttons to the model's increment and
 * decrement handlers. setViewModel registers the model so its property callbacks reach
 * onChangeViewModel, which marks one dirty bit per field. executeBindings then reads and applies
 * only the values whose masks match. After construction mDirtyFlags is changed only while holding
 * the binding's monitor, and each pass clears it before reading.
 */
package com.talratia.balletclass.databinding;

import android.view.View;

import com.talratia.balletclass.R;

/**
 * Binds a row_track row to a TrackItemModel. Bits: 0x1 view model, 0x2 even row, 0x4 track, 0x8
 * count text, 0x10 length label, 0x20 full rebind. Masks: title 0x25, length label 0x31, count text
 * 0x29, background 0x23, buttons 0x21.
 */
public class RowTrackBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because each of the six views has a bound value or listener, so every slot is found
     * through its binding tag and none by resource id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView trackNumber;
    private final android.support.constraint.ConstraintLayout rowContainer;
    public final android.widget.ImageView selectButton;
    public final android.widget.ImageView removeButton;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;
    // variables
    private com.talratia.balletclass.settings.TrackItemModel mViewModel;
    /**
     * This and the next listener are created on the first pass that has a model, then only rebound
     * to the current model.
     */
    private com.talratia.balletclass.databinding.RowTrackBinding.IncrementListener mViewModelOnIncrementClickAndroidViewViewOnClickListener;
    private com.talratia.balletclass.databinding.RowTrackBinding.DecrementListener mViewModelOnDecrementClickAndroidViewViewOnClickListener;

    public RowTrackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 matches local field 0, under which setViewModel registers the model and which
        // onFieldChange accepts.
        super(bindingComponent, root, 1);
        // Six slots, indexes 0 to 5. Each is cast and has its tag cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.trackNumber = (android.widget.TextView) bindings[5];
        this.trackNumber.setTag(null);
        this.rowContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rowContainer.setTag(null);
        this.selectButton = (android.widget.ImageView) bindings[2];
        this.selectButton.setTag(null);
        this.removeButton = (android.widget.ImageView) bindings[4];
        this.removeButton.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[3];
        this.subtitle.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Inflates row_track with the default binding component. The four-argument form takes an
     * explicit one.
     */
    public static RowTrackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowTrackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this class for R.layout.row_track.
        return (RowTrackBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.row_track, root, attachToRoot, bindingComponent);
    }
    /**
     * Throws when the tag is not the layout's expected string, null included, so no binding is
     * built on another layout.
     */
    public static RowTrackBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/row_track_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowTrackBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since the flags start at all ones, until a pass clears them.
            return mDirtyFlags != 0;
        }
    }

    // marks every binding as dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with 0x20, which is in every mask of executeBindings().
            mDirtyFlags = 0x20L;
        }
        // Schedules the pass rather than running it, so repeated invalidations merge.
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
     * Each field id sets one bit so that a pass touches only the matching view. Field 6 sets 0x8,
     * which among the apply masks only 0x29 holds, so just subtitle gets getCountText again. Field
     * 4 sets 0x10, held only by 0x31, so just trackNumber changes. Unlisted ids return false.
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
            case 4: {
                // length label
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 6: {
                // count text
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // Copying and zeroing under one lock keeps a bit set during this pass for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local below starts at an empty default, and that default is what gets applied when
        // the model is null.
        com.talratia.balletclass.settings.TrackItemModel viewModel = mViewModel;
        int rowContainerAndroidColorTransparentRowContainerAndroidColorSettingsAlternativeBackground = 0;
        String viewModelLengthLabel = null;
        com.talratia.balletclass.databinding.RowTrackBinding.IncrementListener viewModelOnIncrementClickAndroidViewViewOnClickListener = null;
        String viewModelTrackTitle = null;
        com.talratia.balletclass.databinding.RowTrackBinding.DecrementListener viewModelOnDecrementClickAndroidViewViewOnClickListener = null;
        String viewModelCountText = null;

        // 0x3f is the union of all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Both listeners are rebound only for a new model or a full pass. With a null model
            // they stay null and both buttons lose their listeners.
            if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
                if (mViewModelOnIncrementClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnIncrementClickAndroidViewViewOnClickListener = new com.talratia.balletclass.databinding.RowTrackBinding.IncrementListener();
                }
                viewModelOnIncrementClickAndroidViewViewOnClickListener = mViewModelOnIncrementClickAndroidViewViewOnClickListener.setViewModel(viewModel);
                if (mViewModelOnDecrementClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnDecrementClickAndroidViewViewOnClickListener = new com.talratia.balletclass.databinding.RowTrackBinding.DecrementListener();
                }
                viewModelOnDecrementClickAndroidViewViewOnClickListener = mViewModelOnDecrementClickAndroidViewViewOnClickListener.setViewModel(viewModel);
            }
            // The title is read through the track, so a null model or a null track both leave it
            // null and clear the title view.
            if ((dirtyFlags & 0x25L) != 0) {
                com.talratia.balletclass.data.Track viewModelTrack = null;
                if (viewModel != null) {
                    // read com.talratia.balletclass.data.Track
                    viewModelTrack = viewModel.getTrack();
                }
                if (viewModelTrack != null) {
                    // read com.talratia.balletclass.data.Track.Title
                    viewModelTrackTitle = viewModelTrack.getTitle();
                }
            }
            // Skipped without a model, leaving a null text that clears trackNumber.
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                // read viewModel.LengthLabel
                viewModelLengthLabel = viewModel.getLengthLabel();
            }
            // Skipped without a model, leaving a null text that clears subtitle.
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                // read viewModel.CountText
                viewModelCountText = viewModel.getCountText();
            }
            // Runs even without a model, because a background must still be chosen. evenRow then
            // stays false, which gives settings_alternative_background.
            if ((dirtyFlags & 0x23L) != 0) {
                boolean viewModelEvenRow = false;
                if (viewModel != null) {
                    // read viewModel.EvenRow
                    viewModelEvenRow = viewModel.getEvenRow();
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelEvenRow) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.EvenRow ? transparent : settings_alternative_background
                    rowContainerAndroidColorTransparentRowContainerAndroidColorSettingsAlternativeBackground = ((viewModelEvenRow) ? (getColorFromResource(rowContainer, android.R.color.transparent)) : (getColorFromResource(rowContainer, R.color.settings_alternative_background)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // trackNumber shows the length label, while subtitle shows the count text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trackNumber, viewModelLengthLabel);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The color int is wrapped in a ColorDrawable because setBackground takes a drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rowContainer, android.databinding.adapters.Converters.convertColorToDrawable(rowContainerAndroidColorTransparentRowContainerAndroidColorSettingsAlternativeBackground));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // selectButton calls onIncrementClick through IncrementListener, and removeButton calls
            // onDecrementClick through DecrementListener.
            this.selectButton.setOnClickListener(viewModelOnIncrementClickAndroidViewViewOnClickListener);
            this.removeButton.setOnClickListener(viewModelOnDecrementClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Written only when 0x8, 0x1 or the full-pass bit is set, so a track or parity change
            // leaves the count text as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelCountText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTrackTitle);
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
        // Registering under local field 0 replaces the previous model's registration, so callbacks
        // from an old row model stop reaching this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 12, the id setVariable accepts, then schedules the pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    // Listener Stub Implementations
    public static class IncrementListener implements android.view.View.OnClickListener{
        private com.talratia.balletclass.settings.TrackItemModel value;
        /**
         * Stores the model and returns this listener, or null for a null model, so the result can
         * be passed straight to setOnClickListener.
         */
        public IncrementListener setViewModel(com.talratia.balletclass.settings.TrackItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model. The listener is attached only after
            // receiving a non-null model.
            this.value.onIncrementClick(arg0);
        }
    }
    public static class DecrementListener implements android.view.View.OnClickListener{
        private com.talratia.balletclass.settings.TrackItemModel value;
        /**
         * Same contract as IncrementListener.setViewModel: null in gives null out.
         */
        public DecrementListener setViewModel(com.talratia.balletclass.settings.TrackItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's decrement handler.
            this.value.onDecrementClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
