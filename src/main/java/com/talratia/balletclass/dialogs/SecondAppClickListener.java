/*
 * Forwards a tap on the second promoted app to OtherAppsDialog.onSecondAppClick. It sits in this
 * package because that handler is package-private.
 */
package com.talratia.balletclass.dialogs;

import android.view.View;

final class SecondAppClickListener implements View.OnClickListener {
    private final OtherAppsDialog dialog;

    private SecondAppClickListener(OtherAppsDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(OtherAppsDialog dialog) {
        return new SecondAppClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onSecondAppClick(view);
    }
}
