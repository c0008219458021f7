/*
 * Runnable that calls hideAdLoading on its stored MainActivity each time it runs; that reference
 * is its only field.
 */
package app.core;

import quadatro.song.video.MainActivity;

public final class MainLoadRunnable implements Runnable {
    public final MainActivity activity;

    public MainLoadRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.hideAdLoading();
    }
}
