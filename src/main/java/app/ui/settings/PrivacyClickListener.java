package app.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PrivacyClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public PrivacyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Opens the privacy page in whatever app handles VIEW for that URL, then the sheet is dismissed.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://privacy.example/app-privacy"));
        fragment.startActivity(intent);
        fragment.dismiss();
    }
}
