/*
 * Reads and writes category and video rows in the shared database from DbHelper. Each method
 * fetches the singleton helper, opens the database, runs one statement and closes the database in
 * finally, so no connection stays open between calls. SQLite failures are caught, logged and shown
 * in a Toast rather than thrown, so a caller cannot tell from the method's return whether a write
 * happened. Reads return VideoModel lists built column by column from video_list.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import app.model.CategoryModel;
import app.model.VideoModel;

public final class VideoDao {

    /**
     * Used both to obtain the database helper and to show failure Toasts.
     */
    public final Context context;

    /**
     * Adds one category_list row; id is left out so SQLite assigns it through AUTOINCREMENT.
     */
    public final void insertCategory(CategoryModel category) {
        DbHelper openHelper = DbHelper.Companion.getInstance(context);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("category_id", category.categoryId);
        contentValues.put("title", category.title);
        contentValues.put("position", category.position);
        contentValues.put("is_active", category.isActive);
        contentValues.put("is_deleted", category.isDeleted);
        try {
            // insertOrThrow raises an exception on a constraint failure instead of returning -1,
            // which sends the error into the catch block.
            db.insertOrThrow("category_list", null, contentValues);
        } catch (SQLiteException exception) {
            Log.e("TAG", "Exception: "
                    + exception.getMessage());
            Toast.makeText(context, "Operation failed: " + exception.getMessage(),
                    Toast.LENGTH_LONG).show();
        } finally {
            db.close();
        }
    }

    /**
     * Adds one video_list row from every field of the model. ContentValues stores the boolean
     * fields as SQLite integers 1 or 0, which getVideosByCategory reads back with == 1.
     */
    public final void insertVideo(VideoModel video) {
        DbHelper openHelper = DbHelper.Companion.getInstance(context);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("categories", video.categories);
        contentValues.put("youtube_video_id", video.youtube_video_id);
        contentValues.put("title", video.title);
        contentValues.put("youtube_title", video.youtube_title);
        contentValues.put("youtube_default_thumb", video.youtube_default_thumb);
        contentValues.put("is_active", video.is_active);
        contentValues.put("is_featured", video.is_featured);
        contentValues.put("is_deleted", video.is_deleted);
        contentValues.put("position", video.position);
        contentValues.put("featured_position", video.featured_position);
        contentValues.put("is_fav_flag", video.is_fav_flag);
        contentValues.put("is_fav_position", video.is_fav_position);
        try {
            db.insertOrThrow("video_list", null, contentValues);
        } catch (SQLiteException exception) {
            Log.e("TAG", "Exception: "
                    + exception.getMessage());
            Toast.makeText(context, "Operation failed: " + exception.getMessage(),
                    Toast.LENGTH_LONG).show();
        } finally {
            db.close();
        }
    }

    /**
     * Rewrites all columns of every row whose youtube_video_id and categories both equal the
     * model's. The same YouTube video filed under two categories is two rows, and only the
     * matching one changes. If no row matches, nothing is written and no error is raised.
     */
    public final void updateVideo(VideoModel video) {
        DbHelper openHelper = DbHelper.Companion.getInstance(context);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("categories", video.categories);
        contentValues.put("youtube_video_id", video.youtube_video_id);
        contentValues.put("title", video.title);
        contentValues.put("youtube_title", video.youtube_title);
        contentValues.put("youtube_default_thumb", video.youtube_default_thumb);
        contentValues.put("is_active", video.is_active);
        contentValues.put("is_featured", video.is_featured);
        contentValues.put("is_deleted", video.is_deleted);
        contentValues.put("position", video.position);
        contentValues.put("featured_position", video.featured_position);
        contentValues.put("is_fav_flag", video.is_fav_flag);
        contentValues.put("is_fav_position", video.is_fav_position);
        try {
            // The WHERE values are bound as arguments, so quotes inside ids need no escaping.
            db.update("video_list", contentValues, "youtube_video_id = ? AND categories = ?",
                    new String[]{video.youtube_video_id, video.categories});
        } catch (SQLiteException exception) {
            Log.e("TAG", "Exception: "
                    + exception.getMessage());
            Toast.makeText(context, "Operation failed: " + exception.getMessage(),
                    Toast.LENGTH_LONG).show();
        } finally {
            db.close();
        }
    }

    public VideoDao(Context context) {
        this.context = context;
    }

    /**
     * Returns the active, non-deleted videos of one category, ordered by position. An empty list
     * comes back both when nothing matches and when the query fails.
     */
    public final ArrayList<VideoModel> getVideosByCategory(String categoryId) {
        DbHelper openHelper = DbHelper.Companion.getInstance(context);
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // the category id is bound as an argument instead of being pasted into the query
            String selectQuery = String.format("SELECT * FROM %s WHERE (%s = 0 AND %s = 1) AND %s = ? ORDER BY %s", "video_list", "is_deleted", "is_active", "categories", "position");
            cursor = db.rawQuery(selectQuery, new String[]{categoryId});
            // moveToFirst is false for an empty result, which falls through to the empty list
            // after finally has run.
            if (cursor != null && cursor.moveToFirst()) {
                ArrayList<VideoModel> list = new ArrayList<>();
                do {
                    String categoryIdFound = cursor.getString(cursor.getColumnIndex("categories"));
                    String youtubeId = cursor.getString(cursor.getColumnIndex("youtube_video_id"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String youtubeTitle = cursor.getString(cursor.getColumnIndex("youtube_title"));
                    String youtubeThumb = cursor.getString(cursor.getColumnIndex("youtube_default_thumb"));
                    // Example: a stored 1 gives true and a stored 0 gives false.
                    boolean isActive = cursor.getInt(cursor.getColumnIndex("is_active")) == 1;
                    boolean isFeatured = cursor.getInt(cursor.getColumnIndex("is_featured")) == 1;
                    boolean isDeleted = cursor.getInt(cursor.getColumnIndex("is_deleted")) == 1;
                    int position = cursor.getInt(cursor.getColumnIndex("position"));
                    int featuredPosition = cursor.getInt(cursor.getColumnIndex("featured_position"));
                    boolean isFavFlag = cursor.getInt(cursor.getColumnIndex("is_fav_flag")) == 1;
                    int favPosition = cursor.getInt(cursor.getColumnIndex("is_fav_position"));
                    // The arguments must follow the VideoModel constructor's order. Swapping two
                    // strings or two ints still compiles but fills the wrong fields.
                    VideoModel model = new VideoModel(categoryIdFound, youtubeId, title, youtubeTitle, youtubeThumb, isActive, isFeatured, isDeleted, position, featuredPosition, isFavFlag, favPosition);
                    list.add(model);
                } while (cursor.moveToNext());
                // Returning inside try still runs finally, so the cursor and database are closed
                // before the caller gets the list.
                return list;
            }
        } catch (Exception e) {
            Log.e("TAG", "Exception: "
                    + e.getMessage());
            Toast.makeText(context, "Operation failed",
                    Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // This closes the helper's shared database object; the next call reopens it through
            // getReadableDatabase or getWritableDatabase.
            db.close();
        }
        return new ArrayList<>();
    }

}
