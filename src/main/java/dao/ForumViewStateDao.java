/*
 * Stores one saved reading position per thread in its own SQLite file, forum_view_state.db,
 * through one shared helper. load reads a single row by tid, and insert and update both write with
 * replace-on-conflict.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;

/** The table of where the user left each thread (forum_view_state: tid, scroll_y, type). */
public class ForumViewStateDao extends SQLiteOpenHelper {
    private static ForumViewStateDao instance;
    private final Context context;

    private ForumViewStateDao(Context context) {
        super(context, "forum_view_state.db", null, 1);
        this.context = context;
    }

    /** The table of the running application (a new application opens its own). */
    public static synchronized ForumViewStateDao getInstance() {
        Context app = ActivityStackUtils.getContext().getApplicationContext();
        // A new helper is made when none exists yet or when the application context differs from
        // the one the current helper holds.
        if (instance == null || instance.context != app) instance = new ForumViewStateDao(app);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // tid is the primary key, so the table holds at most one row per thread.
        db.execSQL("CREATE TABLE forum_view_state (tid INTEGER PRIMARY KEY, scroll_y INTEGER, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ForumViewStateEntity load(int tid) {
        try (Cursor c = getReadableDatabase().query("forum_view_state", new String[]{"scroll_y", "type"}, "tid = ?",
                new String[]{String.valueOf(tid)}, null, null, null)) {
            // When no row matches tid, load returns null; column 0 is scroll_y and column 1 is
            // type, matching the projection above.
            return c.moveToFirst() ? new ForumViewStateEntity(tid, c.getInt(0), c.getInt(1)) : null;
        }
    }

    public void insert(ForumViewStateEntity entity) {
        ContentValues values = new ContentValues();
        values.put("tid", entity.getTid());
        values.put("scroll_y", entity.getScrollY());
        values.put("type", entity.getType());
        // A second write for the same tid replaces the row: inserting tid 5 with scroll_y 300 and
        // then again with 120 leaves one row holding 120.
        getWritableDatabase().insertWithOnConflict("forum_view_state", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void update(ForumViewStateEntity entity) {
        insert(entity);
    }
}
