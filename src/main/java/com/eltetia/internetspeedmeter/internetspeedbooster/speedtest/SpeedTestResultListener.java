/*
 * Receives events from the speed-test library for DownloadSpeedTestTask and writes the outcome
 * into MainActivity's static fields. Progress is only logged, and an error clears measured.
 * Completion converts the bit rate into measuredSpeed and sets measured only when the result is
 * nonzero.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.util.Log;

class SpeedTestResultListener implements fr.bmartel.speedtest.inter.ISpeedTestListener {
    final DownloadSpeedTestTask task;

    SpeedTestResultListener(DownloadSpeedTestTask downloadSpeedTestTask) {
        this.task = downloadSpeedTestTask;
    }

    @Override
    public void onProgress(float progress, fr.bmartel.speedtest.SpeedTestReport report) {
        Log.v("speedtest", "[PROGRESS] progress : " + progress + "%");
        Log.v("speedtest", "[PROGRESS] rate in octet/s : " + report.getTransferRateOctet());
        Log.v("speedtest", "[PROGRESS] rate in bit/s   : " + report.getTransferRateBit());
    }

    @Override
    public void onError(fr.bmartel.speedtest.model.SpeedTestError speedTestError, String errorMessage) {
        MainActivity.measured = false;
    }

    @Override
    public void onCompletion(fr.bmartel.speedtest.SpeedTestReport report) {
        Log.v("speedtest", "[COMPLETED] rate in octet/s : " + report.getTransferRateOctet());
        Log.v("speedtest", "[COMPLETED] rate in bit/s   : " + report.getTransferRateBit());
        // Dividing bits per second by 1024 twice gives the figure shown as Mb/s. For example,
        // 10,485,760 bit/s becomes 10240, then 10.0.
        MainActivity.measuredSpeed = report.getTransferRateBit().floatValue() / 1024.0f;
        if (MainActivity.measuredSpeed != 0.0f) {
            MainActivity.measuredSpeed /= 1024.0f;
            MainActivity.measured = true;
            return;
        }
        MainActivity.measured = false;
    }
}
