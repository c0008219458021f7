/*
 * Click handler that starts an ACTION_VIEW intent for the URI parsed from the static
 * AdsConfig.bannerLink. The field is read on every click, so later changes to the link apply to
 * the next tap.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.prefs.AdsConfig;

import quadatro.song.video.MainActivity;

/**
 * Opens AdsConfig.bannerLink in whichever app handles a VIEW intent for it.
 */
public final class MainOpenLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainOpenLinkClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity mainActivity = this.activity;
        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdsConfig.bannerLink)));
    }
}
