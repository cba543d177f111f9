/*
 * Alternates between the other-apps dialog and the rate dialog on successive calls, storing the
 * step in preferences.
 */
package com.talratia.balletclass.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.talratia.balletclass.data.AppPreferences;

public class TwoStepDialogFactory extends BaseDialogPresenter {

    public TwoStepDialogFactory(AppsProvider provider, AppPreferences prefs) {
        super(provider, prefs);
    }

    @Override
    public Dialog createDialog(Context context) {
        Dialog dialog = null;

        int lastStep = getStep();

        int currentStep;
        // A stored 2 or more wraps to 1, and a stored 1 gives 2.
        if (2 <= lastStep) {
            currentStep = 1;
        } else {
            currentStep = lastStep + 1;
        }

        // Saved first, so when rating is off the recursive call reads step 2, wraps to 1 and shows
        // other apps.
        saveStep(currentStep);
        switch (currentStep) {
            case 1: {
                dialog = createOtherAppsDialog(context);
                break;
            }
            case 2: {
                // Rating no longer wanted: move on to the next step
                dialog = rateAllowed ?
                        createRateDialog(context) :
                        createDialog(context);
                break;
            }
        }

        return dialog;
    }
}
