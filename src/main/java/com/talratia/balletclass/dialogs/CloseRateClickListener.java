/*
 * Forwards a tap on the rate dialog's close icon to RateAppDialog.onCloseClick, a package-private
 * handler that only same-package classes can call.
 */
package com.talratia.balletclass.dialogs;

import android.view.View;

final class CloseRateClickListener implements View.OnClickListener {
    private final RateAppDialog dialog;

    private CloseRateClickListener(RateAppDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(RateAppDialog dialog) {
        return new CloseRateClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onCloseClick(view);
    }
}
