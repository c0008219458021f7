package app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import h.o.c.g_2;

import quadatro.song.video.R;

public final class SettingsFragment extends d.e.a.c.g.e_2 {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void d0(View view, Bundle savedInstanceState) {
        g_2.e(view, "view");
        ((LinearLayout) (F == null ? null : F.findViewById(R.id.privacy))).setOnClickListener(new PrivacyClickListener(this));
        ((LinearLayout) (F == null ? null : F.findViewById(R.id.more_app))).setOnClickListener(new MoreAppClickListener(this));
        ((LinearLayout) (F == null ? null : F.findViewById(R.id.rate_us))).setOnClickListener(new RateUsClickListener(this));
        ((LinearLayout) (F == null ? null : F.findViewById(R.id.share))).setOnClickListener(new ShareClickListener(this));
        ((LinearLayout) (F == null ? null : F.findViewById(R.id.favourite))).setOnClickListener(new FavouriteClickListener(this));
        ((LinearLayout) (F == null ? null : F.findViewById(R.id.update))).setOnClickListener(new UpdateClickListener(this));
    }

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g_2.e(inflater, "inflater");
        // Not attached to container here, because attachToRoot is false and the view is returned
        // for the caller to add.
        return inflater.inflate(R.layout.privacy_terms, container, false);
    }
}
