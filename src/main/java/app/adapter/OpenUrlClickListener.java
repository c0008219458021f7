package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.prefs.AdsConfig;

/**
 * Opens AdsConfig.cardListLink with a VIEW intent. The URL is read at click time, not at bind time.
 */
public final class OpenUrlClickListener implements View.OnClickListener {

    public final VideoListAdapter owner;

    public OpenUrlClickListener(VideoListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        VideoListAdapter owner = this.owner;
        owner.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdsConfig.cardListLink)));
    }
}
