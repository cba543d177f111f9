/*
 * Chooses which dialog, ad and purchase implementations the app uses, based on the premium flag,
 * and gives each of them the same configuration object.
 */
package com.talratia.balletclass;

import android.content.Context;

import com.talratia.balletclass.ads.AdManager;
import com.talratia.balletclass.ads.InterstitialAdManager;
import com.talratia.balletclass.ads.NoOpAdManager;
import com.talratia.balletclass.billing.BillingConfig;
import com.talratia.balletclass.billing.PremiumPurchaseManager;
import com.talratia.balletclass.billing.PurchaseManager;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.dialogs.AppsProvider;
import com.talratia.balletclass.dialogs.DialogFactory;
import com.talratia.balletclass.dialogs.ThreeStepDialogFactory;
import com.talratia.balletclass.dialogs.TwoStepDialogFactory;

class ComponentFactory {
    /**
     * Combines the three configuration interfaces so that one object, such as AppConfigProvider,
     * can serve the dialog, ad and billing components at once.
     */
    interface Dependencies extends AppsProvider, AdManager.AdConfig, BillingConfig {}
    private Context      context;
    private final Dependencies dependencies;

    ComponentFactory(Context context, Dependencies dependencies) {
        this.context = context;
        this.dependencies = dependencies;
    }

    DialogFactory createDialogs(AppPreferences preferences) {
        // Premium users get the two-step dialog factory and others get the three-step one, and the
        // flag is read only once, here.
        return preferences.isPremium() ? new TwoStepDialogFactory(dependencies, preferences)
                                       : new ThreeStepDialogFactory(dependencies, preferences);
    }

    AdManager createAds(boolean premium) {
        return premium ? new NoOpAdManager()
                       : new InterstitialAdManager(context, dependencies);
    }

    /**
     * Unlike the other two, this does not depend on premium, so the purchase path exists either
     * way.
     */
    PurchaseManager createPurchases(AppPreferences preferences) {
        return new PremiumPurchaseManager(context, dependencies, preferences);
    }
}
