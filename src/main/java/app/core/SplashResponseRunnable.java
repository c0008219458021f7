/*
 * Handles a category and video response on the splash screen by syncing its categories into the
 * local SQLite category_list table, then passing the whole model to Splash.processVideoData. When
 * isFirst equals "1", every category is inserted directly. Otherwise each category is looked up by
 * category_id, then updated if it exists or inserted if it does not. processVideoData runs once,
 * after the last category. It also runs directly when there are no categories but there are
 * videos. When the response has neither, the splash opens MainActivity and finishes.
 */
package app.core;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import app.db.DbHelper;
import app.db.VideoDao;
import app.model.CategoryModel;
import app.model.CategoryVideoModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import quadatro.song.video.MainActivity;
import quadatro.song.video.Splash;

public final class SplashResponseRunnable implements Runnable {
    public final Response response;
    /**
     * Compared with the literal "1" to choose the first-run path; any other value, including null,
     * takes the update-or-insert path.
     */
    public final String isFirst;
    public final Splash splash;

    public SplashResponseRunnable(Response response, String isFirst, Splash splash) {
        this.response = response;
        this.isFirst = isFirst;
        this.splash = splash;
    }

    @Override
    public final void run() {
        Response response = this.response;
        String isFirst = this.isFirst;
        Splash splash = this.splash;
        Object body = response.body();
        // checkNotNull throws a NullPointerException when the response has no body, and that
        // exception propagates out of run.
        Intrinsics.checkNotNull(body);
        CategoryVideoModel videoModel = (CategoryVideoModel) body;
        if (videoModel.category_data.size() != 0) {
            Log.d("appdebug", "isFirst: ");
            if (Intrinsics.areEqual(isFirst, "1")) {
                Log.d("appdebug", "getData: ");
                int size = videoModel.category_data.size();
                for (int i = 0; i < size; i++) {
                    Log.d("appdebug", "getStartData: ");
                    VideoDao dao = splash.videoRepository;
                    CategoryModel category = videoModel.category_data.get(i);
                    dao.insertCategory(category);
                    // The hand-off happens inside the loop, on the final index. With 3 categories
                    // it fires once, when i is 2, after all three inserts.
                    if (videoModel.category_data.size() - 1 == i) {
                        Log.d("appdebug", "getEndData: ");
                        Splash.processVideoData(splash, videoModel, isFirst);
                    }
                }
            } else {
                int size = videoModel.category_data.size();
                for (int i = 0; i < size; i++) {
                    VideoDao dao = splash.videoRepository;
                    String categoryId = videoModel.category_data.get(i).categoryId;
                    // A readable database is obtained and closed once for every category, so 3
                    // categories mean 3 separate open and close cycles before any writes.
                    SQLiteOpenHelper helper = DbHelper.Companion.getInstance(dao.context);
                    Intrinsics.checkNotNull(helper);
                    SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                    // checks whether the category is already stored
                    boolean exists;
                    Cursor cursor = null;
                    try {
                        // Only the table and column names are formatted in, giving SELECT * FROM
                        // category_list WHERE category_id=?; the id itself is bound as a
                        // parameter.
                        String query = String.format("SELECT * FROM %s WHERE %s=?",
                                Arrays.copyOf(new Object[]{"category_list", "category_id"}, 2));
                        cursor = readableDatabase.rawQuery(query, new String[]{categoryId});
                        // moveToFirst is true when at least one row matches, so several rows with
                        // the same id still count as a single existing category.
                        exists = cursor != null && cursor.moveToFirst();
                    } catch (Exception e) {
                        Log.e("TAG", Intrinsics.stringPlus("Exception: ", e.getMessage()));
                        // The toast is posted through runOnUiThread so it can be shown whichever
                        // thread runs this. A failed lookup counts as not found and falls through
                        // to an insert.
                        splash.runOnUiThread(() -> Toast.makeText(dao.context, "Operation failed", Toast.LENGTH_SHORT).show());
                        exists = false;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        // Closing here, even after a failure, means the update branch below has to
                        // obtain a separate writable database, which it does.
                        readableDatabase.close();
                    }
                    if (exists) {
                        VideoDao updateDao = splash.videoRepository;
                        CategoryModel category = videoModel.category_data.get(i);
                        SQLiteOpenHelper writeHelper = DbHelper.Companion.getInstance(updateDao.context);
                        Intrinsics.checkNotNull(writeHelper);
                        SQLiteDatabase writableDatabase = writeHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("category_id", category.categoryId);
                        values.put("title", category.title);
                        values.put("position", Integer.valueOf(category.position));
                        // The booleans go into ContentValues as Boolean objects, which SQLite
                        // stores as the integers 1 and 0.
                        values.put("is_active", Boolean.valueOf(category.isActive));
                        values.put("is_deleted", Boolean.valueOf(category.isDeleted));
                        try {
                            // The where clause matches on category_id, so every row with that id
                            // receives the same new values.
                            writableDatabase.update("category_list", values, "category_id = ? ",
                                    new String[]{category.categoryId});
                        } catch (SQLiteException e) {
                            Log.e("TAG", Intrinsics.stringPlus("Exception: ", e.getMessage()));
                            // On failure this toast is shown without runOnUiThread, and the loop
                            // moves on to the next category without a retry.
                            Toast.makeText(updateDao.context, Intrinsics.stringPlus("Operation failed: ", e.getMessage()), Toast.LENGTH_LONG).show();
                        } finally {
                            writableDatabase.close();
                        }
                    } else {
                        VideoDao insertDao = splash.videoRepository;
                        CategoryModel category = videoModel.category_data.get(i);
                        // This branch is reached both when the lookup found no row and when the
                        // lookup threw.
                        insertDao.insertCategory(category);
                    }
                    // As on the first-run path, the hand-off happens once, after the last category
                    // has been updated or inserted.
                    if (videoModel.category_data.size() - 1 == i) {
                        Splash.processVideoData(splash, videoModel, isFirst);
                    }
                }
            }
        } else if (videoModel.category_data.size() == 0 && videoModel.video_data.size() != 0) {
            // This branch is reached only with an empty category list; the non-empty video_data
            // alone is passed on for processing.
            Splash.processVideoData(splash, videoModel, isFirst);
        } else {
            // With nothing to store, MainActivity opens and finish removes the splash, so pressing
            // back does not return to it.
            splash.startActivity(new Intent(splash, MainActivity.class));
            splash.finish();
        }
    }
}
