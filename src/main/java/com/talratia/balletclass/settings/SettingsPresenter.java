/*
 * Holds the settings screen's logic and serves as its data-binding view model. It reads and writes
 * the per-track repeat counts and the two toggles in AppPreferences, decides whether the user may
 * leave, and tracks premium status. The purchased flag starts from the stored preferences and
 * becomes true when the PurchaseObserver reports premium; after that, tapping a track no longer
 * asks for a purchase. release clears the preferences, library, listener and context.
 */
package com.talratia.balletclass.settings;

import android.content.Context;
import android.widget.CompoundButton;

import com.talratia.balletclass.billing.PurchaseManager;
import com.talratia.balletclass.billing.PurchaseObserver;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.data.TrackLibrary;
import com.talratia.balletclass.util.Releasable;
import com.talratia.balletclass.util.UiHelper;

public class SettingsPresenter
        implements PurchaseManager.PurchaseListener, Releasable, TrackItemModel.TrackCallbacks {

    /**
     * Created with this presenter as its target; the activity registers and unregisters it with
     * the purchase manager.
     */
    private final PurchaseObserver purchaseObserver = new PurchaseObserver(this);

    private boolean purchased;
    private AppPreferences preferences;
    private TrackLibrary trackLibrary;
    private SettingsListener listener;
    private Context context;

    SettingsPresenter(Context context, SettingsListener listener, AppPreferences preferences, TrackLibrary trackLibrary) {
        this.context = context;
        this.listener = listener;
        // Read once here; later it changes only through onPremiumGranted.
        this.purchased = preferences.isPremium();
        this.preferences = preferences;
        this.trackLibrary = trackLibrary;
    }

    @Override
    public void release() {
        listener = null;
        preferences = null;
        trackLibrary = null;
        context = null;
    }

    @Override
    public void onBillingReady(com.anjlab.android.iab.v3.BillingProcessor processor) {

    }

    @Override
    public void onTrackSelected(Track track) {
        // Tapping a row only matters before a purchase, when it asks the listener to start buying.
        if (!purchased) {
            listener.onPurchaseRequested();
        }
    }

    @Override
    public void onRepeatChanged(Track track, int count) {
        // Saves each change at once, so closing the screen needs no separate save step.
        preferences.setLoops(track, count);
    }

    @Override
    public void onPremiumGranted() {
        // Unlocks the list through the listener, then sets the flag so later taps stop requesting
        // a purchase.
        listener.onPurchased();
        this.purchased = true;
    }

    @Override
    public void onProductPurchased(String productId) {

    }

    @Override
    public int getRepeatCount(Track track) {
        return preferences.getLoops(track);
    }

    /**
     * Returns whether leaving is allowed and shows the no-song dialog when it is not.
     */
    boolean verifySelection() {
        boolean verified;

        if (purchased) {
            // A purchased user is checked against all tracks and everyone else against the free
            // ones. Failing either shows the no-song dialog.
            verified = UiHelper.hasSelectedSongs(preferences, trackLibrary);
        } else {
            verified = UiHelper.hasSelectedFreeSongs(preferences, trackLibrary);
        }

        if (!verified) {
            UiHelper.showNoSongSelectedDialog(context);
        }

        return verified;
    }

    public boolean isLoopPlaylist() {
        return preferences.isLoopPlaylist();
    }

    public boolean isEndSongNotification() {
        return preferences.isEndSongNotification();
    }

    /**
     * Exposed through getters so the layout can bind toggles that write straight to preferences.
     */
    private final CompoundButton.OnCheckedChangeListener loopPlaylistListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            preferences.setLoopPlaylist(isChecked);
        }
    };
    private final CompoundButton.OnCheckedChangeListener endSongNotificationListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            preferences.setEndSongNotification(isChecked);
        }
    };

    public CompoundButton.OnCheckedChangeListener getLoopPlaylistListener() {
        return loopPlaylistListener;
    }

    public CompoundButton.OnCheckedChangeListener getEndSongNotificationListener() {
        return endSongNotificationListener;
    }

    PurchaseObserver getPurchaseObserver() {
        return purchaseObserver;
    }

    interface SettingsListener {
        void onPurchaseRequested();

        void onPurchased();
    }
}
