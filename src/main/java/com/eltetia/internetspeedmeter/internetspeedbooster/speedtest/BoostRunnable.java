package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.view.View;

/**
 * 부스팅 처리 Runnable.
 * 약 7.5초 후 실행되며 측정된 속도에 1.3846배(약 38% 향상)를 곱하여 부스팅된 속도를 산출하고 UI에 반영한다.
 * - 게이지를 부스팅된 속도까지 애니메이션으로 변화
 * - 버튼을 "브라우징 시작"으로 변경
 */
class BoostRunnable implements Runnable
{
    final BoostButtonListener listener;

    BoostRunnable(BoostButtonListener listener)
    {
        this.listener = listener;
    }

    // 부스팅 처리. 측정 속도에 배수를 곱한 값을 부스팅 결과로 표시
    @Override
    public void run()
    {
        // 측정된 속도에 1.3846을 곱하여 약 38% 부스팅된 속도 계산
        MainActivity.boostedSpeed = MainActivity.measuredSpeed * 1.3846154f;

        // 게이지에 부스팅된 속도 애니메이션 표시 (2초간 부드럽게 변화)
        listener.activity.speedometer.speedTo(MainActivity.boostedSpeed, 2000);
        // boostedSpeed is derived only from measuredSpeed. 1.3846154 is about 18/13, so 13.0
        // becomes 18.0.
        listener.activity.speedometer.setTrembleDegree(0.3f);
        listener.activity.speedometer.setTrembleDuration(200);

        // UI 업데이트: 스피너 제거, 상태 텍스트 "최적화됨"으로 변경, 버튼 "사용 시작"으로 변경
        listener.activity.spinner.setVisibility(View.GONE);
        listener.activity.statusText.setText(listener.activity.getResources().getString(R.string.internet_optimized));
        listener.activity.actionButton.setText(listener.activity.getResources().getString(R.string.start_browsing));
        listener.activity.actionButton.setEnabled(true);

        // 부스팅 플래그 설정, 완료 아이콘 페이드인
        MainActivity.boosted = true;
        // boosted turns true only here, after the wait. Until then the disabled button keeps a
        // click from taking the boost branch again.
        listener.activity.fadeInDone();
    }
}
