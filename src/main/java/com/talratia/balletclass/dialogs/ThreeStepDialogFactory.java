/*
 * Rotates through three dialogs, one per call: other apps, then rate, then remove ads. The step is
 * stored in preferences so the cycle continues from one call to the next.
 */
package com.talratia.balletclass.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.talratia.balletclass.data.AppPreferences;

public class ThreeStepDialogFactory extends BaseDialogPresenter {

    public ThreeStepDialogFactory(AppsProvider provider, AppPreferences prefs) {
        super(provider, prefs);
    }

    @Override
    public Dialog createDialog(Context context) {
        Dialog dialog = null;

        int lastStep = getStep();

        int currentStep;
        // A stored 3 or more wraps to 1, and any other value advances by one, so a stored 1 gives
        // 2. A computed step outside 1 to 3 leaves the result null.
        if (3 <= lastStep) {
            currentStep = 1;
        } else {
            currentStep = lastStep + 1;
        }

        // Saved before building, so the recursive call below reads step 2 and goes on to build
        // step 3, the remove-ads dialog.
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
            case 3: {
                dialog = createRemoveAdsDialog(context);
                break;
            }
        }

        return dialog;
    }

    private Dialog createRemoveAdsDialog(Context context) {
        return new RemoveAdsDialog(context, callback);
    }
}
