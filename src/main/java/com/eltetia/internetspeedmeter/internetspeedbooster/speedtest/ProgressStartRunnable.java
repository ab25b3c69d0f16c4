/*
 * Runs the second stage of an analysis begun by StartClickListener: it shows the download speed,
 * starts SpeedTestTask and posts FinishedResultRunnable to run 10.5 seconds later.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

class ProgressStartRunnable implements Runnable {
    final StartClickListener clickListener;

    ProgressStartRunnable(StartClickListener startClickListener) {
        this.clickListener = startClickListener;
    }

    public void run() {
        // When no speed was chosen at click time, the figure from the background download
        // measurement is used, and that figure may still be 0.
        if (MainActivity.lastDownloadSpeed == 0.0f) {
            MainActivity.lastDownloadSpeed = MainActivity.measuredSpeed;
        }
        this.clickListener.activity.downloadText.setText(String.format("%.2f", MainActivity.lastDownloadSpeed) + "Mb/s");
        new SpeedTestTask().execute();
        this.clickListener.activity.finishRunnable = new FinishedResultRunnable(this);
        this.clickListener.activity.finishHandler.postDelayed(this.clickListener.activity.finishRunnable, 10500);
    }
}
