// Stand-in for the maker's com.qianfanyun.base.wedgit.dialog.videodownload.VideoDownloadListener: the callbacks of a video download.
package com.qianfanyun.base.wedgit.dialog.videodownload;

import okhttp3.Call;

public interface VideoDownloadListener {
    void onCancel();

    void onStartDownload(Call call);

    void onDownloadFailure(String error);

    void onDownloadSuccess(String path);

    void onDownloadProgress(long max, long progress, boolean isDone);
}
