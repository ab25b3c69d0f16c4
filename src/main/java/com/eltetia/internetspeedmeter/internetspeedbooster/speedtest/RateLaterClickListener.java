/*
 * Handles the "later" button of the rate dialog: it resets the stored launch count to 0 through
 * the shared editor, then closes the dialog.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.content.SharedPreferences;
import android.view.View;

class RateLaterClickListener implements View.OnClickListener {
    final SharedPreferences.Editor editor;
    final RateDialogHelper dialogHelper;

    RateLaterClickListener(RateDialogHelper rateDialogHelper, SharedPreferences.Editor editor) {
        this.dialogHelper = rateDialogHelper;
        this.editor = editor;
    }

    public void onClick(View view) {
        if (this.editor != null) {
            // With the count at 0, the next launch counts as 1, so the dialog returns after twelve
            // more launches.
            this.editor.putLong("launch_count", 0);
            this.editor.apply();
        }
        this.dialogHelper.dialog.dismiss();
    }
}
