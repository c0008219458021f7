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
        // shows the loading indicator after a short delay
        AVLoadingIndicatorView view = (AVLoadingIndicatorView) activity.findViewById(R.id.avi);
        // The view shows itself 500 ms later; a second call while one is pending adds nothing.
        view.show();
    }
}
