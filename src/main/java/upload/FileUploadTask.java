package upload;

import com.qianfanyun.base.entity.photo.FileEntity;

/** The upload of one file of a post; progress goes from 0 to 1. */
public class FileUploadTask {
    public final FileEntity file;
    public double progress;
    public boolean cancelled;

    public FileUploadTask(FileEntity file) {
        this.file = file;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void cancel() {
        cancelled = true;
    }
}
