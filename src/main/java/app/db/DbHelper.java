/*
 * Creates and versions the local SQLite database "quadatro-db", which holds the category_list and
 * video_list tables. A synchronized companion getInstance hands out one shared helper, so every
 * VideoDao works on the same database.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DbHelper extends SQLiteOpenHelper {

    public static DbHelper instance = null;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final synchronized DbHelper getInstance(Context context) {
            if (DbHelper.instance == null) {
                // The first caller's context is the one kept for the life of the process; contexts
                // from later calls are ignored.
                DbHelper.instance = new DbHelper(context, null);
            }
            return DbHelper.instance;
        }
    }

    /**
     * The marker argument is not used; callers pass null.
     */
    public DbHelper(Context context, DefaultConstructorMarker marker) {
        super(context, "quadatro-db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS category_list" + "(id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "category_id VARCHAR(50) , title VARCHAR(255), "
                + "position INTEGER, is_active INTEGER, "
                + "is_deleted INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS video_list" + "(id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "categories VARCHAR(50), title VARCHAR(255), "
                + "youtube_video_id TEXT, youtube_title TEXT,"
                + "youtube_default_thumb VARCHAR(255), is_active INTEGER , "
                + "is_deleted INTEGER ," + "featured_position INTEGER, "
                + "position INTEGER," + "is_fav_flag INTEGER , "
                + "is_fav_position INTEGER , is_featured INTEGER)");
    }

    /**
     * Any version change drops both tables and recreates them empty, so stored videos and
     * favourite flags are lost. A schema change needs a higher version number to reach existing
     * installs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS category_list");
        db.execSQL("DROP TABLE IF EXISTS video_list");
        onCreate(db);
    }

}
