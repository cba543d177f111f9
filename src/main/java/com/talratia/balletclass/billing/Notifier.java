/*
 * Observable that broadcasts purchase events; setChanged must precede each notify, and the payload
 * type picks the PurchaseObserver callback: none, a BillingProcessor or a product id.
 */
package com.talratia.balletclass.billing;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.Observable;

public class Notifier extends Observable {

  public void notifyPremiumGranted() {
    setChanged();
    notifyObservers();
  }

  public void notifyBillingReady(BillingProcessor processor) {
    setChanged();
    notifyObservers(processor);
  }

  public void notifyProductPurchased(String productId) {
    setChanged();
    notifyObservers(productId);
  }
}
