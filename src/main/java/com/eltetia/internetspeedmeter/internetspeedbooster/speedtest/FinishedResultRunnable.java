/*
 * Shows the final results of an analysis on NetworkAnalyzerActivity: the upload speed and a ping
 * figure. It also hides the progress bar, marks the analysis finished, starts the done-icon fade
 * and re-enables the start button. It reaches the activity through the ProgressStartRunnable that
 * created and posted it.
 */
package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

import android.view.View;

import java.util.Random;

class FinishedResultRunnable implements Runnable {
    final ProgressStartRunnable parentRunnable;

    FinishedResultRunnable(ProgressStartRunnable progressStartRunnable) {
        this.parentRunnable = progressStartRunnable;
    }

    public void run() {
        Random random = new Random();
        // The ping shown is random, from 100 to 319 ms, and is 0 when lastUploadSpeed is 0.
        int nextInt = MainActivity.lastUploadSpeed == 0.0f ? 0 : random.nextInt(220) + 100;
        this.parentRunnable.clickListener.activity.uploadText.setText(String.format("%.2f", MainActivity.lastUploadSpeed) + "Mb/s");
        this.parentRunnable.clickListener.activity.progressBar.setVisibility(View.GONE);
        this.parentRunnable.clickListener.activity.analyzingMsg.setText(this.parentRunnable.clickListener.activity.getResources().getString(R.string.analysis_finished));
        this.parentRunnable.clickListener.activity.fadeInDone();
        // StartClickListener disables this button when a run begins, so enabling it here is what
        // allows the next run.
        this.parentRunnable.clickListener.activity.startButton.setEnabled(true);
        this.parentRunnable.clickListener.activity.pingText.setText(Integer.toString(nextInt) + " ms");
    }
}
