/*
 * Forwards taps on the star image and the rate button to RateAppDialog.onRateClick, which is
 * package-private and so reachable only from this package.
 */
package com.talratia.balletclass.dialogs;

import android.view.View;

final class RateClickListener implements View.OnClickListener {
    private final RateAppDialog dialog;

    private RateClickListener(RateAppDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(RateAppDialog dialog) {
        return new RateClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onRateClick(view);
    }
}
