package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.util.Log;

/**
 * Speed test callback handler.
 * 속도 측정 콜백 인터페이스를 구현하여 측정 결과를 처리한다.
 * 진행률과 최종 속도를 로그에 출력하고, 측정된 다운로드 속도(Mbit/s)를 MainActivity에 저장한다.
 */
class SpeedListener implements fr.bmartel.speedtest.inter.ISpeedTestListener
{
    /**
     * The completion callback stores its result in the shared static MainActivity.lastUploadSpeed.
     * A failed test leaves lastUploadSpeed unchanged, because the error callback is empty.
     */
    final SpeedTestTask task;

    SpeedListener(SpeedTestTask task)
    {
        this.task = task;
    }

    @Override
    public void onProgress(float f, fr.bmartel.speedtest.SpeedTestReport report)
    {
        // Progress is only logged; nothing here updates the UI.
        Log.v("speedtest", "[PROGRESS] progress : " + f + "%");
        Log.v("speedtest", "[PROGRESS] rate in octet/s : " + report.getTransferRateOctet());
        Log.v("speedtest", "[PROGRESS] rate in bit/s   : " + report.getTransferRateBit());
    }

    //Called whenever an error occurs while the test occur.
    @Override
    public void onError(fr.bmartel.speedtest.model.SpeedTestError speedTestError, String message)
    {}

    //Called once download has been finished.
    @Override
    public void onCompletion(fr.bmartel.speedtest.SpeedTestReport report)
    {
        // Divides bit/s by 1024 twice, so 20,971,520 bit/s becomes 20.0.
        Log.v("speedtest", "[COMPLETED] rate in octet/s : " + report.getTransferRateOctet());
        Log.v("speedtest", "[COMPLETED] rate in bit/s   : " + report.getTransferRateBit());

        // 측정 완료된 속도를 MainActivity의 측정값 필드에 저장
        MainActivity.lastUploadSpeed = report.getTransferRateBit().floatValue() / 1024.0F;
        // 1024로 다시 나눠서 최종 Mbit/s 단위로 변환
        if(MainActivity.lastUploadSpeed != 0)
        {
            MainActivity.lastUploadSpeed /= 1024;
        }
    }
}
