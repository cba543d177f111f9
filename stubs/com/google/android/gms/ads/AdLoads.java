/*
 * Part of the Google Mobile Ads stand-in: reports a finished load later on the main thread, as a
 * network load would. The stand-in has no ad network, so every load completes as loaded.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoads {

    private static final Handler mainThread = new Handler(Looper.getMainLooper());

    static void post(Runnable report) {
        mainThread.post(report);
    }
}
