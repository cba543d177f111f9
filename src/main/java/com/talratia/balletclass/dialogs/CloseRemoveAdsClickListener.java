/*
 * Forwards a tap on the remove-ads close icon to RemoveAdsDialog.onCloseClick. It sits in this
 * package because that handler is package-private.
 */
package com.talratia.balletclass.dialogs;

import android.view.View;

final class CloseRemoveAdsClickListener implements View.OnClickListener {
    private final RemoveAdsDialog dialog;

    private CloseRemoveAdsClickListener(RemoveAdsDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(RemoveAdsDialog dialog) {
        return new CloseRemoveAdsClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onCloseClick(view);
    }
}
