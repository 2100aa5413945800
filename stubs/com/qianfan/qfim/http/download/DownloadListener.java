// Stand-in for the maker's com.qianfan.qfim.http.download.DownloadListener: the IM core's file download callbacks.
package com.qianfan.qfim.http.download;

public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onSuccess(String url);

    void onFailure(String url);
}
