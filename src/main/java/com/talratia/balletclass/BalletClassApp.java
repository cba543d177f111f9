/*
 * Builds and holds the app-wide preferences, track library, dialog factory, purchase manager, ad
 * manager and notification cover image. onCreate calls initialize, and it may be called again
 * later, but it only does work on the first call. The premium flag is read while the components
 * are built, and it decides which dialog factory and ad manager are created and whether the mobile
 * ads SDK is started.
 */
package com.talratia.balletclass;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.ads.MobileAds;
import com.talratia.balletclass.ads.AdManager;
import com.talratia.balletclass.billing.PurchaseManager;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.data.TrackLibrary;
import com.talratia.balletclass.dialogs.DialogFactory;

public class BalletClassApp extends Application {
    private AppPreferences     preferences;
    private DialogFactory      dialogs;
    private PurchaseManager    purchases;
    private AdManager          ads;
    private TrackLibrary       trackLibrary;
    private Bitmap             notificationCover;

    private void initAds() {
        if (!preferences.isPremium()) {
            // Ads are only initialized outside of premium mode.
            MobileAds.initialize(this, getString(R.string.banner_unit_id));
        }
    }

    public void initialize() {
        // A null preferences field marks the first call, so later calls keep the same objects.
        if (preferences == null) {
            preferences = new AppPreferences(this);
            trackLibrary = TrackLibrary.getInstance(getResources());
            // Must come after preferences is set, because the factory calls read the premium flag
            // from it.
            initComponents();
            notificationCover = BitmapFactory.decodeResource(getResources(), R.drawable.notification_cover);
        }
    }

    public void initComponents() {
        ComponentFactory factory = new ComponentFactory(this, new AppConfigProvider(this));
        dialogs = factory.createDialogs(preferences);
        purchases = factory.createPurchases(preferences);
        // Premium is read at build time, so changing it later does not replace the existing ad
        // manager unless initComponents runs again.
        ads = factory.createAds(preferences.isPremium());
        initAds();
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    public DialogFactory getDialogs() {
        return dialogs;
    }

    public PurchaseManager getPurchases() {
        return purchases;
    }

    public AdManager getAds() {
        return ads;
    }

    public TrackLibrary getTrackLibrary() {
        return trackLibrary;
    }

    public Bitmap getNotificationCover() {
        return notificationCover;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }
}
