package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.os.AsyncTask;

public class SpeedTestTask2 extends AsyncTask<Void, Void, String> {
    /**
     * Always returns null. Results reach MainActivity only through the static fields the listener
     * updates.
     */
    protected String doInBackground(Void... voidArr) {
        fr.bmartel.speedtest.SpeedTestSocket speedTestEngine = new fr.bmartel.speedtest.SpeedTestSocket();
        speedTestEngine.addSpeedTestListener(new SpeedTestResultListener(this));
        speedTestEngine.startFixedDownload("http://www.ovh.net/files/100Mio.dat", 10000);
        return null;
    }
}
