// Stand-in for the Pangolin (ByteDance) content SDK's short-video pages as the maker's pangolin module hands them out (video.VideoManager): the SDK's content server is not reachable here, so its pages list the videos a run or a test gives setVideos()/setCollectedVideos().
package video;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.pangolin.videoandarticle.VideoListener;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoManager {
    private static final VideoManager INSTANCE = new VideoManager();
    private final List<Map<String, Object>> videos = new ArrayList<>();
    private final List<Map<String, Object>> collectedVideos = new ArrayList<>();
    /** The open pages by the tag their host gave them. */
    private final Map<String, VideoPageFragment> pages = new HashMap<>();

    public static VideoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setVideos(List<Map<String, Object>> list) {
        videos.clear();
        videos.addAll(list);
    }

    public synchronized void setCollectedVideos(List<Map<String, Object>> list) {
        collectedVideos.clear();
        collectedVideos.addAll(list);
    }

    synchronized List<Map<String, Object>> videos(boolean collected) {
        return new ArrayList<>(collected ? collectedVideos : videos);
    }

    /** The full-screen (draw) video page. */
    public Fragment getVideoFragment(String tag, boolean isHome, boolean hideClose, VideoListener listener) {
        return open(tag, VideoPageFragment.STYLE_FULL, listener);
    }

    /** The two-column grid of videos. */
    public Fragment getVideoGridFragment(String tag, VideoListener listener) {
        return open(tag, VideoPageFragment.STYLE_GRID, listener);
    }

    /** The videos the user collected. */
    public Fragment getCollectVideoPage(String tag) {
        return open(tag, VideoPageFragment.STYLE_COLLECT, null);
    }

    private synchronized Fragment open(String tag, int style, VideoListener listener) {
        VideoPageFragment page = VideoPageFragment.newInstance(style);
        page.listener = listener;
        pages.put(tag, page);
        return page;
    }

    /** The news feed page (no news here: it says so). */
    public Fragment getNews(String tag) {
        return new EmptyPageFragment();
    }

    /** The news page with its channel tabs. */
    public Fragment getTabNews(String tag) {
        return new EmptyPageFragment();
    }

    /** The cloud games page: the hot ones, or those the user played (no games here: it says so). */
    public Fragment getCloudGames(String tag, boolean played) {
        return new EmptyPageFragment();
    }

    public void newsDestory(String tag) {
    }

    /** The host's lifecycle for the page of tag: Refresh reloads it, Destroy lets it go. */
    public void videoLifecycle(VideoMethodType type, String tag, boolean value) {
        VideoPageFragment page;
        synchronized (this) {
            page = type == VideoMethodType.MethodType_Destroy ? pages.remove(tag) : pages.get(tag);
        }
        if (page != null && type == VideoMethodType.MethodType_Refresh) {
            page.load();
        }
    }
}
