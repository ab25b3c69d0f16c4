package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.view.View;

/**
 * 부스팅 원복 처리 Runnable.
 * 약 5초 후 실행되어 부스팅 해제 상태로 UI를 전환한다.
 * 측정된 원본 속도로 게이지를 복원하고 버튼 상태를 "부스터 활성화"로 변경
 */
class RevertRunnable implements Runnable
{
    final BoostButtonListener listener;

    RevertRunnable(BoostButtonListener listener)
    {
        this.listener = listener;
    }

    // 부스팅 해제 처리. 원본 속도로 복원하고 UI 상태 리셋
    @Override
    public void run()
    {
        // 측정 시 저장된 원본 속도로 게이지 복원 (2초간 부드럽게 전환)
        listener.activity.speedometer.speedTo(MainActivity.measuredSpeed, 2000);
        listener.activity.speedometer.setTrembleDegree(0.3f);
        listener.activity.speedometer.setTrembleDuration(200);

        // UI 업데이트: 스피너 제거, 버튼 텍스트 변경, 완료 아이콘 페이드인
        listener.activity.spinner.setVisibility(View.GONE);
        // onClick already cleared boosted and boostedSpeed, and measured stays true, so the next
        // click boosts again.
        listener.activity.actionButton.setText(listener.activity.getResources().getString(R.string.enable_booster));
        listener.activity.actionButton.setEnabled(true);
        listener.activity.fadeInDone();
    }
}
