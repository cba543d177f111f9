/*
 * Binds the player screen's views to a PlayerPresenter. setViewModel registers the presenter for
 * property callbacks, and onFieldChange with onChangeViewModel turns each reported field into a
 * bit in mDirtyFlags. executeBindings later reads only the presenter values whose masks match. It
 * pushes them into the text views, the progress bar, the ad view's visibility, the play/pause
 * image and the five button click listeners. mDirtyFlags is the shared state: after construction
 * every change to it is made while holding the binding's monitor, and executeBindings copies and
 * zeroes it in one locked block.
 */
package com.talratia.balletclass.databinding;

import android.view.View;

import com.talratia.balletclass.R;

public class ActivityMainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no bound value to their slot in the bindings
     * array, filling slots 11 to 13. The other slots come from views that carry binding tags, and
     * the constructor clears those tags after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.ballerina, 12);
        sViewsWithIds.put(R.id.controlContainer, 13);
    }
    // views
    public final android.widget.ImageView ballerina;
    public final com.google.android.gms.ads.AdView adView;
    public final android.support.constraint.ConstraintLayout controlContainer;
    public final android.widget.TextView elapsedTime;
    private final android.support.design.widget.CoordinatorLayout coordinatorRoot;
    public final android.widget.ImageView previousButton;
    public final android.widget.ImageView rewindButton;
    public final android.widget.TextView remainingTime;
    public final android.widget.ImageView forwardButton;
    public final android.widget.TextView trackTitle;
    public final android.widget.ImageView repeatButton;
    public final android.widget.ImageView playPauseButton;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ProgressBar progressBar;
    // variables
    private com.talratia.balletclass.main.PlayerPresenter mViewModel;
    /**
     * This and the four cached listeners below are created on the first pass that has a presenter.
     * After that they are only rebound to the current presenter, so later passes allocate nothing.
     */
    private com.talratia.balletclass.databinding.ActivityMainBinding.PreviousListener mViewModelPlayerPresenterOnPreviousClickedAndroidViewViewOnClickListener;
    private com.talratia.balletclass.databinding.ActivityMainBinding.RewindListener mViewModelPlayerPresenterOnStopClickedAndroidViewViewOnClickListener;
    private com.talratia.balletclass.databinding.ActivityMainBinding.ForwardListener mViewModelPlayerPresenterOnNextClickedAndroidViewViewOnClickListener;
    private com.talratia.balletclass.databinding.ActivityMainBinding.RepeatListener mViewModelPlayerPresenterOnEndClickedAndroidViewViewOnClickListener;
    private com.talratia.balletclass.databinding.ActivityMainBinding.PlayPauseListener mViewModelPlayerPresenterOnPlayClickedAndroidViewViewOnClickListener;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 lines up with the single local field id, 0, that onFieldChange(int, Object, int) accepts for
        // the view model.
        super(bindingComponent, root, 1);
        // Fourteen slots, indexes 0 to 13. Each cast below relies on the layout placing that view
        // type at that index, and a mismatch fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ballerina = (android.widget.ImageView) bindings[12];
        this.adView = (com.google.android.gms.ads.AdView) bindings[10];
        // Each bound view has its tag cleared once it is mapped. Views found through
        // sViewsWithIds, such as ballerina in slot 12, are left untouched.
        this.adView.setTag(null);
        this.controlContainer = (android.support.constraint.ConstraintLayout) bindings[13];
        this.elapsedTime = (android.widget.TextView) bindings[2];
        this.elapsedTime.setTag(null);
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.previousButton = (android.widget.ImageView) bindings[8];
        this.previousButton.setTag(null);
        this.rewindButton = (android.widget.ImageView) bindings[6];
        this.rewindButton.setTag(null);
        this.remainingTime = (android.widget.TextView) bindings[3];
        this.remainingTime.setTag(null);
        this.forwardButton = (android.widget.ImageView) bindings[5];
        this.forwardButton.setTag(null);
        this.trackTitle = (android.widget.TextView) bindings[1];
        this.trackTitle.setTag(null);
        this.repeatButton = (android.widget.ImageView) bindings[9];
        this.repeatButton.setTag(null);
        this.playPauseButton = (android.widget.ImageView) bindings[7];
        this.playPauseButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[11];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        // Associates this binding with the root view before invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag is the layout's expected string. Any other view, including one
     * whose getTag() is null, throws before a binding is built.
     */
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since the field starts at all ones, until executeBindings
            // zeroes it. Any dirty bit set later makes it true again.
            return mDirtyFlags != 0;
        }
    }

    // marks every binding as dirty and schedules a rebind
    public void invalidateAll() {
        // This assigns rather than ORs. It drops the all-ones start value and any pending bits,
        // leaving 0x100, which is part of every mask tested in executeBindings().
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations made before the pass collapse into one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model passed to updateRegistration(0, ...) in setViewModel. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talratia.balletclass.main.PlayerPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Uses the same id 12 that setViewModel passes to notifyPropertyChanged. Other ids return
        // false and change nothing, and a variable of the wrong type fails the cast.
        if (12 == variableId) {
            setViewModel((com.talratia.balletclass.main.PlayerPresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.talratia.balletclass.main.PlayerPresenter ViewModel) {
        // Registering under local field 0 replaces whatever was registered there before. From then
        // on only the new presenter's property callbacks reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings(), so swapping the presenter refreshes all bound views
            // and rewires the click listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 12 changed, then schedules the pass that
        // reads the new presenter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Maps each presenter field id to its own dirty bit, so the next pass refreshes only the views
     * that depend on that field. For example, field 3 sets 0x4, which only the 0x105 mask holds,
     * so just getElapsedText is reread and only elapsedTime is written. Unlisted ids return false
     * and set nothing.
     */
    private boolean onChangeViewModel(com.talratia.balletclass.main.PlayerPresenter ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                // any property
                synchronized(this) {
                    // Sets 0x1, the bit present in every mask, so a field 0 report refreshes the
                    // whole screen just as a new presenter does.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                // isAdPlaying
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 3: {
                // elapsed text
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 5: {
                // remaining text
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 7: {
                // isPlaying
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 8: {
                // position
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 9: {
                // duration
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 11: {
                // track title
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under one lock means a bit set while this pass runs
        // survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at an empty default. A value is read from the presenter only when its
        // mask matches and the presenter exists; otherwise the default is what gets applied.
        String viewModelElapsedText = null;
        com.talratia.balletclass.databinding.ActivityMainBinding.PreviousListener viewModelPlayerPresenterOnPreviousClickedAndroidViewViewOnClickListener = null;
        int adViewVisibility = 0;
        com.talratia.balletclass.main.PlayerPresenter viewModel = mViewModel;
        com.talratia.balletclass.databinding.ActivityMainBinding.RewindListener viewModelPlayerPresenterOnStopClickedAndroidViewViewOnClickListener = null;
        int viewModelDuration = 0;
        String viewModelTrackTitle = null;
        int progressBarProgress = 0;
        com.talratia.balletclass.databinding.ActivityMainBinding.RepeatListener viewModelPlayerPresenterOnEndClickedAndroidViewViewOnClickListener = null;
        com.talratia.balletclass.databinding.ActivityMainBinding.ForwardListener viewModelPlayerPresenterOnNextClickedAndroidViewViewOnClickListener = null;
        String viewModelRemainingText = null;
        com.talratia.balletclass.databinding.ActivityMainBinding.PlayPauseListener viewModelPlayerPresenterOnPlayClickedAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable playPauseButtonDrawable = null;

        // Bit layout: 0x1 presenter, 0x2 title, 0x4 elapsed, 0x8 remaining, 0x10 duration, 0x20
        // position, 0x40 playing, 0x80 ad playing, 0x100 full pass. 0x1ff is their union, and each
        // mask below adds one field bit to 0x101.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Listeners are rewired only for a new presenter or a full pass, not for field
            // changes, and only when a presenter exists. With none, all five locals stay null and
            // the buttons lose their listeners below.
            if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {
                if (mViewModelPlayerPresenterOnPreviousClickedAndroidViewViewOnClickListener == null) {
                    mViewModelPlayerPresenterOnPreviousClickedAndroidViewViewOnClickListener = new com.talratia.balletclass.databinding.ActivityMainBinding.PreviousListener();
                }
                // Inside this branch the presenter is non-null, so setViewModel always returns the
                // cached listener itself, now pointing at the current presenter.
                viewModelPlayerPresenterOnPreviousClickedAndroidViewViewOnClickListener = mViewModelPlayerPresenterOnPreviousClickedAndroidViewViewOnClickListener.setViewModel(viewModel);
                if (mViewModelPlayerPresenterOnStopClickedAndroidViewViewOnClickListener == null) {
                    mViewModelPlayerPresenterOnStopClickedAndroidViewViewOnClickListener = new com.talratia.balletclass.databinding.ActivityMainBinding.RewindListener();
                }
                viewModelPlayerPresenterOnStopClickedAndroidViewViewOnClickListener = mViewModelPlayerPresenterOnStopClickedAndroidViewViewOnClickListener.setViewModel(viewModel);
                if (mViewModelPlayerPresenterOnNextClickedAndroidViewViewOnClickListener == null) {
                    mViewModelPlayerPresenterOnNextClickedAndroidViewViewOnClickListener = new com.talratia.balletclass.databinding.ActivityMainBinding.ForwardListener();
                }
                viewModelPlayerPresenterOnNextClickedAndroidViewViewOnClickListener = mViewModelPlayerPresenterOnNextClickedAndroidViewViewOnClickListener.setViewModel(viewModel);
                if (mViewModelPlayerPresenterOnEndClickedAndroidViewViewOnClickListener == null) {
                    mViewModelPlayerPresenterOnEndClickedAndroidViewViewOnClickListener = new com.talratia.balletclass.databinding.ActivityMainBinding.RepeatListener();
                }
                viewModelPlayerPresenterOnEndClickedAndroidViewViewOnClickListener = mViewModelPlayerPresenterOnEndClickedAndroidViewViewOnClickListener.setViewModel(viewModel);
                if (mViewModelPlayerPresenterOnPlayClickedAndroidViewViewOnClickListener == null) {
                    mViewModelPlayerPresenterOnPlayClickedAndroidViewViewOnClickListener = new com.talratia.balletclass.databinding.ActivityMainBinding.PlayPauseListener();
                }
                viewModelPlayerPresenterOnPlayClickedAndroidViewViewOnClickListener = mViewModelPlayerPresenterOnPlayClickedAndroidViewViewOnClickListener.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                // read viewModel.ElapsedText
                viewModelElapsedText = viewModel.getElapsedText();
            }
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                // read viewModel.Duration
                viewModelDuration = viewModel.getDuration();
            }
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                // read viewModel.RemainingText
                viewModelRemainingText = viewModel.getRemainingText();
            }
            // Unlike the plain reads, this branch runs even without a presenter, because an image
            // must still be chosen. isPlaying then stays false, which selects play_big_selector.
            if ((dirtyFlags & 0x141L) != 0) {
                boolean viewModelIsPlaying = false;
                if (viewModel != null) {
                    // read viewModel.IsPlaying
                    viewModelIsPlaying = viewModel.isPlaying();
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelIsPlaying) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read viewModel.IsPlaying ? pause_big_selector : play_big_selector
                    playPauseButtonDrawable = ((viewModelIsPlaying) ? (getDrawableFromResource(playPauseButton, R.drawable.pause_big_selector)) : (getDrawableFromResource(playPauseButton, R.drawable.play_big_selector)));
            }
            // Same pattern for the ad view: isAdPlaying defaults to false, so with no presenter
            // the ad is GONE, and true gives VISIBLE.
            if ((dirtyFlags & 0x181L) != 0) {
                boolean viewModelIsAdPlaying = false;
                if (viewModel != null) {
                    // read viewModel.IsAdPlaying
                    viewModelIsAdPlaying = viewModel.isAdPlaying();
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelIsAdPlaying) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.IsAdPlaying ? View.VISIBLE : View.GONE
                    adViewVisibility = ((viewModelIsAdPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Position and duration have separate bits. Field 8 sets 0x20 and touches only
            // setProgress, while field 9 sets 0x10 and touches only setMax. With duration 180 and
            // position 45, the bar shows a quarter filled.
            if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                // read viewModel.Position
                progressBarProgress = viewModel.getPosition();
            }
            if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
                // read viewModel.TrackTitle
                viewModelTrackTitle = viewModel.getTrackTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x105L) != 0) {
            // From here on only views whose mask matched are written. A null text, as with no
            // presenter, clears the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.elapsedTime, viewModelElapsedText);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Button to presenter call: previous to onPreviousClicked, rewind to onStopClicked,
            // forward to onNextClicked, repeat to onEndClicked, playPause to onPlayClicked.
            this.previousButton.setOnClickListener(viewModelPlayerPresenterOnPreviousClickedAndroidViewViewOnClickListener);
            this.rewindButton.setOnClickListener(viewModelPlayerPresenterOnStopClickedAndroidViewViewOnClickListener);
            this.forwardButton.setOnClickListener(viewModelPlayerPresenterOnNextClickedAndroidViewViewOnClickListener);
            this.repeatButton.setOnClickListener(viewModelPlayerPresenterOnEndClickedAndroidViewViewOnClickListener);
            this.playPauseButton.setOnClickListener(viewModelPlayerPresenterOnPlayClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTime, viewModelRemainingText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // GONE rather than INVISIBLE, so the hidden ad takes no layout space.
            this.adView.setVisibility(adViewVisibility);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trackTitle, viewModelTrackTitle);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // With isPlaying true the pause selector is shown, and with false the play selector.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playPauseButton, playPauseButtonDrawable);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // setMax runs before setProgress below, so when both change in one pass, a new
            // position above the old maximum is not clamped to it.
            this.progressBar.setMax(viewModelDuration);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.progressBar.setProgress(progressBarProgress);
        }
    }
    // Listener Stub Implementations
    public static class PreviousListener implements android.view.View.OnClickListener{
        /**
         * Presenter that clicks are sent to. It is replaced each time the binding rebinds its
         * listeners.
         */
        private com.talratia.balletclass.main.PlayerPresenter value;
        /**
         * Stores the presenter and returns this listener, or null for a null presenter, so the
         * result can go straight to setOnClickListener.
         */
        public PreviousListener setViewModel(com.talratia.balletclass.main.PlayerPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter. executeBindings attaches this listener
            // only after giving it a non-null presenter.
            this.value.onPreviousClicked(arg0);
        }
    }
    /**
     * Same shape as PreviousListener: setViewModel swaps the presenter and returns null for null,
     * and onClick forwards the view.
     */
    public static class RewindListener implements android.view.View.OnClickListener{
        private com.talratia.balletclass.main.PlayerPresenter value;
        public RewindListener setViewModel(com.talratia.balletclass.main.PlayerPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStopClicked(arg0);
        }
    }
    /**
     * Same shape as PreviousListener, forwarding each click with its view to the stored presenter.
     */
    public static class ForwardListener implements android.view.View.OnClickListener{
        private com.talratia.balletclass.main.PlayerPresenter value;
        public ForwardListener setViewModel(com.talratia.balletclass.main.PlayerPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClicked(arg0);
        }
    }
    /**
     * Same shape as PreviousListener, cached in a field and rebound on each presenter change.
     */
    public static class RepeatListener implements android.view.View.OnClickListener{
        private com.talratia.balletclass.main.PlayerPresenter value;
        public RepeatListener setViewModel(com.talratia.balletclass.main.PlayerPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEndClicked(arg0);
        }
    }
    /**
     * Same shape as PreviousListener. The playPauseButton's image changes separately through the
     * 0x141 mask, not through this listener.
     */
    public static class PlayPauseListener implements android.view.View.OnClickListener{
        private com.talratia.balletclass.main.PlayerPresenter value;
        public PlayPauseListener setViewModel(com.talratia.balletclass.main.PlayerPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
