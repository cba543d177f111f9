/*
 * Forwards a tap on the stop-asking button to RateAppDialog.onStopAskingClick. It sits in this
 * package because that handler is package-private.
 */
package com.talratia.balletclass.dialogs;

import android.view.View;

final class StopAskingClickListener implements View.OnClickListener {
    private final RateAppDialog dialog;

    private StopAskingClickListener(RateAppDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(RateAppDialog dialog) {
        return new StopAskingClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onStopAskingClick(view);
    }
}
