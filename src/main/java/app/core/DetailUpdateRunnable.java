/*
 * Runnable that calls hideAdLoading on the DetailActivity it holds each time it executes; the
 * constructor sets its single field.
 */
package app.core;

import quadatro.song.video.DetailActivity;

public final class DetailUpdateRunnable implements Runnable {
    public final DetailActivity activity;

    public DetailUpdateRunnable(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void run() {
        DetailActivity detailActivity = this.activity;
        detailActivity.hideAdLoading();
    }
}
