package upload;

import android.app.Activity;

/** The running uploads (posts with images or video); tracks whether a screen is visible to show their progress on. */
public class UploadTaskManager {
    private static final UploadTaskManager INSTANCE = new UploadTaskManager();
    public Activity visibleActivity;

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
