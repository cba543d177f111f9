/*
 * Borderless dialog that promotes two apps and offers a store search. It takes icons and links
 * from an AppsProvider by index, and each tapped view goes through a small listener class back to
 * a package-private handler here. Tapping an app opens its store page through PlayStoreLauncher
 * and leaves the dialog open. The close icon cancels the dialog, and the back key cancels it and
 * also tells the callback to dismiss.
 */
package com.talratia.balletclass.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talratia.balletclass.R;
import com.talratia.balletclass.util.PlayStoreLauncher;

public class OtherAppsDialog extends Dialog {

    private AppsProvider provider;
    private Context context;
    private DialogFactory.DialogCallback callback;

    public OtherAppsDialog(Context context, DialogFactory.DialogCallback callback, AppsProvider provider) {
        super(context);

        this.context = context;
        this.provider = provider;
        this.callback = callback;

        // Must run before setContentView, because Android rejects window feature requests once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only what the layout draws is visible, not the
        // default dialog frame.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(R.layout.dialog_other_apps);
        this.setCancelable(true);
        bindViews();
    }

    private void bindViews() {
        ImageView close = (ImageView) findViewById(R.id.close_other_apps);
        FrameLayout apps_first = (FrameLayout) findViewById(R.id.other_apps_first);
        FrameLayout apps_sec = (FrameLayout) findViewById(R.id.other_apps_sec);
        ImageView apps_first_icon = (ImageView) findViewById(R.id.other_apps_first_icon);
        ImageView apps_sec_icon = (ImageView) findViewById(R.id.other_apps_sec_icon);
        ImageView more_apps = (ImageView) findViewById(R.id.more_apps);

        // The provider must give at least two icons and two links, paired by index: 0 for the
        // first slot and 1 for the second. Fewer entries throw ArrayIndexOutOfBoundsException here
        // or on tap.
        apps_first_icon.setImageResource(provider.getIconResIds()[0]);
        apps_sec_icon.setImageResource(provider.getIconResIds()[1]);

        close.setOnClickListener(createCloseListener());
        apps_first.setOnClickListener(createFirstAppListener());
        apps_sec.setOnClickListener(createSecondAppListener());
        more_apps.setOnClickListener(createMoreAppsListener());

    }

    private View.OnClickListener createCloseListener() {
        return CloseOtherAppsClickListener.create(this);
    }

    private View.OnClickListener createFirstAppListener() {
        return FirstAppClickListener.create(this);
    }

    private View.OnClickListener createSecondAppListener() {
        return SecondAppClickListener.create(this);
    }

    private View.OnClickListener createMoreAppsListener() {
        return MoreAppsClickListener.create(this);
    }

    final void onCloseClick(View view) {
        cancel();
    }

    final void onFirstAppClick(View view) {
        String url = provider.getLinks()[0];
        PlayStoreLauncher.openAppPage(context, url);
    }

    final void onSecondAppClick(View view) {
        String url = provider.getLinks()[1];
        PlayStoreLauncher.openAppPage(context, url);
    }

    final void onMoreAppsClick(View view) {
        PlayStoreLauncher.openSearchPage(context, "ExampleStudio");
    }

    @Override
    public void onBackPressed() {
        // With setCancelable(true) the base call cancels the dialog, and the callback then hears
        // of the dismissal.
        super.onBackPressed();
        callback.onDismiss();
    }
}
