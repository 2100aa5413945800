package upload;

import com.pelmevex.app146337.MyApplication;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import event.UploadRefreshEventA;

/**
 * A post being published in the background with the uploads of its files: the post is sent once
 * the task was begun and every file is up; a file that fails (before or after that) fails the task.
 */
public class UploadTask {
    public static final int STATE_WAITING = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CANCELLED = 4;

    public String taskId;
    public int taskState = STATE_WAITING;
    public List<FileUploadTask> fileUploadTasks = new CopyOnWriteArrayList<>();
    private boolean sent;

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

    /** Adds a file of this post and starts its upload; it carries the task's id from now on. */
    public void addEveryUploadFileTask(FileEntity file) {
        file.setTaskId(taskId);
        for (FileUploadTask upload : fileUploadTasks) {
            if (upload.file == file) return;
        }
        FileUploadTask upload = new FileUploadTask(this, file);
        fileUploadTasks.add(upload);
        upload.start();
    }

    /** The post is to be sent: it runs in the upload list (the draft box's 上传中 tab) until it ends. */
    protected void begin() {
        setTaskState(STATE_UPLOADING);
        UploadTaskManager.getInstance().taskList.add(this);
        onFileDone(true);
    }

    /** A file of the task finished uploading (uploaded) or failed; on the main thread. */
    void onFileDone(boolean uploaded) {
        if (getTaskState() != STATE_UPLOADING || sent) return;
        for (FileUploadTask upload : fileUploadTasks) {
            uploaded &= !upload.failed;
        }
        if (!uploaded) {
            end(STATE_FAILED);
            return;
        }
        for (FileUploadTask upload : fileUploadTasks) {
            if (upload.file.getUploadState() != 2) return;
        }
        sent = true;
        send();
    }

    /** Sends the post itself, its files being up; it calls end when the server answers. */
    protected void send() {
    }

    /** The task is over (done or failed) and leaves the upload list. */
    protected void end(int state) {
        setTaskState(state);
        UploadTaskManager.getInstance().taskList.remove(this);
        MyApplication.getBus().post(new UploadRefreshEventA());
    }

    /** Stops the task and takes it off the running list. */
    public void cancel() {
        taskState = STATE_CANCELLED;
        UploadTaskManager.getInstance().taskList.remove(this);
    }
}
