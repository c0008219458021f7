package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.prefs.AdsConfig;

/**
 * Opens AdsConfig.cardDetailLink with a VIEW intent; the app that handles that URL is launched.
 */
public final class VisitSiteClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;

    public VisitSiteClickListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        VideoAdapter adapter = this.adapter;
        adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdsConfig.cardDetailLink)));
    }
}
