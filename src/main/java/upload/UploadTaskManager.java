package upload;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The running uploads (posts with images or video); tracks whether a screen is visible to show their progress on. */
public class UploadTaskManager {
    private static final UploadTaskManager INSTANCE = new UploadTaskManager();
    public Activity visibleActivity;
    /** The background publish tasks, in the order they started. */
    public final List<UploadTask> taskList = new CopyOnWriteArrayList<>();

    public static UploadTaskManager getInstance() {
        return INSTANCE;
    }

    public void onActivityStarted(Activity activity) {
        visibleActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
        if (visibleActivity == activity) visibleActivity = null;
    }
}
