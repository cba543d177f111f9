/*
 * Forwards a tap on the first promoted app to OtherAppsDialog.onFirstAppClick. It sits in this
 * package because that handler is package-private.
 */
package com.talratia.balletclass.dialogs;

import android.view.View;

final class FirstAppClickListener implements View.OnClickListener {
    private final OtherAppsDialog dialog;

    private FirstAppClickListener(OtherAppsDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(OtherAppsDialog dialog) {
        return new FirstAppClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onFirstAppClick(view);
    }
}
