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

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        // Counts as loaded at once whenever a unit id is set, whereas the SDK loads
        // asynchronously.
        loaded = adUnitId != null;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The ad closes at once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** The request last loaded. */
    public AdRequest getRequest() {
        return request;
    }
}
