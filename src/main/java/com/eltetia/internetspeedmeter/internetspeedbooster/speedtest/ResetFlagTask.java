package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

/**
 * 쿨다운 종료 시 coolingDown 플래그를 false로 리셋하는 Runnable.
 * CooldownTimer의 Handler에서 지연 실행되어 종료 대기 쿨다운 해제를 처리한다.
 */
final class ResetFlagTask implements Runnable
{

    // 쿨다운 만료 시 coolingDown 플래그를 false로 리셋
    @Override
    public void run()
    {
        // Runs on CooldownTimer's handler once the delay ends, closing the exit window.
        CooldownTimer.coolingDown = false;
    }

}
