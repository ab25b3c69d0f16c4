/*
 * Runs the download speed test off the main thread. It builds a speed-test socket, attaches a
 * SpeedTestResultListener that holds this task, and starts a download of a fixed file limited to
 * 10000 ms.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.os.AsyncTask;

public class DownloadSpeedTestTask extends AsyncTask<Void, Void, String> {
    /**
     * Always returns null. Results reach MainActivity only through the static fields the listener
     * updates.
     */
    protected String doInBackground(Void... voidArr) {
        fr.bmartel.speedtest.SpeedTestSocket speedTestSocket = new fr.bmartel.speedtest.SpeedTestSocket();
        speedTestSocket.addSpeedTestListener(new SpeedTestResultListener(this));
        speedTestSocket.startFixedDownload("http://www.ovh.net/files/100Mio.dat", 10000);
        return null;
    }
}
