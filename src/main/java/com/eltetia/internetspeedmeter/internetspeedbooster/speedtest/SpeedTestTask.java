package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.os.AsyncTask;

/**
 * AsyncTask that runs the upload speed test.
 * 지정된 URL로 데이터를 업로드하여 업로드 속도를 측정한다.
 * 측정 대상: "http://www.ovh.net/files/100Mio.dat" (약 100MB)
 */
public class SpeedTestTask extends AsyncTask<Void, Void, String>
{

@Override
protected String doInBackground(Void... avoid)
{
    fr.bmartel.speedtest.SpeedTestSocket speedTestSocket = new fr.bmartel.speedtest.SpeedTestSocket();

    // The listener is attached before the download starts so it receives every progress and
    // completion report. The task always returns null.
    speedTestSocket.addSpeedTestListener(new SpeedListener(this));
    // 콜백 리스너 등록

    speedTestSocket.startFixedUpload("http://www.ovh.net/files/100Mio.dat", 10000000, 10000);
    // 지정된 URL로 업로드 측정 시작
    return null;
}

}
