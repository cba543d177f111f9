/*
 * Shared do-nothing RateListener that RateAppDialog falls back to when setRateListener is given
 * null.
 */
package com.talratia.balletclass.dialogs;

final class NoOpRateListener implements RateAppDialog.RateListener {
    private static final NoOpRateListener instance = new NoOpRateListener();

    private NoOpRateListener() {
    }

    public static RateAppDialog.RateListener getInstance() {
        return instance;
    }

    @Override
    public void onRated() {
    }
}
