package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.os.AsyncTask;

public class SpeedTestTask2 extends AsyncTask<Void, Void, String> {
    /**
     * Always returns null. Results reach MainActivity only through the static fields the listener
     * updates.
     */
    protected String doInBackground(Void... voidArr) {
        d.a.b.g speedTestEngine = new d.a.b.g();
        speedTestEngine.a(new SpeedTestResultListener(this));
        speedTestEngine.a("http://www.ovh.net/files/100Mio.dat", 10000);
        return null;
    }
}
