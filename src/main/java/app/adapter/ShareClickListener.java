/*
 * Opens the system share chooser with a fixed plain-text invitation message; the adapter is used
 * only for the context that starts the chooser.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;

    public ShareClickListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        VideoAdapter adapter = this.adapter;
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.TEXT",
                "Invite Friend / Share App:\nLet's Download & Watch Slow and Reverb Songs | Bollywood, Hollywood & 3D video songs free.\nGet it at https://play.google.com/store/apps/details?id=quadatro.song.video");
        sendIntent.setType("text/plain");
        // createChooser, titled "Share with", makes the picker appear each time rather than a
        // remembered default app.
        Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
        adapter.context.startActivity(shareIntent);
    }
}
