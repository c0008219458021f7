package app.ui.settings;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import quadatro.song.video.DetailActivity;

public final class FavouriteClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public FavouriteClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity host = fragment.getActivity();
        // With no host the intent gets a null context. It opens DetailActivity with "favourite"
        // set to true, then the sheet is dismissed.
        Intent intent = new Intent(host == null ? null : host, DetailActivity.class);
        intent.putExtra("favourite", true);
        fragment.startActivity(intent);
        fragment.dismiss();
    }
}
