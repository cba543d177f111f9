/*
 * Forwards a tap on the rate dialog's later button to RateAppDialog.onLaterClick, a
 * package-private handler that only same-package classes can call.
 */
package com.talratia.balletclass.dialogs;

import android.view.View;

final class LaterClickListener implements View.OnClickListener {
    private final RateAppDialog dialog;

    private LaterClickListener(RateAppDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(RateAppDialog dialog) {
        return new LaterClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onLaterClick(view);
    }
}
