/*
 * Shows a bottom sheet inflated from privacy_terms and gives each of its six rows a click listener
 * that holds this fragment, so the listener can start an activity and then dismiss the sheet.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import quadatro.song.video.R;

public final class SettingsFragment extends BottomSheetDialogFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onCreateView has already returned the inflated layout, so getView() is non-null in the
        // lines below. Each id must name a LinearLayout in privacy_terms, or the cast or
        // setOnClickListener throws.
        Intrinsics.checkNotNullParameter(view, "view");
        ((LinearLayout) (getView() == null ? null : getView().findViewById(R.id.privacy))).setOnClickListener(new PrivacyClickListener(this));
        ((LinearLayout) (getView() == null ? null : getView().findViewById(R.id.more_app))).setOnClickListener(new MoreAppClickListener(this));
        ((LinearLayout) (getView() == null ? null : getView().findViewById(R.id.rate_us))).setOnClickListener(new RateUsClickListener(this));
        ((LinearLayout) (getView() == null ? null : getView().findViewById(R.id.share))).setOnClickListener(new ShareClickListener(this));
        ((LinearLayout) (getView() == null ? null : getView().findViewById(R.id.favourite))).setOnClickListener(new FavouriteClickListener(this));
        ((LinearLayout) (getView() == null ? null : getView().findViewById(R.id.update))).setOnClickListener(new UpdateClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment attaches the returned view itself, so attachToRoot stays false.
        return inflater.inflate(R.layout.privacy_terms, container, false);
    }
}
