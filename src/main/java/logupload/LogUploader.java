package logupload;

import android.app.Application;

import java.io.File;

/** Collects the app's log files for upload when the server asks for them. */
public class LogUploader {
    private static final LogUploader INSTANCE = new LogUploader();
    public File logDir;
    public int uploadRequests;

    public static LogUploader getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        logDir = new File(app.getFilesDir(), "log");
        logDir.mkdirs();
    }

    /** force: upload even if an upload ran recently. */
    public void upload(boolean force) {
        uploadRequests++;
    }
}
