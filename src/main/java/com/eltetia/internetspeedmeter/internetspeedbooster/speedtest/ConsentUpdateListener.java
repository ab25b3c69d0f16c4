package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.app.Activity;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

/**
 * GDPR 동의 상태 업데이트 응답.
 * ConsentInformation의 동의 정보 업데이트 요청에 대한 응답 리스너.
 * 동의 상태가 UNKNOWN인 경우 자동으로 ConsentFormHolder를 생성하여 동의 양식을 표시한다.
 */
final class ConsentUpdateListener implements ConsentInfoUpdateListener
{
        final Activity activity;

        ConsentUpdateListener(Activity activity)
        {
            this.activity = activity;
        }

        // 동의 정보 업데이트 완료. UNKNOWN인 경우 동의 양식 표시
        @Override
        public void onConsentInfoUpdated(ConsentStatus consentStatus)
        {
            // Any other status shows nothing. Each UNKNOWN response creates a new holder and a new
            // form.
            if (consentStatus == ConsentStatus.UNKNOWN)
            {
                ConsentHelper.ConsentFormHolder consentFormHolder = new ConsentHelper.ConsentFormHolder(activity);
                consentFormHolder.show();
            }
        }

        // 동의 정보 업데이트 실패 시 호출
        @Override
        public void onFailedToUpdateConsentInfo(String s)
        {
            // Failure is only logged and no form appears. createAdBundle then adds npa only when
            // the status already reads NON_PERSONALIZED.
            Log.e("GDPR", s);
        }

}
