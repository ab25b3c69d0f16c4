package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

class AdLoadListener extends com.google.android.gms.ads.AdListener {
    final NetworkAnalyzerActivity activity;

    AdLoadListener(NetworkAnalyzerActivity networkAnalyzerActivity) {
        this.activity = networkAnalyzerActivity;
    }

    @Override
    public void onAdClosed() {
        // A new request object, with the consent bundle, is built each time this callback runs.
        this.activity.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class, ConsentHelper.createAdBundle(this.activity)).build());
    }
}
