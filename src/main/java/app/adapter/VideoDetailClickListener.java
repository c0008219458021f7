/*
 * Opens DetailActivity for the tapped VideoListAdapter video, sending its YouTube id as "video_id"
 * and its categories value as "categoryId". The position captured at bind time picks the model, so
 * the list must not change between bind and click.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import quadatro.song.video.DetailActivity;

public final class VideoDetailClickListener implements View.OnClickListener {

    public final VideoListAdapter owner;
    public final int position;

    public VideoDetailClickListener(VideoListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        VideoListAdapter owner = this.owner;
        int position = this.position;
        Intent intent = new Intent(owner.context, DetailActivity.class);
        intent.putExtra("video_id", owner.videos.get(position).youtube_video_id);
        intent.putExtra("categoryId", owner.videos.get(position).categories);
        owner.context.startActivity(intent);
    }
}
