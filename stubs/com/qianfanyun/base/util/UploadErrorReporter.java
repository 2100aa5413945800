// Stand-in for the maker's com.qianfanyun.base.util.UploadErrorReporter: writes a failed upload to the app's log.
package com.qianfanyun.base.util;

import com.qiniu.android.http.ResponseInfo;

public class UploadErrorReporter {
    private static final UploadErrorReporter INSTANCE = new UploadErrorReporter();

    public static UploadErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(ResponseInfo info) {
        AppLogger.getInstance().info("上传失败：" + info);
    }
}
