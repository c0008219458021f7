/*
 * Responds to the YouTube player's full-screen callbacks by toggling the DetailActivity toolbar
 * and the requested screen orientation. Entering full screen sets the toolbar to GONE, which frees
 * its layout space, and forces landscape. Exiting makes the toolbar visible again and forces
 * portrait.
 */
package app.core;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.LinearLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;

import quadatro.song.video.DetailActivity;
import quadatro.song.video.R;

public final class DetailOrientationListener implements YouTubePlayerFullScreenListener {
    public final DetailActivity activity;

    public DetailOrientationListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    // shows the toolbar and returns to portrait
    @Override
    public void onYouTubePlayerExitFullScreen() {
        ((LinearLayout) this.activity.findViewById(R.id.llToolbar)).setVisibility(View.VISIBLE);
        // Portrait is requested explicitly rather than reset to unspecified, so after leaving full
        // screen the activity stays locked in portrait even when the device is rotated.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // hides the toolbar and switches to landscape
    @Override
    public void onYouTubePlayerEnterFullScreen() {
        ((LinearLayout) this.activity.findViewById(R.id.llToolbar)).setVisibility(View.GONE);
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
