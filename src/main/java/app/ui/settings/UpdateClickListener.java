package app.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UpdateClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public UpdateClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Opens the app's store page for updating, then closes the sheet.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=quadatro.song.video"));
        fragment.startActivity(intent);
        fragment.dismiss();
    }
}
