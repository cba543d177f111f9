/*
 * Borderless remove-ads offer with a confirm icon and a close icon, each routed through a listener
 * class to a package-private handler. Confirm calls the callback's onConfirm, back press calls
 * onDismiss, and the close icon only cancels the dialog.
 */
package com.talratia.balletclass.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.talratia.balletclass.R;

public class RemoveAdsDialog extends Dialog {

    private DialogFactory.DialogCallback callback;

    public RemoveAdsDialog(Context context, DialogFactory.DialogCallback callback) {
        super(context);

        this.callback = callback;
        // Must come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(R.layout.dialog_remove_ads);
        this.setCancelable(true);
        bindViews();
    }

    private void bindViews() {
        ImageView confirm_btn = (ImageView) findViewById(R.id.remove_ads_confirm);
        ImageView close_btn = (ImageView) findViewById(R.id.remove_ads_close);

        close_btn.setOnClickListener(createCloseListener());
        confirm_btn.setOnClickListener(createConfirmListener());
    }

    private View.OnClickListener createCloseListener() {
        return CloseRemoveAdsClickListener.create(this);
    }

    private View.OnClickListener createConfirmListener() {
        return ConfirmRemoveAdsClickListener.create(this);
    }

    final void onCloseClick(View view) {
        cancel();
    }

    final void onConfirmClick(View view) {
        // The callback runs before cancel, so it handles the confirmation while the dialog is
        // still showing.
        callback.onConfirm();
        cancel();
    }

    @Override
    public void onBackPressed() {
        // Cancels the dialog, since it is cancelable, then reports the dismissal.
        super.onBackPressed();
        callback.onDismiss();
    }
}
