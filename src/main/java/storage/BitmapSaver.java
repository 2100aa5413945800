package storage;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes a bitmap to a file. */
public class BitmapSaver {

    /**
     * Writes bitmap to file as JPEG (PNG when the name ends in .png) at quality, creating the
     * folder; recycles the bitmap afterwards when recycle is true. Returns the file's path, or
     * null when there was no bitmap or it could not be written.
     */
    public static String saveToFile(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, out)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
        return file.getAbsolutePath();
    }
}
