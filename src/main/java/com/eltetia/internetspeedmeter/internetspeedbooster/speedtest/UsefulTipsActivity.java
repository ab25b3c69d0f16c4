/*
 * Shows the tips layout and loads a banner ad into its adView when the screen is created.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class UsefulTipsActivity extends AppCompatActivity {

    private AdView adView;
    private void initBannerAd()
    {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        // Runs after setContentView because initBannerAd looks up the adView with findViewById,
        // which only finds it once the layout is inflated.
        initBannerAd();
    }
}
