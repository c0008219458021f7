/*
 * Click handler that opens a new SettingsFragment dialog through the MainActivity's support
 * fragment manager. Every tap creates a fresh instance, so repeated taps can stack dialogs.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.settings.SettingsFragment;

import quadatro.song.video.MainActivity;

public final class MainShowFragmentClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainShowFragmentClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity mainActivity = this.activity;
        // adds the settings dialog to the activity's fragment manager
        SettingsFragment fragment = new SettingsFragment();
        FragmentManager manager = mainActivity.getSupportFragmentManager();
        // getTag on a fragment that has not been added yet returns null, so the dialog is shown
        // without a tag.
        String tag = fragment.getTag();
        fragment.show(manager, tag);
    }
}
