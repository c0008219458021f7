/*
 * Toggles a video's favourite state when its heart icon is tapped, saves the row through VideoDao
 * and refreshes the owning VideoAdapter. Favouriting takes the next value of a running counter
 * kept in the "quadatro_song" shared preferences under "is_fav_position", and both the counter and
 * the row are written. The counter is read and written through the static AppPrefs fields. When
 * the adapter is removable, the row is dropped from the list, and an empty list is reported to
 * emptyListListener instead of refreshing.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.db.VideoDao;
import app.model.VideoModel;
import app.prefs.AppPrefs;

public final class FavoriteClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final int position;

    public FavoriteClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        VideoAdapter adapter = this.adapter;
        int position = this.position;
        // The branch is chosen by the model's current flag. The flag is flipped in memory before
        // the row is written, so updateVideo stores the new state.
        if (adapter.videos.get(position).is_fav_flag) {
            adapter.videos.get(position).is_fav_flag = false;
            Context
                    context = adapter.context;
            AppPrefs.prefs = context.getSharedPreferences("quadatro_song", Context.MODE_PRIVATE);
            // Unfavoriting leaves the running counter as it is, so a later favourite still sorts
            // above every earlier one.
            int favPosition = AppPrefs.prefs.getInt("is_fav_position", 0);
            Context
                    context1 = adapter.context;
            Integer maxPos = favPosition;
            AppPrefs.prefs = context1.getSharedPreferences("quadatro_song", Context.MODE_PRIVATE);
            AppPrefs.editor = AppPrefs.prefs.edit();
            AppPrefs.editor.putInt("is_fav_position", maxPos);
            AppPrefs.editor.apply();
            // The unfavourited row takes the counter's current value rather than keeping its old
            // slot.
            adapter.videos.get(position).is_fav_position = favPosition;
            VideoDao
                    videoDao2 = adapter.videoDao;
            VideoModel videoModel2 = adapter.videos.get(position);
            videoDao2.updateVideo(videoModel2);
            if (adapter.removable) {
                ArrayList<VideoModel> videos = adapter.videos;
                // remove(Object) drops the first element equal to this model, and the indexes of
                // later rows shift down by one, so the whole list is refreshed rather than one
                // item.
                videos.remove(videos.get(position));
                if (adapter.videos.size() != 0) {
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    adapter.emptyListListener.onAction();
                    return;
                }
            }
        } else {
            adapter.videos.get(position).is_fav_flag = true;
            Context
                    context2 = adapter.context;
            AppPrefs.prefs = context2.getSharedPreferences("quadatro_song", Context.MODE_PRIVATE);
            // Example: a stored counter of 3 gives this video 4 and saves 4, so the next favourite
            // gets 5. With no stored value, the first favourite gets 1.
            int favPosition2 = AppPrefs.prefs.getInt("is_fav_position", 0) + 1;
            Context
                    context3 = adapter.context;
            Integer maxPos2 = favPosition2;
            AppPrefs.prefs = context3.getSharedPreferences("quadatro_song", Context.MODE_PRIVATE);
            AppPrefs.editor = AppPrefs.prefs.edit();
            AppPrefs.editor.putInt("is_fav_position", maxPos2);
            AppPrefs.editor.apply();
            adapter.videos.get(position).is_fav_position = favPosition2;
            VideoDao
                    videoDao1 = adapter.videoDao;
            VideoModel videoModel1 = adapter.videos.get(position);
            videoDao1.updateVideo(videoModel1);
            if (adapter.removable) {
                ArrayList<VideoModel> videos = adapter.videos;
                videos.remove(videos.get(position));
                if (adapter.videos.size() != 0) {
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    adapter.emptyListListener.onAction();
                    return;
                }
            }
        }
        // Reached only when the adapter is not removable; just this row is rebound so its heart
        // icon follows the new flag.
        adapter.notifyItemRangeChanged(position, 1);
    }
}
