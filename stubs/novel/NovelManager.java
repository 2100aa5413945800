// Stand-in for the Pangolin novel SDK as the maker's pangolin module wraps it (novel.NovelManager): the SDK's reader is not here, so the reading records are the ones a run or a test adds with addReadRecord().
package novel;

import com.qianfanyun.base.pangolin.novel.GetNovelDataListener;

import java.util.ArrayList;
import java.util.List;

public class NovelManager {
    private static final NovelManager INSTANCE = new NovelManager();
    private final List<NovelRecord> readRecords = new ArrayList<>();

    public static NovelManager getInstance() {
        return INSTANCE;
    }

    /** A book read on this device; the latest read comes first, each book once. */
    public synchronized void addReadRecord(NovelRecord record) {
        for (int i = readRecords.size() - 1; i >= 0; i--) {
            if (readRecords.get(i).bookId.equals(record.bookId)) {
                readRecords.remove(i);
            }
        }
        readRecords.add(0, record);
    }

    /** The novel store page (no books here: it says so). */
    public androidx.fragment.app.Fragment openNovelFragment() {
        return new video.EmptyPageFragment();
    }

    /** Answers the reading records (an empty list when nothing was read). */
    public void goNovelReadRecord(GetNovelDataListener<List<NovelRecord>> listener) {
        List<NovelRecord> records;
        synchronized (this) {
            records = new ArrayList<>(readRecords);
        }
        listener.getNovelData(records);
    }
}
