/*
 * Maps PublishVideoEntity objects to the PUBLISH_VIDEO_ENTITY table, whose columns are _id, an
 * INTEGER key, and PATH, a TEXT value, for greenDAO's AbstractDao. bindValues copies an entity's
 * fields into a statement by position, readEntity copies a cursor row back, and the key hooks tie
 * each entity to its Long id. That id is filled from SQLite's row id after an insert. Column
 * order, Properties ordinals, bind indexes and cursor offsets all have to line up.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.wangjing.dbhelper.model.PublishVideoEntity;

/**
 * DAO for table "PUBLISH_VIDEO_ENTITY" (greenDAO).
 */
public class PublishVideoEntityDao extends AbstractDao<PublishVideoEntity, Long> {

    public static final String TABLENAME = "PUBLISH_VIDEO_ENTITY";

    /**
     * Properties of entity PublishVideoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * PATH is ordinal 1, so it binds at index 2 and is read at offset + 1.
         */
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
    }

    public PublishVideoEntityDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The _id INTEGER PRIMARY KEY aliases SQLite's rowid, so a new row can leave it unbound
        // and still get a unique id.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_VIDEO_ENTITY\" (" + "\"_id\" INTEGER PRIMARY KEY, \"PATH\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublishVideoEntity entity) {
        // Clearing prevents a null path from inheriting the previous entity's bound string.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            // bindString is used because PATH is TEXT; a null path stays unbound and is stored as
            // NULL.
            stmt.bindString(2, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PublishVideoEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, starting at the caller's offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PublishVideoEntity readEntity(Cursor cursor, int offset) {
        PublishVideoEntity entity = new PublishVideoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PublishVideoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getString at offset + 1 reads PATH; a NULL column gives a null path rather than "".
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(PublishVideoEntity entity, long rowId) {
        // Sets the entity's id to the rowid returned by the insert, so the same object can be
        // updated later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PublishVideoEntity entity) {
        // A null entity returns a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PublishVideoEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls for this entity type.
        return true;
    }
}
