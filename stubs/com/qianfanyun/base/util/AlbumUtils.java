// Stand-in for the maker's com.qianfanyun.base.util.AlbumUtils: copies a downloaded video into the app's video folder (its album here).
package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AlbumUtils {
    public static void saveVideo(Context context, String path, VideoUtils.SaveCallback callback) {
        try {
            File dir = new File(constants.PathConstants.VIDEO_SAVE_DIR);
            dir.mkdirs();
            File source = new File(path);
            Files.copy(source.toPath(), new File(dir, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            callback.onSuccess();
        } catch (IOException e) {
            callback.onFailed();
        }
    }
}
