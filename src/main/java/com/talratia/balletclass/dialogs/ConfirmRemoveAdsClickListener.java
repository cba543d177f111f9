/*
 * Forwards a tap on the remove-ads confirm icon to RemoveAdsDialog.onConfirmClick. It sits in this
 * package because that handler is package-private.
 */
package com.talratia.balletclass.dialogs;

import android.view.View;

final class ConfirmRemoveAdsClickListener implements View.OnClickListener {
    private final RemoveAdsDialog dialog;

    private ConfirmRemoveAdsClickListener(RemoveAdsDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(RemoveAdsDialog dialog) {
        return new ConfirmRemoveAdsClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onConfirmClick(view);
    }
}
