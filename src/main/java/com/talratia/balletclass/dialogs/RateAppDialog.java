/*
 * Borderless rating prompt whose buttons are each wired through their own listener class to a
 * package-private handler. Rate and stop-asking both report to the RateListener, which the
 * presenter uses to stop showing the prompt. Rate also opens the app's store page. Later,
 * stop-asking and back press notify the dialog callback. Call setRateListener before any button is
 * pressed, because the handlers call rateListener without a null check.
 */
package com.talratia.balletclass.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.talratia.balletclass.R;

public class RateAppDialog extends Dialog {

    private Context context;
    private DialogFactory.DialogCallback callback;
    private RateListener rateListener;

    public RateAppDialog(Context context, DialogFactory.DialogCallback callback) {
        super(context);

        this.context = context;
        this.callback = callback;

        // Must come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(R.layout.dialog_rate_app);
        this.setCancelable(true);
        bindViews();
    }

    private void bindViews() {
        ImageView close = (ImageView) findViewById(R.id.rate_close);
        ImageView five_stars = (ImageView) findViewById(R.id.rate_5_stars);
        Button rate = (Button) findViewById(R.id.rate_rate);
        Button later = (Button) findViewById(R.id.rate_later);
        Button stop_asking = (Button) findViewById(R.id.rate_stop_asking);

        close.setOnClickListener(createCloseListener());
        // The star image and the rate button share the same action.
        five_stars.setOnClickListener(createRateListener());
        rate.setOnClickListener(createRateListener());
        later.setOnClickListener(createLaterListener());
        stop_asking.setOnClickListener(createStopAskingListener());
    }

    private View.OnClickListener createStopAskingListener() {
        return StopAskingClickListener.create(this);
    }

    private View.OnClickListener createLaterListener() {
        return LaterClickListener.create(this);
    }

    private View.OnClickListener createRateListener() {
        return RateClickListener.create(this);
    }

    private View.OnClickListener createCloseListener() {
        return CloseRateClickListener.create(this);
    }

    final void onStopAskingClick(View view) {
        // Closes the dialog first, then records that rating should stop, then lets the callback
        // move on.
        cancel();
        rateListener.onRated();
        callback.onDismiss();
    }

    final void onLaterClick(View view) {
        cancel();
        callback.onDismiss();
    }

    final void onRateClick(View view) {
        final String appPackageName = context.getPackageName();

        // Recorded before launching, so the prompt stays off even if no store page can be opened.
        rateListener.onRated();

        // Tries the store app's market URI first. If no activity handles it, startActivity throws
        // ActivityNotFoundException and the https store page opens instead. The dialog itself
        // stays open.
        try {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    final void onCloseClick(View view) {
        cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callback.onDismiss();
    }

    public void setRateListener(RateListener rateListener) {
        // Null falls back to the shared no-op listener.
        if (rateListener == null) {
            this.rateListener = createDefaultListener();
        } else {
            this.rateListener = rateListener;
        }
    }

    private RateListener createDefaultListener() {
        return NoOpRateListener.getInstance();
    }

    interface RateListener {
        void onRated();
    }
}
