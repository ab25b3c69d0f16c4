// Stand-in for the Google Mobile Ads SDK's AdMobAdapter: the key of the AdMob extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
