package app.ui.settings;

import android.view.View;

public final class UpdateClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public UpdateClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Updating happens on the same store page as rating: opens it, then closes the sheet.
        new RateUsClickListener(fragment).onClick(v);
    }
}
