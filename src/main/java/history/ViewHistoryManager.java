/*
 * An in-memory history shared through a lazily made singleton. Insert removes every earlier entry
 * with the same uid, type and side_id, then puts the new item at index 0. Each key therefore
 * appears at most once, newest first.
 */
package history;

import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import java.util.ArrayList;
import java.util.List;

/** The user's reading history, newest first; reading the same content again moves it to the top. */
public class ViewHistoryManager {
    private static ViewHistoryManager instance;
    private final List<ViewHistoryItemEntity> items = new ArrayList<>();

    public static synchronized ViewHistoryManager getInstance() {
        if (instance == null) instance = new ViewHistoryManager();
        return instance;
    }

    public synchronized void insert(ViewHistoryItemEntity item) {
        // Walks backwards so removing index i does not shift entries that are still to be checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            ViewHistoryItemEntity old = items.get(i);
            if (old.getUid() == item.getUid() && old.getType() == item.getType() && old.getSide_id() == item.getSide_id()) items.remove(i);
        }
        items.add(0, item);
    }

}
