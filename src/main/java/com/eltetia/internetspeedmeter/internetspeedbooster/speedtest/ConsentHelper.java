package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * GDPR Consent helper.
 * EU/EEA 사용자의 GDPR 동의 관리를 담당하는 유틸리티 클래스.
 * - request some consent update
 * - collect consent on prompt
 * - create an ad bundle depending on the consent status
 */
public class ConsentHelper
{
    // create an ad bundle depending on the consent status
    // 광고 요청 시 필요한 Bundle을 생성하여 개인화 설정을 전달한다.
    // 동의 상태가 NON_PERSONALIZED이면 "npa=1"을 설정하여 비개인화 광고를 요청한다.
    public static Bundle createAdBundle(Activity activity)
    {
        final Bundle extras = new Bundle();
        // Only NON_PERSONALIZED adds npa=1. Every other status, including UNKNOWN, gives an empty
        // bundle.
        if (ConsentInformation.getInstance(activity).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED))
            extras.putString("npa", "1");
        return extras;
    }

    // An AdMob request that carries the consent bundle, for each ad loaded after start.
    static AdRequest createAdRequest(Activity activity)
    {
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, createAdBundle(activity)).build();
    }

    // request some consent update
    // AdMob 퍼블리셔 ID로 동의 정보 업데이트를 요청한다.
    // 응답 리스너는 UNKNOWN 상태 시 동의 폼을 표시한다.
    public static void requestConsent(Activity activity)
    {
        // 퍼블리셔 ID로 동의 정보 업데이트 요청
        final String publisher = activity.getResources().getString(R.string.publisher_id);
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        String[] publisherIds = {publisher};
        // The listener holds the activity so it can build and show a form when the status is
        // UNKNOWN.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(activity));
    }

    // GDPR 동의 양식 홀더. ConsentForm.Builder를 활용하여 동의 폼을 생성/표시
    static class ConsentFormHolder
    {
        private Activity activity;   // 컨텍스트 Activity
        ConsentForm form;            // 생성된 동의 양식 객체

        ConsentFormHolder(Activity activity)
        {
            this.activity = activity;
        }

        // 개인정보 보호정책 URL 생성 (사용자에게 링크로 제공)
        private URL buildPrivacyUrl(Activity activity)
        {
            URL privacyUrl = null;
            try
            {
                // A malformed resource value is logged and null is returned, and show passes that
                // null to the builder.
                privacyUrl = new URL(activity.getResources().getString(R.string.privacy_policy_url));
            } catch (MalformedURLException e) {
                Log.e("GDPR", e.getMessage());
            }
            return privacyUrl;
        }

        // 동의 양식 생성 및 로드
        // 로드가 끝나면 ConsentFormCallback이 폼을 화면에 표시
        final void show()
        {
            URL privacyUrl = this.buildPrivacyUrl(activity);
            ConsentForm.Builder consentFormBuilder = new ConsentForm.Builder(activity, privacyUrl);
            consentFormBuilder.withPersonalizedAdsOption();
            consentFormBuilder.withNonPersonalizedAdsOption();
            // The callback is attached before build and reads holder.form only later. Form must
            // therefore be assigned before the load completes.
            consentFormBuilder.withListener(new ConsentFormCallback(this));
            form = consentFormBuilder.build();
            // Loading starts only after form is assigned, which the callback relies on.
            form.load();
        }
    }

}
