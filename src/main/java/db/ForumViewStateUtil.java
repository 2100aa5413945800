package db;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import dao.ForumViewStateDao;

/** Where the user left a thread, kept on the device (ForumViewStateDao). */
public class ForumViewStateUtil {
    public static ForumViewStateEntity getForumViewState(int tid) {
        return ForumViewStateDao.getInstance().load(tid);
    }

    public static void saveForumViewState(int tid, int scrollY, int type) {
        ForumViewStateDao.getInstance().insert(new ForumViewStateEntity(tid, scrollY, type));
    }
}
