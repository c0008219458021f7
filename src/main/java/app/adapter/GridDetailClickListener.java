package app.adapter;

import android.content.Intent;
import android.view.View;

import quadatro.song.video.DetailActivity;

public final class GridDetailClickListener implements View.OnClickListener {

    public final CategoryListAdapter owner;
    public final int position;

    public GridDetailClickListener(CategoryListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CategoryListAdapter owner = this.owner;
        int position = this.position;
        Intent intent = new Intent(owner.context, DetailActivity.class);
        // video_id comes from firstVideoIds rather than a model, so that list must line up
        // index for index with categories.
        intent.putExtra("video_id", owner.firstVideoIds.get(position));
        intent.putExtra("categoryId", owner.categories.get(position).categoryId);
        owner.context.startActivity(intent);
    }
}
