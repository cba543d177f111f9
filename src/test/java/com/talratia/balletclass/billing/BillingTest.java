package com.talratia.balletclass.billing;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.StoreCache;
import com.talratia.balletclass.BalletClassApp;
import com.talratia.balletclass.Host;
import com.talratia.balletclass.R;
import com.talratia.balletclass.ads.NoOpAdManager;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.databinding.ActivityMainBinding;
import com.talratia.balletclass.databinding.ActivitySettingsBinding;
import com.talratia.balletclass.databinding.RowTrackBinding;
import com.talratia.balletclass.dialogs.TwoStepDialogFactory;
import com.talratia.balletclass.main.MainActivity;
import com.talratia.balletclass.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Unlock premium, a reported purchase, restore and the store's broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class BillingTest {

    private final BalletClassApp app = (BalletClassApp) RuntimeEnvironment.getApplication();
    private final AppPreferences preferences = new AppPreferences(app);
    private final String productId = app.getString(R.string.buy_premium_sku);
    private final List<String> events = new ArrayList<>();

    private final PurchaseManager.PurchaseListener recorder = new PurchaseManager.PurchaseListener() {
        @Override
        public void onProductPurchased(String productId) {
            events.add("purchased " + productId);
        }

        @Override
        public void onBillingReady(BillingProcessor processor) {
            events.add("ready");
        }

        @Override
        public void onPremiumGranted() {
            events.add("premium");
        }
    };

    @Test
    public void unlockBuysNothingHereAndAReportedPurchaseUnlocksThePlayer() {
        MainActivity activity = Host.launch(MainActivity.class);
        ActivityMainBinding binding = Host.binding(activity);
        shadowOf(activity).clickMenuItem(R.id.actionUnlock);
        assertFalse(preferences.isPremium());

        app.getPurchases().onProductPurchased(productId, null);
        Host.idle();
        assertTrue(preferences.isPremium());
        assertFalse(binding.toolbar.getMenu().findItem(R.id.actionUnlock).isVisible());
        assertTrue(app.getAds() instanceof NoOpAdManager);
        assertTrue(app.getDialogs() instanceof TwoStepDialogFactory);
        assertEquals(View.GONE, binding.adView.getVisibility());
        binding.previousButton.performClick();
        Host.idle();
        assertEquals("Grand battement", binding.trackTitle.getText().toString());
    }

    @Test
    public void lockedRowStartsThePurchaseAndAReportedPurchaseOpensIt() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Host.idle();
        ActivitySettingsBinding binding = Host.binding(activity);
        binding.list.getChildAt(5).performClick();
        assertFalse(preferences.isPremium());

        app.getPurchases().onProductPurchased(productId, null);
        Host.idle();
        assertTrue(DataBindingUtil.getBinding(binding.list.getChildAt(5)) instanceof RowTrackBinding);
    }

    @Test
    public void storeBroadcastRestoresAnOwnedProduct() {
        app.getPurchases().addObserver(new PurchaseObserver(recorder));
        StoreCache.recordOwned(app, productId);
        app.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        Host.idle();
        assertTrue(preferences.isPremium());
        assertEquals("[premium, ready]", events.toString());
    }

    @Test
    public void restoreReportsBillingReadyOnlyWhilePremiumIsNotStored() {
        PurchaseManager purchases = app.getPurchases();
        purchases.addObserver(new PurchaseObserver(recorder));
        purchases.onPurchaseHistoryRestored();
        assertFalse(preferences.isPremium());
        assertEquals("[ready]", events.toString());

        preferences.setPremium(true);
        purchases.onPurchaseHistoryRestored();
        assertEquals("[ready]", events.toString());
    }

    @Test
    public void anotherProductIsReportedByItsIdAndTheObserverDispatchesByArgument() {
        PurchaseManager purchases = app.getPurchases();
        purchases.addObserver(new PurchaseObserver(recorder));
        purchases.onProductPurchased("other", null);
        purchases.onProductPurchased(null, null);
        assertEquals("[purchased other, premium]", events.toString());
    }
}
