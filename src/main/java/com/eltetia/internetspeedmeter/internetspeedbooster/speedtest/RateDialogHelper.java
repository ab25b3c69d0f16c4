/*
 * Counts app launches in the "apprater" preferences and, once enough launches are counted, shows a
 * dialog asking the user to rate the app. onLaunch updates the counters, and showRateDialog hands
 * the same editor to the three button listeners. Each listener writes its choice through that
 * editor and closes the dialog through the shared dialog field. The constructor fills the static
 * label and package name, which the dialog text and getPackageName read.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class RateDialogHelper {
    /**
     * These are static, so each new helper overwrites the values that every other instance and
     * getPackageName see.
     */
    private static String appLabel;
    private static String packageName;
    AlertDialog dialog;
    Activity activity;

    public RateDialogHelper(Activity activity) {
        this.activity = activity;
        appLabel = fetchAppLabel();
        packageName = fetchPackageName();
    }

    static String getPackageName() {
        return packageName;
    }

    private void showRateDialog(SharedPreferences.Editor editor) {
        // An empty package name means the package lookup failed, and in that case no dialog is
        // shown.
        if (!packageName.equals("")) {
            View inflate = this.activity.getLayoutInflater().inflate(R.layout.ratemyapp_dialog, null);
            Button button = inflate.findViewById(R.id.ratemyapp_dialog_accept_button);
            Button button2 = inflate.findViewById(R.id.ratemyapp_dialog_later_button);
            Button button3 = inflate.findViewById(R.id.ratemyapp_dialog_cancel_button);
            TextView textView = inflate.findViewById(R.id.ratemyapp_dialog_title_textview);
            TextView textView2 = inflate.findViewById(R.id.ratemyapp_dialog_info);
            textView.setText(this.activity.getString(R.string.califica));
            textView2.setText(Html.fromHtml(this.activity.getString(R.string.si) + " " + appLabel + this.activity.getString(R.string.please)));
            textView2.setTextSize(17.0f);
            button.setOnClickListener(new RateNowClickListener(this, editor));
            button2.setOnClickListener(new RateLaterClickListener(this, editor));
            button3.setOnClickListener(new RateNeverClickListener(this, editor));
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setView(inflate);
            // Not cancelable, so back or an outside tap cannot close it; only the three buttons
            // dismiss it.
            builder.setCancelable(false);
            this.dialog = builder.create();
            this.dialog.show();
        }
    }

    private String fetchAppLabel() {
        String str;
        try {
            PackageInfo packageInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
            // Any failure here, including a missing label resource, leaves the label empty.
            str = this.activity.getResources().getString(packageInfo.applicationInfo.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    private String fetchPackageName() {
        String str;
        try {
            str = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    public void onLaunch() {
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (!sharedPreferences.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The count is incremented before the check. With no stored value the first launch
            // counts as 1, so the dialog first appears on launch 12 and then on every later launch
            // until a button changes the preferences.
            long launchCount = sharedPreferences.getLong("launch_count", 0) + 1;
            edit.putLong("launch_count", launchCount);
            // Written only while the stored value is absent or 0, so later launches keep the first
            // timestamp.
            if (sharedPreferences.getLong("date_firstlaunch", 0) == 0) {
                edit.putLong("date_firstlaunch", System.currentTimeMillis());
            }
            if (launchCount >= 12) {
                showRateDialog(edit);
            }
            // The new count is saved even when the dialog is shown; the listeners apply their
            // later changes through the same editor.
            edit.apply();
        }
    }
}
