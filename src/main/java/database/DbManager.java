package database;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.ArrayList;
import java.util.List;

/** The DAOs of the user tables (rows kept as JSON, keyed by uid). */
public class DbManager {
    public static UserDataDao getUserDataDao() {
        return new UserDataDao("user_data");
    }

    public static UserDataDao getOldUserDataDao() {
        return new UserDataDao("old_user_data");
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
            DbConfig.db().delete(table, null, null);
        }
    }
}
