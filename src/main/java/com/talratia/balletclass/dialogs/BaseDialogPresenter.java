/*
 * Shared base for the factories that build the rotating promotion dialogs. It builds the
 * other-apps, rate and exit dialogs, holds the current callback, and reads and writes the step and
 * the rate flag through AppPreferences. Subclasses choose a dialog in createDialog and use getStep
 * and saveStep to advance the rotation. The rate dialog reports back through onRated, which turns
 * rating off both in storage and in memory.
 */
package com.talratia.balletclass.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.talratia.balletclass.R;
import com.talratia.balletclass.data.AppPreferences;

public abstract class BaseDialogPresenter implements DialogFactory, RateAppDialog.RateListener {

    private AppsProvider provider;
    /**
     * Read once at construction and afterwards changed only by onRated, so later createDialog
     * calls on this instance skip the rate step.
     */
    protected boolean rateAllowed;
    protected DialogFactory.DialogCallback callback;

    private AppPreferences prefs;

    public BaseDialogPresenter(AppsProvider provider, final AppPreferences prefs) {
        this.provider = provider;
        this.prefs = prefs;
        this.rateAllowed = prefs.isShowRateDialog();
        // Installs the no-op callback so the field is never null and the dialogs can call it
        // without checks.
        setCallback(null);
    }

    protected void saveStep(int step) {
        prefs.setLastDialog(step);
    }

    protected int getStep() {
        return prefs.getLastDialog();
    }

    protected Dialog createOtherAppsDialog(Context context) {
        return new OtherAppsDialog(context, callback, provider);
    }

    protected Dialog createRateDialog(Context context) {
        // Registers this presenter so that the rate and stop-asking buttons reach onRated.
        RateAppDialog dialog = new RateAppDialog(context, callback);
        dialog.setRateListener(this);
        return dialog;
    }

    @Override
    public void release() {
        provider = null;
        prefs = null;

        callback = null;
    }

    @Override
    public void onRated() {
        prefs.setShowRateDialog(false);
        rateAllowed = false;
    }

    private DialogFactory.DialogCallback createNoOpCallback() {
        return new DialogFactory.DialogCallback() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onConfirm() {
            }
        };
    }

    @Override
    public void setCallback(DialogCallback callback) {
        if (callback == null) {
            this.callback = createNoOpCallback();
        } else {
            this.callback = callback;
        }
    }

    @Override
    public Dialog createExitDialog(Context context) {
        // One listener serves both buttons, and onDialogClick tells them apart by the which code.
        DialogInterface.OnClickListener listener = createClickListener();
        // Not cancelable, so a back press or an outside touch cannot close it and only the two
        // buttons can.
        return new android.support.v7.app.AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(R.string.exit_message)
                .setPositiveButton(android.R.string.yes, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create();
    }

    /**
     * Positive tells the callback to dismiss, since AlertDialog closes itself after a button
     * click. Negative cancels the dialog. Any other code is ignored.
     */
    final void onDialogClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                callback.onDismiss();
                break;
            }
            case DialogInterface.BUTTON_NEGATIVE: {
                dialog.cancel();
                break;
            }
        }
    }

    private DialogInterface.OnClickListener createClickListener() {
        return ExitClickListener.create(this);
    }
}
