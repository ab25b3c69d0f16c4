package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

class AdLoadListener extends com.google.android.gms.ads.AdListener {
    final NetworkAnalyzerActivity activity;

    AdLoadListener(NetworkAnalyzerActivity networkAnalyzerActivity) {
        this.activity = networkAnalyzerActivity;
    }

    @Override
    public void onAdClosed() {
        // A new request object, with the consent bundle, is built each time this callback runs.
        this.activity.interstitialAd.loadAd(ConsentHelper.createAdRequest(this.activity));
    }
}
