/*
 * Handles a tap on a video row. It bumps the shared AdsConfig click counter and reports it to the
 * adapter's IndexCallback, moves the highlighted row, then asks the hosting DetailActivity to play
 * the row's YouTube id.
 */
package app.adapter;

import android.view.View;

import app.prefs.AdsConfig;
import quadatro.song.video.DetailActivity;

public final class ItemClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final int position;

    public ItemClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        VideoAdapter adapter = this.adapter;
        int position = this.position;
        AdsConfig.clickCount++;
        adapter.videoClickListener.onIndexSelected(AdsConfig.clickCount);
        adapter.lastClickedPosition = position;
        // onBindViewHolder colors titles by selectedPosition, so both the old and the new row are
        // handed to notifyItemChanged around the change.
        if (position != -1) {
            adapter.notifyItemChanged(adapter.selectedPosition);
            adapter.selectedPosition = adapter.lastClickedPosition;
            adapter.notifyItemChanged(position);
        }
        ((DetailActivity) adapter.context).playVideo(adapter.videos.get(position).youtube_video_id);
    }
}
