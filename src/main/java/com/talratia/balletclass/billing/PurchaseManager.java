/*
 * Purchase manager contract: billing handler, broadcast listener and releasable in one, plus
 * observer registration and purchase start; PurchaseListener holds the three callbacks
 * PurchaseObserver dispatches to.
 */
package com.talratia.balletclass.billing;

import android.app.Activity;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.talratia.balletclass.util.Releasable;

public interface PurchaseManager extends BillingProcessor.IBillingHandler,
    PurchaseReceiver.ReceiverListener, Releasable {

  boolean handleActivityResult(int requestCode, int resultCode, Intent data);

  void addObserver(PurchaseObserver observer);

  void removeObserver(PurchaseObserver observer);

  void purchase(Activity activity);

  interface PurchaseListener {

    void onProductPurchased(String productId);
    void onBillingReady(BillingProcessor processor);
    void onPremiumGranted();
  }
}
