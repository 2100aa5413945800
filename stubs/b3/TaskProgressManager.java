// Stand-in for an obfuscated maker class (b3.TaskProgressManager): the reading-task progress ring shown while a thread is read.
package b3;

import android.view.View;

/** Tracks which thread is being read and shows the reading-task ring while active. */
public class TaskProgressManager {
    private static TaskProgressManager instance;
    private String postId;
    private View progressView;
    private boolean active;

    public static synchronized TaskProgressManager getInstance() {
        if (instance == null) instance = new TaskProgressManager();
        return instance;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void attachProgressView(View view) {
        this.progressView = view;
        refresh();
    }

    public void setActive(boolean active) {
        this.active = active;
        refresh();
    }

    private void refresh() {
        if (progressView != null) {
            progressView.setVisibility(active && postId != null ? View.VISIBLE : View.GONE);
        }
    }
}
