/*
 * Runs once Splash posts it and checks the active network. With a connection, it reads and then
 * clears the first-run flag in shared preferences and hands Splash a load flag. Without one, it
 * zeroes the ad settings, starts MainActivity and finishes Splash.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import app.model.AdsData;
import app.prefs.AdsConfig;
import app.prefs.AppPrefs;
import quadatro.song.video.MainActivity;
import quadatro.song.video.Splash;

/**
 * Posted by Splash after its delay. With a network it syncs, "1" on the first run and "0" after;
 * without one it goes on the way a failed call does.
 */
public final class NetworkCheckTask implements Runnable {
    public final Splash splash;

    public NetworkCheckTask(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        Splash splash = this.splash;
        ConnectivityManager manager = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            // AppPrefs.prefs and AppPrefs.editor are shared statics, assigned here before this
            // code uses them.
            AppPrefs.prefs = splash.getSharedPreferences("quadatro_song", Context.MODE_PRIVATE);
            // The flag is read before it is cleared, so the first run passes "1" and every later
            // run passes "0". A missing key counts as a first run.
            String loadFlag = AppPrefs.prefs.getBoolean("is_first_time_user", true) ? "1" : "0";
            AppPrefs.editor = AppPrefs.prefs.edit();
            AppPrefs.editor.putBoolean("is_first_time_user", false);
            AppPrefs.editor.apply();
            splash.loadConfig(loadFlag);
        } else {
            Toast.makeText(splash, "No internet connection", Toast.LENGTH_SHORT).show();
            // With no connection, all six AdsData values and the interstitial tap count become
            // "0". The home screen then opens with those ads off, and finishing Splash keeps back
            // from returning to it.
            AdsConfig.adsData = new AdsData("0", "0", "0", "0", "0", "0");
            AdsConfig.interstitialAdClick = "0";
            splash.startActivity(new Intent(splash, MainActivity.class));
            splash.finish();
        }
    }
}
