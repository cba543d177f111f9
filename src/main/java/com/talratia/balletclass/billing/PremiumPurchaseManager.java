/*
 * Billing handler for a single premium product: purchases go through the processor, and completed
 * or restored purchases persist premium in preferences and are announced through the notifier.
 */
package com.talratia.balletclass.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.talratia.balletclass.data.AppPreferences;

public class PremiumPurchaseManager extends BasePurchaseManager {

  private static final String TAG2 = PremiumPurchaseManager.class.getSimpleName();

  protected String productId;

  public PremiumPurchaseManager(Context packageContext,
      BillingConfig config, AppPreferences userPreferences) {
    super(packageContext, config, userPreferences);
    productId = config.getProductId();
  }

  private boolean isPurchased() {
    return processor.isPurchased(productId);
  }

  @Override
  public void release() {
    // Unregistering the receiver first stops broadcasts from reaching onPurchaseHistoryRestored,
    // which reads the processor and store nulled below.
    super.release();
    processor.release();
    processor = null;
    store = null;
  }

  @Override
  public void onBillingError(int errorCode, Throwable throwable) {
  }

  @Override
  public void purchase(Activity activity) {
    processor.purchase(activity, productId);
  }

  @Override
  public void onProductPurchased(String productId,
      TransactionDetails transactionDetails) {
    // Premium is persisted for any purchased id; only the notification below depends on the id. A
    // null id also ends in notifyProductPurchased, and PurchaseObserver then treats the null
    // payload as onPremiumGranted.
    unlockPremium();
    Log.d(TAG2, "granting premium pack");

    if (this.productId.equals(productId)) {
      Log.d(TAG2, "notifying premium pack granted");
      notifier.notifyPremiumGranted();
    } else {
      Log.d(TAG2, String.format("notifying product purchased, SKU: %s",
          productId != null ? productId : ""));
      notifier.notifyProductPurchased(productId);
    }
  }

  @Override
  public void onBillingInitialized() {
  }

  @Override
  public void onPurchaseHistoryRestored() {
    Log.d(TAG2, "onPurchaseHistoryRestored: checking already restored phase 1");
    // Once premium is stored the check is skipped entirely, so billing-ready is announced only
    // while premium is not yet stored.
    if (!store.isPremium()) {
      Log.d(TAG2, "onPurchaseHistoryRestored: checking already restored phase 2");
      if (isPurchased()) {
        Log.d(TAG2, "onPurchaseHistoryRestored: granting premium pack");
        unlockPremium();
        Log.d(TAG2, "onPurchaseHistoryRestored: notifying granted");
        notifier.notifyPremiumGranted();
      }
      Log.d(TAG2, "onPurchaseHistoryRestored: notifying restore");
      notifier.notifyBillingReady(processor);
    } else {
      Log.d(TAG2, "onPurchaseHistoryRestored: already restored");
    }
    Log.d(TAG2, "onPurchaseHistoryRestored: end");
  }
}
