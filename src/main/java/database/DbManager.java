/*
 * Hands out DAOs over the database from DbConfig, so DbConfig.init must have run first. The
 * user-table DAOs are made new on every call and hold only a table name; each reads and writes
 * whole rows as fastjson text keyed by uid. The greenDAO draft DAOs are built by reflection, with
 * their tables made if missing. They are cached per database object, so repeat calls return the
 * same instance.
 */
package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The DAOs of the user tables (rows kept as JSON, keyed by uid) and the greenDAO DAOs of the draft tables. */
public class DbManager {
    public static UserDataDao getUserDataDao() {
        // user_data and old_user_data share one DAO class; only the table name differs.
        return new UserDataDao("user_data");
    }

    public static UserDataDao getOldUserDataDao() {
        return new UserDataDao("old_user_data");
    }

    public static UserLoginDao getUserLoginDao() {
        return new UserLoginDao();
    }

    public static MyDraftEntityDao getMyDraftDao() {
        return dao(MyDraftEntityDao.class);
    }

    public static Pai_PublishEntityDao getPaiPublishDao() {
        return dao(Pai_PublishEntityDao.class);
    }

    public static PublishVideoEntityDao getPublishVideoDao() {
        return dao(PublishVideoEntityDao.class);
    }

    public static ImagePathEntityDao getImagePathDao() {
        return dao(ImagePathEntityDao.class);
    }

    public static ImageEntityDao getImageDao() {
        return dao(ImageEntityDao.class);
    }

    /**
     * The database object that the cached DAOs were built on.
     */
    private static SQLiteDatabase daoDb;
    private static final Map<Class<?>, AbstractDao<?, ?>> daos = new HashMap<>();

    /** The greenDAO DAO daoClass over the app database; its table is made on first use. */
    private static synchronized <D extends AbstractDao<?, ?>> D dao(Class<D> daoClass) {
        SQLiteDatabase raw = DbConfig.db();
        // If DbConfig.db() now returns a different database object, the DAOs bound to the previous
        // one are dropped and rebuilt on demand.
        if (raw != daoDb) {
            daoDb = raw;
            daos.clear();
        }
        AbstractDao<?, ?> dao = daos.get(daoClass);
        if (dao == null) {
            Database db = new StandardDatabase(raw);
            try {
                // Calls the generated DAO's static createTable(Database, ifNotExists) with true,
                // which leaves an existing table as it is. It then builds the DAO from a DaoConfig
                // for that class.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
                dao = daoClass.getConstructor(DaoConfig.class).newInstance(new DaoConfig(db, daoClass));
            } catch (ReflectiveOperationException e) {
                // A DAO class lacking that static method or that constructor fails here, with an
                // IllegalStateException wrapping the reflection error.
                throw new IllegalStateException(e);
            }
            daos.put(daoClass, dao);
        }
        return daoClass.cast(dao);
    }

    /** The accounts saved on this device (table user_login). */
    public static class UserLoginDao {
        public List<UserLoginEntity> loadAll() {
            List<UserLoginEntity> list = new ArrayList<>();
            // Rows come back in uid order, and each json column is parsed into one
            // UserLoginEntity.
            try (Cursor c = DbConfig.db().query("user_login", new String[]{"json"}, null, null, null, null, "uid")) {
                while (c.moveToNext()) list.add(JSON.parseObject(c.getString(0), UserLoginEntity.class));
            }
            return list;
        }

        public UserLoginEntity load(int uid) {
            try (Cursor c = DbConfig.db().query("user_login", new String[]{"json"}, "uid = ?", new String[]{String.valueOf(uid)}, null, null, null)) {
                // When no row matches uid, load returns null.
                return c.moveToFirst() ? JSON.parseObject(c.getString(0), UserLoginEntity.class) : null;
            }
        }

        public void insertOrReplace(UserLoginEntity e) {
            ContentValues v = new ContentValues();
            v.put("uid", e.getUid());
            v.put("json", JSON.toJSONString(e));
            // The row for e's uid is replaced whole, so fields absent from e are not kept from the
            // earlier JSON.
            DbConfig.db().insertWithOnConflict("user_login", null, v, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
        }

        public void delete(UserLoginEntity e) {
            DbConfig.db().delete("user_login", "uid = ?", new String[]{String.valueOf(e.getUid())});
        }
    }

    public static class UserDataDao {
        private final String table;

        UserDataDao(String table) {
            this.table = table;
        }

        public List<UserDataEntity> loadAll() {
            List<UserDataEntity> list = new ArrayList<>();
            try (Cursor c = DbConfig.db().query(table, new String[]{"json"}, null, null, null, null, "uid")) {
                while (c.moveToNext()) list.add(JSON.parseObject(c.getString(0), UserDataEntity.class));
            }
            return list;
        }

        public void insertAll(List<UserDataEntity> entities) {
            // Each entity is written by its own insert, one after another, so a failure partway
            // through leaves the earlier ones stored.
            for (UserDataEntity e : entities) insertOrReplace(e);
        }

        public void insertOrReplace(UserDataEntity e) {
            ContentValues v = new ContentValues();
            v.put("uid", e.getUid());
            v.put("json", JSON.toJSONString(e));
            DbConfig.db().insertWithOnConflict(table, null, v, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
        }

        public void deleteByUid(int uid) {
            DbConfig.db().delete(table, "uid = ?", new String[]{String.valueOf(uid)});
        }

        public void deleteAll() {
            // Removes every row of this DAO's table only; the other user table is untouched.
            DbConfig.db().delete(table, null, null);
        }
    }
}
