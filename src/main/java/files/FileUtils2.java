package files;

import java.io.File;

/** Folder helpers for the files the app saves. */
public class FileUtils2 {

    /** Deletes file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        file.delete();
    }

    public static void createDirectory(String path) {
        new File(path).mkdirs();
    }
}
