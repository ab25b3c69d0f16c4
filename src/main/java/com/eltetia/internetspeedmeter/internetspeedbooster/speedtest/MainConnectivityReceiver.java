/*
 * Relays connectivity broadcasts to MainActivity: each onReceive asks the activity's
 * checkConnection for the current state, passes the result to onConnectionChanged, then logs a
 * status line.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class MainConnectivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainConnectivityReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onReceive(Context context, Intent intent) {
        String str;
        try {
            if (this.activity.checkConnection(context)) {
                this.activity.onConnectionChanged(true);
                str = "Online Connect Intenet ";
            } else {
                this.activity.onConnectionChanged(false);
                str = "Conectivity Failure !!! ";
            }
            Log.e("Tag", str);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
