package app.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class MoreAppClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public MoreAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Opens the publisher's app list on the store, then closes the sheet.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Quadatro"));
        fragment.startActivity(intent);
        fragment.dismiss();
    }
}
