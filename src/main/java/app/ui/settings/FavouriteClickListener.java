package app.ui.settings;

import android.content.Intent;
import android.view.View;

import f.m.b.p;
import f.m.b.z;

import h.o.c.g_2;

import quadatro.song.video.DetailActivity;

public final class FavouriteClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public FavouriteClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment fragment = this.fragment;
        int i = SettingsFragment.DEFAULT_FLAG;
        g_2.e(fragment, "this$0");
        z host = fragment.t_2;
        // With no host the intent gets a null context. It opens DetailActivity with "favourite"
        // set to true, then z0 is called.
        Intent intent = new Intent(host == null ? null : (p) host.a, DetailActivity.class);
        intent.putExtra("favourite", true);
        fragment.t0(intent);
        fragment.z0();
    }
}
