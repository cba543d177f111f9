/*
 * Broadcast receiver that forwards every received intent to its listener, ignoring the intent's
 * contents.
 */
package com.talratia.balletclass.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PurchaseReceiver extends BroadcastReceiver {

  private ReceiverListener listener;

  PurchaseReceiver(ReceiverListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    listener.onEventReceived();
  }

  /**
   * Implemented by purchase managers to recheck purchases on each broadcast.
   */
  interface ReceiverListener {

    void onEventReceived();
  }
}
