package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.view.View;

/**
 * 측정 완료 처리 Runnable.
 * 약 10초 후 실행되어 측정된 다운로드 속도를 UI에 반영한다.
 * - 속도값이 0이면 에러 메시지, 정상이면 게이지에 속도 표시
 * - 버튼 상태를 "부스터 활성화"로 변경
 */
class DownloadResultRunnable implements Runnable
{
    final BoostButtonListener listener;

    DownloadResultRunnable(BoostButtonListener listener)
    {
        this.listener = listener;
    }

    // 측정 완료 처리. 측정된 속도를 게이지에 표시하고 버튼 상태 변경
    @Override
    public void run()
    {
        // Fires a fixed 10.5 s after the click, whatever the download's progress. It reads
        // measuredSpeed, not the lastUploadSpeed that SpeedListener writes.
        float rate = MainActivity.measuredSpeed;  // 측정된 속도
        // On zero, measured stays false, so the next click measures again.
        if(rate == 0)
        {
            // 측정 실패: 오류 메시지 표시
            listener.activity.statusText.setText(listener.activity.getResources().getString(R.string.something_wrong));
        }
        else
        {
            // 측정 성공: 게이지에 속도 애니메이션 적용
            // 2초 동안 rate 값으로 부드럽게 변화
            listener.activity.speedometer.speedTo(rate, 2000);
            listener.activity.speedometer.setTrembleDegree(0.3f);
            listener.activity.speedometer.setTrembleDuration(200);

            // UI 업데이트: 측정 완료 상태 표시, 버튼 텍스트 변경
            listener.activity.statusText.setText(listener.activity.getResources().getString(R.string.approximate));
            listener.activity.actionButton.setText(listener.activity.getResources().getString(R.string.enable_booster));

            // 측정 완료 플래그 설정, 완료 아이콘 페이드인
            MainActivity.measured = true;
            listener.activity.fadeInDone();
        }
        // Both outcomes hide the spinner and re-enable the button that onClick disabled.
        listener.activity.spinner.setVisibility(View.GONE);
        listener.activity.actionButton.setEnabled(true);
    }
}
