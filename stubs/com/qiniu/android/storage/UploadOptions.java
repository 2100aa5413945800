// Stand-in for the Qiniu upload SDK's com.qiniu.android.storage.UploadOptions (extra settings of one upload; none are used here).
package com.qiniu.android.storage;

public class UploadOptions {
}
