package com.talratia.balletclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talratia.balletclass.ads.AdManager;
import com.talratia.balletclass.dialogs.DialogFactory;

/**
 * Common base that wires the shared app components and the back-button dialog flow into each
 * activity.
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogFactory.DialogCallback {
    protected BalletClassApp app;
    protected DialogFactory  dialogs;
    protected AdManager      ads;

    private boolean          ready;

    private BalletClassApp getBalletClassApp() {
        return (BalletClassApp) getApplication();
    }

    private void showExitDialog() {
        dialogs.createExitDialog(this).show();
    }

    protected void initFields() {
        ads = app.getAds();
        dialogs = app.getDialogs();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        startPurchaseFlow();
    }

    protected void showNextDialog() {
        dialogs.createDialog(this).show();
    }

    /* Starts in-app purchase. */
    protected void startPurchaseFlow() {
        app.getPurchases().purchase(this);
    }

    protected boolean showAd() {
        return ads.show(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /* Lets the purchase manager handle the result first. */
        try {
            // When the purchase manager returns true, it has consumed the result and the default
            // handling is skipped.
            if (!app.getPurchases().handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        catch (NullPointerException e) {
            // Falls back to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        /* The first back press shows a dialog once; later ones show the exit dialog. */
        if (dialogs != null && ready) {
            // ready is set true only in onCreate, so each activity instance shows the next dialog
            // on at most one back press.
            ready = false;
            showNextDialog();
        }
        else {
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = getBalletClassApp();
        // initialize runs only once per process, and afterwards getAds and getDialogs are non-null
        // for initFields.
        app.initialize();
        initFields();
        // Each new activity passes the same frequency of 6 to the shared ad manager.
        ads.setFrequency(6);
        ready = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These references are dropped here, while the application keeps its own.
        ads = null;
        dialogs = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback is re-registered on every resume so that confirm and dismiss reach the
        // activity currently in front.
        dialogs.setCallback(this);
    }
}
