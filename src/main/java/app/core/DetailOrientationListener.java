package app.core;

import android.widget.LinearLayout;

import quadatro.song.video.DetailActivity;
import quadatro.song.video.R;

/**
 * Switches the detail screen between portrait with the toolbar and landscape without it.
 */
public final class DetailOrientationListener implements d.a.a.a.b.h.c {
    public final DetailActivity activity;

    public DetailOrientationListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    // shows the toolbar and returns to portrait
    @Override
    public void c() {
        ((LinearLayout) this.activity.findViewById(R.id.llToolbar)).setVisibility(0);
        // Value 1 asks for portrait; value 0 in i() asks for landscape.
        this.activity.setRequestedOrientation(1);
    }

    // hides the toolbar and switches to landscape
    @Override
    public void i() {
        ((LinearLayout) this.activity.findViewById(R.id.llToolbar)).setVisibility(8);
        this.activity.setRequestedOrientation(0);
    }
}
