package app.core;

import com.wang.avi.AVLoadingIndicatorView;

import quadatro.song.video.R;
import quadatro.song.video.Splash;

public final class SplashProgressRunnable implements Runnable {
    public final Splash splash;

    public SplashProgressRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        Splash activity = this.splash;
        int i = Splash.ZERO;
        // shows the loading indicator after a short delay
        AVLoadingIndicatorView view = (AVLoadingIndicatorView) activity.findViewById(R.id.avi);
        // Drops any pending callback before posting, so only the latest request is acted on.
        view.removeCallbacks(view.b_3);
        // The flag stops a second delayed post while one is already queued.
        if (!view.a) {
            view.postDelayed(view.c, 500L);
            view.a = true;
        }
    }
}
