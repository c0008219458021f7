/*
 * Opens DetailActivity for the tapped VideoPagerAdapter item, passing its YouTube id as "video_id"
 * and its categories string as "categoryId". The position is fixed when the listener is created,
 * so it must still index the same item at click time.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import quadatro.song.video.DetailActivity;

public final class RelatedDetailClickListener implements View.OnClickListener {

    public final VideoPagerAdapter owner;
    public final int position;

    public RelatedDetailClickListener(VideoPagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        VideoPagerAdapter owner = this.owner;
        int position = this.position;
        Intent intent = new Intent(owner.context, DetailActivity.class);
        intent.putExtra("video_id", owner.items.get(position).youtube_video_id);
        intent.putExtra("categoryId", owner.items.get(position).categories);
        owner.context.startActivity(intent);
    }
}
