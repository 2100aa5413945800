package upload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A post being published in the background with the uploads of its files. */
public class UploadTask {
    public static final int STATE_WAITING = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CANCELLED = 4;

    public String taskId;
    public int taskState = STATE_WAITING;
    public List<FileUploadTask> fileUploadTasks = new CopyOnWriteArrayList<>();

    public UploadTask(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    /** 0 waiting, 1 uploading, 2 done, 3 failed, 4 cancelled. */
    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    /** Each file counts 1. */
    public double getTotalProgress() {
        return fileUploadTasks.size();
    }

    /** The sum of the files' progress (each 0 to 1). */
    public double getCurrentProgress() {
        double sum = 0;
        for (FileUploadTask t : fileUploadTasks) {
            sum += t.getProgress();
        }
        return sum;
    }

    /** A file of the task finished uploading (uploaded) or failed; on the main thread. */
    void onFileDone(boolean uploaded) {
    }

    /** Stops the task and takes it off the running list. */
    public void cancel() {
        taskState = STATE_CANCELLED;
        UploadTaskManager.getInstance().taskList.remove(this);
    }
}
