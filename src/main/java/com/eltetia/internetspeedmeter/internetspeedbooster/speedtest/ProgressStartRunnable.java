package com.eltetia.internetspeedmeter.internetspeedbooster.speedtest;

class ProgressStartRunnable implements Runnable {
    final StartClickListener clickListener;

    ProgressStartRunnable(StartClickListener startClickListener) {
        this.clickListener = startClickListener;
    }

    public void run() {
        // Falls back to measuredSpeed, which is still 0 if the background measurement has not
        // completed yet.
        if (MainActivity.lastPing == 0.0f) {
            MainActivity.lastPing = MainActivity.measuredSpeed;
        }
        this.clickListener.activity.downloadText.setText(String.format("%.2f", new Object[]{Float.valueOf(MainActivity.lastPing)}) + "Mb/s");
        new SpeedTestTask().execute(new Void[0]);
        this.clickListener.activity.pollRunnable = new FinishedResultRunnable(this);
        // Second 10.5 s stage; the result screen appears about 21 s after the click.
        this.clickListener.activity.pollHandler.postDelayed(this.clickListener.activity.pollRunnable, 10500);
    }
}
