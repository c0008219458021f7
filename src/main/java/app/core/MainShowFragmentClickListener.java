package app.core;

import android.view.View;

import f.m.b.c0;

import app.ui.settings.SettingsFragment;

import quadatro.song.video.MainActivity;

/**
 * Every click creates and adds a new SettingsFragment, so repeated clicks stack instances.
 */
public final class MainShowFragmentClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainShowFragmentClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        f.m.b.p mainActivity = this.activity;
        int i = MainActivity.ZERO;
        // adds the settings dialog to the activity's fragment manager
        SettingsFragment fragment = new SettingsFragment();
        c0 manager = mainActivity.p();
        // The tag comes from the new fragment itself.
        String tag = fragment.y;
        fragment.h0 = false;
        fragment.i0 = true;
        f.m.b.a transaction = new f.m.b.a(manager);
        transaction.e(0, fragment, tag, 1);
        transaction.d(false);
    }
}
