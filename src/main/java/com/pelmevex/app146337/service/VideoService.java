/*
 * Keeps one static, shared list of the files in the app's private video folder, sorted newest
 * first. refresh rebuilds it, and getVideos returns that same list object, so a caller holding it
 * sees later refreshes.
 */
package com.pelmevex.app146337.service;

import android.content.Context;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.entity.pai.TempVideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The videos recorded on this device (RecordVideoActivity keeps them in getFolder), newest first.
 */
public class VideoService {
    private static final List<TempVideoEntity> videos = new ArrayList<>();

    public static File getFolder(Context context) {
        File folder = new File(context.getFilesDir(), "video");
        // Creates the folder on each call if it is missing, so callers always get a usable path.
        folder.mkdirs();
        return folder;
    }

    /** Reads the folder again. */
    public static void refresh() {
        videos.clear();
        File[] files = getFolder(MyApplication.mContext).listFiles();
        // listFiles gives null when the folder can't be read, so the list stays empty after the
        // clear.
        if (files == null) {
            return;
        }
        // Putting b before a sorts in descending order, so files changed at times 200 and 100 come
        // out as 200, then 100.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            if (file.isFile()) {
                videos.add(new TempVideoEntity(file.getPath()));
            }
        }
    }

    public static List<TempVideoEntity> getVideos() {
        return videos;
    }
}
