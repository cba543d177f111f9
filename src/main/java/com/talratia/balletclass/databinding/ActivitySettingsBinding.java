/*
 * Binds the settings screen's two switches to a SettingsPresenter. setViewModel stores the
 * presenter and schedules a pass. executeBindings reads the two checked states and two
 * checked-change listeners from the presenter and applies them to soundAlertSwitch and
 * loopPlaylistSwitch. Only bits 0x1 (new presenter) and 0x2 (full pass) exist, both under the
 * single mask 0x3, so every pass rewrites both switches. The other views, including the
 * RecyclerView, are only exposed as fields.
 */
package com.talratia.balletclass.databinding;

import android.view.View;

import com.talratia.balletclass.R;

public class ActivitySettingsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id, slots 3 to 11, carry no bound value. Slots 0 to 2 are the bound
     * ones, and the constructor clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.settingsContainer, 4);
        sViewsWithIds.put(R.id.soundAlertLabel, 5);
        sViewsWithIds.put(R.id.loopPlaylistLabel, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.repetitions, 8);
        sViewsWithIds.put(R.id.duration, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.list, 11);
    }
    // views
    public final android.widget.TextView duration;
    public final android.support.v7.widget.RecyclerView list;
    public final android.support.v7.widget.SwitchCompat soundAlertSwitch;
    public final android.widget.TextView loopPlaylistLabel;
    private final android.support.design.widget.CoordinatorLayout rootContainer;
    public final android.widget.TextView repetitions;
    public final android.widget.FrameLayout separator;
    public final android.support.constraint.ConstraintLayout settingsContainer;
    public final android.support.v7.widget.SwitchCompat loopPlaylistSwitch;
    public final android.widget.TextView soundAlertLabel;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.talratia.balletclass.settings.SettingsPresenter mViewModel;

    public ActivitySettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0, and onFieldChange(int, Object, int) handles no ids. Property changes inside the presenter
        // therefore never mark this binding dirty; only setViewModel and invalidateAll() do.
        super(bindingComponent, root, 0);
        // Twelve slots, indexes 0 to 11. Each cast relies on the layout placing that view type at
        // that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.duration = (android.widget.TextView) bindings[9];
        this.list = (android.support.v7.widget.RecyclerView) bindings[11];
        this.soundAlertSwitch = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.soundAlertSwitch.setTag(null);
        this.loopPlaylistLabel = (android.widget.TextView) bindings[6];
        this.rootContainer = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.repetitions = (android.widget.TextView) bindings[8];
        this.separator = (android.widget.FrameLayout) bindings[10];
        this.settingsContainer = (android.support.constraint.ConstraintLayout) bindings[4];
        this.loopPlaylistSwitch = (android.support.v7.widget.SwitchCompat) bindings[1];
        this.loopPlaylistSwitch.setTag(null);
        this.soundAlertLabel = (android.widget.TextView) bindings[5];
        this.title = (android.widget.TextView) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws when the view's tag is not the layout's expected string, including a null tag, so no
     * binding is built on another layout.
     */
    public static ActivitySettingsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since the flags start at all ones, until the first pass
            // clears them.
            return mDirtyFlags != 0;
        }
    }

    // marks every binding as dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with 0x2, which the 0x3 mask in executeBindings() includes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Uses the same id 12 as notifyPropertyChanged in setViewModel. Other ids return false and
        // leave the binding unchanged.
        if (12 == variableId) {
            setViewModel((com.talratia.balletclass.settings.SettingsPresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.talratia.balletclass.settings.SettingsPresenter ViewModel) {
        // Nothing is registered on the presenter. Storing it and setting 0x1 is all that makes the
        // next pass reread it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under one lock keeps a bit set during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEndSongNotification = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelEndSongNotificationListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelLoopPlaylistListener = null;
        com.talratia.balletclass.settings.SettingsPresenter viewModel = mViewModel;
        boolean viewModelIsLoopPlaylist = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the defaults stay, so both switches end unchecked and lose
                // their listeners.
                if (viewModel != null) {
                    // read viewModel.IsEndSongNotification
                    viewModelIsEndSongNotification = viewModel.isEndSongNotification();
                    // read viewModel.EndSongNotificationListener
                    viewModelEndSongNotificationListener = viewModel.getEndSongNotificationListener();
                    // read viewModel.IsLoopPlaylist
                    viewModelIsLoopPlaylist = viewModel.isLoopPlaylist();
                    // read viewModel.LoopPlaylistListener
                    viewModelLoopPlaylistListener = viewModel.getLoopPlaylistListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // soundAlertSwitch takes the end-song sound and loopPlaylistSwitch the loop playlist.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.soundAlertSwitch, viewModelIsEndSongNotification);
            // The listener is installed after setChecked above. A state change caused by
            // setChecked therefore reaches whatever listener the switch already had, not the one
            // read in this pass.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.soundAlertSwitch, viewModelEndSongNotificationListener, (android.databinding.InverseBindingListener)null);
            // The loop switch follows the same order: checked state first, listener second.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.loopPlaylistSwitch, viewModelIsLoopPlaylist);
            // The null inverse listener means the switch's own changes are not written back into
            // this binding. Only the presenter's listener hears them.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.loopPlaylistSwitch, viewModelLoopPlaylistListener, (android.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
