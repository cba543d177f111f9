/*
 * Forwards a tap on the other-apps close icon to OtherAppsDialog.onCloseClick. It sits in this
 * package because that handler is package-private.
 */
package com.talratia.balletclass.dialogs;

import android.view.View;

final class CloseOtherAppsClickListener implements View.OnClickListener {
    private final OtherAppsDialog dialog;

    private CloseOtherAppsClickListener(OtherAppsDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(OtherAppsDialog dialog) {
        return new CloseOtherAppsClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onCloseClick(view);
    }
}
