/*
 * Click handler that forwards a tap on whatever view it is attached to into the held
 * DetailActivity's onBackPressed, so it acts like the system back key.
 */
package app.core;

import android.view.View;

import quadatro.song.video.DetailActivity;

public final class DetailBackClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public DetailBackClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity detailActivity = this.activity;
        detailActivity.onBackPressed();
    }
}
