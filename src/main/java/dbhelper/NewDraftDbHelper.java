/*
 * Keeps drafts in a single SQLite table, new_draft, in new_draft.db. Every static method reaches
 * the database through db(), which creates the shared helper on first use. saveDraft updates a row
 * or inserts one, getDraft and getDrafts turn rows into entities through read, and deleteDraft and
 * clearDrafts remove rows.
 */
package dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;

/**
 * The new-style drafts (a post kept as JSON) in the app's database.
 */
public class NewDraftDbHelper extends SQLiteOpenHelper {
    private static NewDraftDbHelper instance;

    private NewDraftDbHelper(Context context) {
        super(context, "new_draft.db", null, 1);
    }

    private static synchronized SQLiteDatabase db() {
        // Built on the application context so the helper holds no screen; the first
        // getWritableDatabase creates the file, and onCreate makes the table.
        if (instance == null) instance = new NewDraftDbHelper(ActivityStackUtils.getContext().getApplicationContext());
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE new_draft (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, publish_json TEXT, state INTEGER, update_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Writes the draft: a new row when draftId is -1 (or its row is gone), else updates that row.
     * Returns the row as saved, with its id.
     */
    public static NewDraftEntity saveDraft(Long draftId, int type, String publishJson, int state) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("publish_json", publishJson);
        values.put("state", state);
        // One timestamp is both stored and put on the returned entity, so the two match.
        long now = System.currentTimeMillis();
        values.put("update_time", now);
        // A null id counts as -1. Ids of 0 or less go straight to insert. Otherwise the row is
        // updated, and insert runs only when the update changed no row. Example: draftId 7 whose
        // row was deleted gives update 0, so a new row is inserted and the entity carries the new
        // id, not 7. SQLiteDatabase.insert returns -1 on error, and the entity then carries -1.
        long id = draftId == null ? -1 : draftId;
        if (id <= 0 || db().update("new_draft", values, "_id = ?", new String[]{String.valueOf(id)}) == 0) {
            id = db().insert("new_draft", null, values);
        }
        NewDraftEntity entity = new NewDraftEntity();
        entity.setDraftId(id);
        entity.setType(type);
        entity.setPublishJson(publishJson);
        entity.setState(state);
        entity.setUpdateTime(now);
        return entity;
    }

    /** The draft with this id, or null. */
    public static NewDraftEntity getDraft(long draftId) {
        Cursor c = db().query("new_draft", null, "_id = ?", new String[]{String.valueOf(draftId)}, null, null, null);
        try {
            // moveToFirst is false when no row has this id.
            if (!c.moveToFirst()) return null;
            return read(c);
        } finally {
            c.close();
        }
    }

    /** The draft at the cursor's row. */
    private static NewDraftEntity read(Cursor c) {
        NewDraftEntity entity = new NewDraftEntity();
        // The query selects all columns, and getColumnIndexOrThrow throws if one is missing.
        entity.setDraftId(c.getLong(c.getColumnIndexOrThrow("_id")));
        entity.setType(c.getInt(c.getColumnIndexOrThrow("type")));
        entity.setPublishJson(c.getString(c.getColumnIndexOrThrow("publish_json")));
        entity.setState(c.getInt(c.getColumnIndexOrThrow("state")));
        entity.setUpdateTime(c.getLong(c.getColumnIndexOrThrow("update_time")));
        return entity;
    }

    public static void deleteDraft(NewDraftEntity entity) {
        // An entity without an id was never saved, so there is nothing to delete.
        if (entity == null || entity.getDraftId() == null) return;
        db().delete("new_draft", "_id = ?", new String[]{String.valueOf(entity.getDraftId())});
    }
    /** The drafts in state (0 waiting, 1 being published, 3 failed), newest first. */
    public static java.util.List<NewDraftEntity> getDrafts(int state) {
        java.util.List<NewDraftEntity> list = new java.util.ArrayList<>();
        // _id breaks ties between drafts saved in the same millisecond, putting the later insert
        // first.
        Cursor c = db().query("new_draft", null, "state = ?", new String[]{String.valueOf(state)}, null, null, "update_time DESC, _id DESC");
        try {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Removes the drafts in state that hold no post. */
    public static void clearDrafts(int state) {
        // Only drafts whose JSON is null or empty are removed; drafts that hold a post stay.
        db().delete("new_draft", "state = ? AND (publish_json IS NULL OR publish_json = '')", new String[]{String.valueOf(state)});
    }
}
