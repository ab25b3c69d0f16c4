package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.view.View;

/**
 * Boost button click listener.
 * MainActivity의 action 버튼 클릭 시 호출되는 리스너.
 * 현재 상태에 따라 다른 동작 수행:
 * - 측정 전: 속도 측정 시작 (10.5초 후 결과 표시)
 * - 부스팅 완료 후: 부스팅 해제 및 원본 속도 복원 (5.5초 후 완료)
 * - 부스팅 전: 부스팅 적용 (7.5초 후 완료)
 */
class BoostButtonListener implements View.OnClickListener
{
    final MainActivity activity;

    BoostButtonListener(MainActivity activity)
    {
        this.activity = activity;
    }

    // 버튼 클릭. 현재 상태에 따라 측정/부스팅/원복 중 하나 수행
    @Override
    public void onClick(View v)
    {
        // Flags pick the branch: measured false measures, boosted true reverts, otherwise boosts.
        // Every branch disables the button so a second click cannot post a second runnable.
        if (!MainActivity.measured)
        {
            // 경우 1: 아직 측정하지 않음 - 속도 측정 시작
            activity.showInterstitialIfLoaded();
            // Nothing waits for this task; the measured value is read on a fixed timer.
            new DownloadSpeedTestTask().execute();
            activity.spinner.setVisibility(View.VISIBLE);
            activity.actionButton.setEnabled(false);
            activity.statusText.setText(activity.getResources().getString(R.string.calculating_speed_msg));
            // Stored on the activity so onConnectionChanged can cancel it if the network drops.
            activity.measureRunnable = new DownloadResultRunnable(this);
            activity.measureHandler.postDelayed(activity.measureRunnable, 10500);
            // 10.5초 후 측정 결과 처리
        }
        else if (MainActivity.boosted)
        {
            // 경우 2: 이미 부스팅된 상태 - 부스팅 해제 및 원복
            activity.showInterstitialIfLoaded();
            activity.actionButton.setEnabled(false);
            activity.spinner.setVisibility(View.VISIBLE);
            // Flags are cleared before the 5.5 s wait, so updateButton during the wait already
            // sees the unboosted state.
            MainActivity.boostedSpeed = 0;
            MainActivity.boosted = false;
            activity.statusText.setText(activity.getResources().getString(R.string.reverting_wait));
            activity.revertRunnable = new RevertRunnable(this);
            activity.revertHandler.postDelayed(activity.revertRunnable, 5500);
            // 5.5초 후 부스팅 해제 처리 완료
        }
        else
        {
            // 경우 3: 측정 완료 상태 - 부스팅 적용
            activity.showInterstitialIfLoaded();
            activity.spinner.setVisibility(View.VISIBLE);
            activity.actionButton.setEnabled(false);
            activity.statusText.setText(activity.getResources().getString(R.string.enableBoostingText));
            activity.boostRunnable = new BoostRunnable(this);
            activity.boostHandler.postDelayed(activity.boostRunnable, 7500);
            // 7.5초 후 부스팅 적용 완료
        }
    }
}
