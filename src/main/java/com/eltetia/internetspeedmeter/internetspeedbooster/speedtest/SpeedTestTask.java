package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.os.AsyncTask;

/**
 * AsyncTask that runs the speed test.
 * 지정된 URL에서 데이터를 다운로드하여 다운로드 속도를 측정한다.
 * 측정 대상: "http://www.ovh.net/files/100Mio.dat" (약 100MB)
 */
public class SpeedTestTask extends AsyncTask<Void, Void, String>
{

@Override
protected String doInBackground(Void... avoid)
{
    fr.bmartel.speedtest.SpeedTestSocket speedtestengine = new fr.bmartel.speedtest.SpeedTestSocket();

    // The listener is attached before the download starts so it receives every progress and
    // completion report. The task always returns null.
    speedtestengine.addSpeedTestListener(new SpeedListener(this));
    // 콜백 리스너 등록

    speedtestengine.startFixedUpload("http://www.ovh.net/files/100Mio.dat", 10000000, 10000);
    // 지정된 URL에서 다운로드 측정 시작
    return null;
}

}
