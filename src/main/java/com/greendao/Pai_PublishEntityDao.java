/*
 * Maps Pai_PublishEntity objects to the PAI__PUBLISH_ENTITY table, whose two columns are _id and
 * VIDEO, for greenDAO's AbstractDao. Writes go through bindValues into a prepared statement and
 * reads go through readEntity from a cursor, both by column position. The key hooks give the base
 * class the Long id, and after an insert the id is set from SQLite's row id. The Properties
 * ordinals, the bind indexes and the cursor offsets must match the CREATE TABLE order.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.wangjing.dbhelper.model.Pai_PublishEntity;

/**
 * DAO for table "PAI__PUBLISH_ENTITY" (greenDAO).
 */
public class Pai_PublishEntityDao extends AbstractDao<Pai_PublishEntity, Long> {

    /**
     * The table name has two underscores, so raw SQL must use TABLENAME or this exact spelling.
     */
    public static final String TABLENAME = "PAI__PUBLISH_ENTITY";

    /**
     * Properties of entity Pai_PublishEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * VIDEO is an INTEGER column, read and written as a Long, at ordinal 1.
         */
        public final static Property Video = new Property(1, Long.class, "video", false, "VIDEO");
    }

    public Pai_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Passing true for ifNotExists adds "IF NOT EXISTS ", so a second call on a database that
        // already has the table does nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"PAI__PUBLISH_ENTITY\" (" + "\"_id\" INTEGER PRIMARY KEY, \"VIDEO\" INTEGER);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pai_PublishEntity entity) {
        // Clearing comes first so that a null video binds NULL rather than a value left over from
        // the last entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // The id is bound only when set; when it is left unbound, SQLite picks a new row id for
        // _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(2, video);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pai_PublishEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(2, video);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0 because _id is the first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Pai_PublishEntity readEntity(Cursor cursor, int offset) {
        Pai_PublishEntity entity = new Pai_PublishEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pai_PublishEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The column at offset + 1 is VIDEO; a NULL value gives a null Long.
        entity.setVideo(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Pai_PublishEntity entity, long rowId) {
        // Keeps the entity's id equal to the rowid SQLite assigned, since _id is that rowid's
        // alias.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pai_PublishEntity entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Pai_PublishEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True means AbstractDao allows updates of these rows.
        return true;
    }
}
