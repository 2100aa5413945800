/*
 * Registers a ContentObserver on the external images table and, on each change, queries the newest
 * image by DATE_ADDED. Its path is reported when it contains "screenshot" in any case and differs
 * from the last reported path. start and stopListen bracket the observation and may each be called
 * more than once. Because the observer's handler uses the main looper, check and the listener run
 * on the main thread. Only the application context is kept.
 */
package screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the device's pictures while a screen shows: a new picture whose path names a screenshot
 * is handed to the listener once.
 */
public class ScreenshotMonitor {
    public interface OnScreenshotListener {
        void onScreenshot(String filePath);
    }

    private final Context context;
    private OnScreenshotListener listener;
    private ContentObserver observer;
    /**
     * Path of the last screenshot reported; several changes for the same newest image then report
     * it only once.
     */
    private String lastPath;

    private ScreenshotMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    /** No monitor without a context. */
    public static ScreenshotMonitor create(Context context) {
        return context == null ? null : new ScreenshotMonitor(context);
    }

    public void setListener(OnScreenshotListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Already listening; a second registration would report each change twice.
        if (observer != null) return;
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                check();
            }
        };
        // true: changes on descendant URIs, such as a single new image's row, also notify.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            // Cleared so that a later start can register again.
            observer = null;
        }
    }

    private void check() {
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) path = cursor.getString(0);
        } catch (SecurityException e) {
            // Without permission to read the media store, nothing is reported.
            return;
        }
        // Example: a path under /Pictures/Screenshots/ lowercases to contain screenshot and is
        // reported; /DCIM/Camera/b.jpg is ignored and leaves lastPath unchanged.
        if (path == null || path.equals(lastPath) || !path.toLowerCase().contains("screenshot")) return;
        lastPath = path;
        if (listener != null) listener.onScreenshot(path);
    }
}
