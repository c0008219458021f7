/*
 * Shares a fixed plain-text invite through ACTION_SEND, then dismisses the settings sheet that
 * created this listener.
 */
package app.ui.settings;

import android.content.Intent;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ShareClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra(
                "android.intent.extra.TEXT",
                "Invite Friend / Share App:\n" +
                        "Let's Download & Watch Slow and Reverb Songs | Bollywood, Hollywood & 3D video songs free.\n" +
                        "Get it at https://play.google.com/store/apps/details?id=quadatro.song.video");
        intent.setType("text/plain");
        // The chooser titled "Share with" lets the user pick a target each time instead of using a
        // remembered default.
        fragment.startActivity(Intent.createChooser(intent, "Share with"));
        fragment.dismiss();
    }
}
