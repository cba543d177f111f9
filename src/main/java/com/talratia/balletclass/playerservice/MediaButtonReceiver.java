/*
 * Gives the media session a receiver component, while transport controls are handled by
 * SessionCallback.
 */
package com.talratia.balletclass.playerservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/* Media button receiver component registered with the media session; ignores all broadcasts. */
public class MediaButtonReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
  }

}
