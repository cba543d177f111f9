/*
 * Forwards a tap on the more-apps icon to OtherAppsDialog.onMoreAppsClick. It sits in this package
 * because that handler is package-private.
 */
package com.talratia.balletclass.dialogs;

import android.view.View;

final class MoreAppsClickListener implements View.OnClickListener {
    private final OtherAppsDialog dialog;

    private MoreAppsClickListener(OtherAppsDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(OtherAppsDialog dialog) {
        return new MoreAppsClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onMoreAppsClick(view);
    }
}
