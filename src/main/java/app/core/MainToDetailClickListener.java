/*
 * Click handler that starts DetailActivity from the main screen with the boolean extra "favourite"
 * set to true. It adds no other extras or flags, so the default launch behaviour applies.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import quadatro.song.video.DetailActivity;
import quadatro.song.video.MainActivity;

public final class MainToDetailClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainToDetailClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, DetailActivity.class);
        intent.putExtra("favourite", true);
        mainActivity.startActivity(intent);
    }
}
