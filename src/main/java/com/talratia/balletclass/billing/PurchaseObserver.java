/*
 * Adapts Observable notifications to a PurchaseListener by payload type.
 */
package com.talratia.balletclass.billing;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.Observable;
import java.util.Observer;

public class PurchaseObserver implements Observer {

  private PurchaseManager.PurchaseListener listener;

  /**
   * Subclasses using this constructor must call setListener before the first notification.
   */
  protected PurchaseObserver() {
  }

  public PurchaseObserver(PurchaseManager.PurchaseListener listener) {
    setListener(listener);
  }

  protected void setListener(PurchaseManager.PurchaseListener listener) {
    this.listener = listener;
  }

  @Override
  public void update(Observable o, Object arg) {
    // A BillingProcessor means billing is ready, a String is a product id, and anything else,
    // including null, means premium granted.
    if (arg instanceof BillingProcessor) {
      listener.onBillingReady((BillingProcessor) arg);
    } else if (arg instanceof String) {
      listener.onProductPurchased((String) arg);
    } else {
      listener.onPremiumGranted();
    }
  }
}
