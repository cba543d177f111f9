/*
 * Routes each exit-dialog button click, with its button code, to
 * BaseDialogPresenter.onDialogClick. That method is package-private, so this class must share its
 * package.
 */
package com.talratia.balletclass.dialogs;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    private final BaseDialogPresenter presenter;

    private ExitClickListener(BaseDialogPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(BaseDialogPresenter presenter) {
        return new ExitClickListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.onDialogClick(dialog, which);
    }
}
