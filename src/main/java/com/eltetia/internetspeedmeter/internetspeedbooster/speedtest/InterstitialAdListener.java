package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener
{
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity)
    {
        this.activity = activity;
    }

    // 다음 표시를 위해 전면 광고를 다시 로드
    @Override
    public void onAdClosed()
    {
        // Builds a fresh request each time, with the consent bundle, so a later
        // showInterstitialIfLoaded call can find a loaded ad.
        activity.interstitialAd.loadAd(ConsentHelper.createAdRequest(activity));
    }
}
