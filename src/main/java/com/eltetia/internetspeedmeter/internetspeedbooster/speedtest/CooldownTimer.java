package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.os.Handler;

/**
 * 종료 대기 쿨다운 타이머.
 * '뒤로 가기'를 두 번 눌러 앱을 종료하는 기능에 사용된다.
 * 사용법: 첫 뒤로 가기 시 startCooldown() 호출 → 쿨다운 중일 때는 Toast를 생략하고 즉시 종료 실행.
 */
public class CooldownTimer
{
    /**
     * A no-argument Handler binds to the looper of the thread that first loads this class. The
     * only caller shown is onBackPressed.
     */
    private static Handler handler = new Handler();  // 쿨다운 만료 처리용 Handler
    static boolean coolingDown;                       // 현재 쿨다운 중 여부
    static Runnable resetTask = new ResetFlagTask();  // 쿨다운 만료 시 실행될 Runnable

    // 지정된 시간(밀리초) 동안 쿨다운 상태를 설정한다.
    public static void startCooldown(long delayMillis)
    {
        coolingDown = true;
        // Each call posts another reset.
        handler.postDelayed(resetTask, delayMillis);
    }

    // 현재 쿨다운 상태를 반환
    public static boolean isCoolingDown()
    {
        return coolingDown;
    }

}
