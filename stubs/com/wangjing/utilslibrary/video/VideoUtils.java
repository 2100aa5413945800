// Stand-in for the maker's com.wangjing.utilslibrary.video.VideoUtils: the result callback of saving a video to the album.
package com.wangjing.utilslibrary.video;

public class VideoUtils {
    public interface SaveCallback {
        void onSuccess();

        void onFailed();
    }
}
