/*
 * Contract for building the rotating promotion dialog and the exit dialog, with a callback the
 * dialogs notify on dismissal or confirmation, plus release through Releasable.
 */
package com.talratia.balletclass.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.talratia.balletclass.util.Releasable;

public interface DialogFactory extends Releasable {
    Dialog createDialog(Context context);

    Dialog createExitDialog(Context context);

    void setCallback(DialogCallback callback);

    interface DialogCallback {
        void onDismiss();

        void onConfirm();
    }
}
