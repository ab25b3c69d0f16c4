package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

/**
 * GDPR 동의 폼 콜백 리스너.
 * ConsentForm의 표시/닫힘 이벤트를 감지한다.
 * - 폼 로드 완료 시 폼을 표시
 * - 폼이 열린 시점 (처리 없음)
 * - 폼 닫힘 시 동의 상태를 로그에 기록
 * - 오류 발생 시 로그에 기록
 */
class ConsentFormCallback extends ConsentFormListener
{
    
    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree)
    {
        // Only logged; this class does not keep the chosen status.
        Log.e("GDPR", "Status : " + consentStatus);
    }

    // 동의 폼 오류 시 호출
    @Override
    public void onConsentFormError(String s)
    { Log.e("GDPR", s); }

    final ConsentHelper.ConsentFormHolder holder;

    ConsentFormCallback(ConsentHelper.ConsentFormHolder consentFormHolder)
    {
        this.holder = consentFormHolder;
    }

    // 동의 폼이 로드되면 즉시 사용자에게 표시
    @Override
    public void onConsentFormLoaded()
    {
        // Reads holder.form at call time, because the holder assigns form only after the builder
        // returns. A copy taken in the constructor would be null.
        holder.form.show();
    }

    @Override
    public void onConsentFormOpened()
    {
        // 폼 열림. 처리 없음.
    }

}
