package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateNowClickListener implements View.OnClickListener {
    final SharedPreferences.Editor editor;
    final RateDialogHelper dialogHelper;

    RateNowClickListener(RateDialogHelper rateDialogHelper, SharedPreferences.Editor editor) {
        this.dialogHelper = rateDialogHelper;
        this.editor = editor;
    }

    public void onClick(View view) {
        // Opens the store page through a market URI built from the package name the helper
        // fetched. Without an app-store app nothing opens, and the dialog still closes.
        try {
            this.dialogHelper.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + RateDialogHelper.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // With a null editor nothing is saved, but the dialog is still dismissed.
        if (this.editor != null) {
            // Stops onLaunch from ever showing the dialog again.
            this.editor.putBoolean("dontshowagain", true);
            this.editor.apply();
        }
        this.dialogHelper.dialog.dismiss();
    }
}
