/*
 * Shared purchase plumbing: the constructor creates a BillingProcessor with this object as its
 * handler and registers a receiver for the store's purchases-updated broadcast. Each broadcast
 * reaches onEventReceived, which reruns the subclass's onPurchaseHistoryRestored check. Observers
 * are kept in a Notifier, and release must be called to unregister the receiver.
 */
package com.talratia.balletclass.billing;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.talratia.balletclass.data.AppPreferences;

abstract class BasePurchaseManager implements PurchaseManager {

  private static final String TAG = BasePurchaseManager.class.getSimpleName();

  protected BillingProcessor processor;
  protected AppPreferences store;
  protected Notifier notifier;

  private PurchaseReceiver receiver;
  private Context context;

  public BasePurchaseManager(Context packageContext, BillingConfig config,
      AppPreferences userPreferences) {
    store = userPreferences;

    processor = new BillingProcessor(packageContext, config.getLicenseKey(), this);
    notifier = new Notifier();
    context = packageContext;
    receiver = new PurchaseReceiver(this);
    // Registered on the given context, so release() must run before that context goes away; call
    // it once, since it nulls context.
    context.registerReceiver(receiver, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
  }

  @Override
  public void release() {
    context.unregisterReceiver(receiver);
    receiver = null;
    context = null;
  }

  @Override
  public void addObserver(PurchaseObserver observer) {
    notifier.addObserver(observer);
  }

  @Override
  public boolean handleActivityResult(int requestCode, int resultCode,
      Intent data) {
    // Lets the billing library consume results of the purchase flow; true means the processor
    // handled them.
    return processor.handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void removeObserver(PurchaseObserver observer) {
    notifier.deleteObserver(observer);
  }

  @Override
  public void onEventReceived() {
    onPurchaseHistoryRestored();
  }

  /**
   * Persists premium so onPurchaseHistoryRestored() can skip the check next time.
   */
  protected void unlockPremium() {
    store.setPremium(true);
  }
}
