// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a request loads at once, and a shown ad is
// closed at once. It reaches no network.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdRequest request;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** setAdUnitId. */
    public void a(String unitId) {
        adUnitId = unitId;
    }

    /** loadAd. */
    public void a(AdRequest adRequest) {
        request = adRequest;
        loaded = adUnitId != null;
    }

    /** setAdListener. */
    public void a(AdListener adListener) {
        listener = adListener;
    }

    /** isLoaded. */
    public boolean b() {
        return loaded;
    }

    /** show: the ad closes at once. */
    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }

    /** The request last loaded. */
    public AdRequest getRequest() {
        return request;
    }
}
