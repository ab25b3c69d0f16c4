/*
 * Relays connectivity broadcasts to NetworkAnalyzerActivity: each onReceive asks the activity's
 * isNetworkConnected for the current state, passes the result to updateConnectionState, then logs
 * a status line.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class NetworkConnectivityReceiver extends BroadcastReceiver {
    final NetworkAnalyzerActivity activity;

    NetworkConnectivityReceiver(NetworkAnalyzerActivity networkAnalyzerActivity) {
        this.activity = networkAnalyzerActivity;
    }

    public void onReceive(Context context, Intent intent) {
        String str;
        try {
            if (this.activity.isNetworkConnected(context)) {
                this.activity.updateConnectionState(true);
                str = "Online Connect Intenet ";
            } else {
                this.activity.updateConnectionState(false);
                str = "Conectivity Failure !!! ";
            }
            Log.e("Tag", str);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
