/*
 * Starts an analysis when the start button on NetworkAnalyzerActivity is clicked. It shows an
 * interstitial if one is loaded and settles the download speed. It then starts an IP lookup, shows
 * the operator name and the progress UI, disables the button, and posts ProgressStartRunnable to
 * run 10.5 seconds later.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.view.View;

class StartClickListener implements View.OnClickListener {
    final NetworkAnalyzerActivity activity;

    StartClickListener(NetworkAnalyzerActivity networkAnalyzerActivity) {
        this.activity = networkAnalyzerActivity;
    }

    public void onClick(View view) {
        this.activity.showInterstitialIfLoaded();
        // Reuse a known speed if there is one, otherwise start a new measurement
        if (MainActivity.boostedSpeed != 0.0f) {
            MainActivity.lastDownloadSpeed = MainActivity.boostedSpeed;
        } else if (MainActivity.measuredSpeed == 0.0f) {
            // In this branch lastDownloadSpeed is left unchanged; ProgressStartRunnable fills it
            // from measuredSpeed later if it is still 0.
            new DownloadSpeedTestTask().execute();
        } else {
            MainActivity.lastDownloadSpeed = MainActivity.measuredSpeed;
        }
        this.activity.new FetchIpTask().execute();
        this.activity.providerText.setText(this.activity.getSimOperator());
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.startButton.setEnabled(false);
        this.activity.analyzingMsg.setVisibility(View.VISIBLE);
        this.activity.analyzingMsg.setText(this.activity.getResources().getString(R.string.analyzing_msg));
        this.activity.progressRunnable = new ProgressStartRunnable(this);
        this.activity.progressHandler.postDelayed(this.activity.progressRunnable, 10500);
    }
}
