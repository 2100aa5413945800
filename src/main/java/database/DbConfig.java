/*
 * Opens qianfan.db at version 1 and creates three user tables, each keyed by uid and holding the
 * row as JSON text.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app database: the logged-in user's row, in the current and in the old (pre-migration) table. */
public class DbConfig extends SQLiteOpenHelper {
    private static DbConfig instance;

    private DbConfig(Context context) {
        super(context, "qianfan.db", null, 1);
    }

    public static void init(Context context) {
        // init must run before db(), because db() reads instance directly; calling init again
        // replaces the helper.
        instance = new DbConfig(context.getApplicationContext());
    }

    static SQLiteDatabase db() {
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS stops creation from failing on a table that already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS user_data (uid INTEGER PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS old_user_data (uid INTEGER PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_login (uid INTEGER PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
