/*
 * Sets up the application so the Audience Network ad SDK is initialized when the process starts,
 * before any activity.
 */
package quadatro.song.video.application;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public final class SSVApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        //Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);
    }

}
