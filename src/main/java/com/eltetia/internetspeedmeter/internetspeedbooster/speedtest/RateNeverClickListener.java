/*
 * Handles the "never" button of the rate dialog: it sets the dontshowagain flag through the shared
 * editor, then closes the dialog.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.content.SharedPreferences;
import android.view.View;

class RateNeverClickListener implements View.OnClickListener {
    final SharedPreferences.Editor editor;
    final RateDialogHelper dialogHelper;

    RateNeverClickListener(RateDialogHelper rateDialogHelper, SharedPreferences.Editor editor) {
        this.dialogHelper = rateDialogHelper;
        this.editor = editor;
    }

    public void onClick(View view) {
        if (this.editor != null) {
            // With this flag set, onLaunch skips all counting, so the dialog is not shown again.
            this.editor.putBoolean("dontshowagain", true);
            this.editor.apply();
        }
        this.dialogHelper.dialog.dismiss();
    }
}
