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

    /** Shows the ring of thread postId in view. */
    public void bind(View view, String postId) {
        this.postId = postId;
        attachProgressView(view);
    }

    /** The thread's task starts over: the ring shows again once the page is active. */
    public void reset() {
        refresh();
    }

    /** The page is gone: the ring is no longer shown or kept. */
    public void release() {
        active = false;
        refresh();
        progressView = null;
    }

    private void refresh() {
        if (progressView != null) {
            progressView.setVisibility(active && postId != null ? View.VISIBLE : View.GONE);
        }
    }
}
