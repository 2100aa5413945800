// Stand-in for the maker's com.qianfanyun.base.entity.js.JsUploadOptions (a page's upload options, as JSON: how many, of what kind, compression, camera).
package com.qianfanyun.base.entity.js;

public class JsUploadOptions {
    private int picFormat;
    private int picMaxSize;
    private int compressOption;
    private int uploadNum;
    private int uploadType;
    private boolean showCamera;

    public int getPicFormat() { return picFormat; }
    public void setPicFormat(int picFormat) { this.picFormat = picFormat; }
    public int getPicMaxSize() { return picMaxSize; }
    public void setPicMaxSize(int picMaxSize) { this.picMaxSize = picMaxSize; }
    public int getCompressOption() { return compressOption; }
    public void setCompressOption(int compressOption) { this.compressOption = compressOption; }
    public int getUploadNum() { return uploadNum; }
    public void setUploadNum(int uploadNum) { this.uploadNum = uploadNum; }
    public int getUploadType() { return uploadType; }
    public void setUploadType(int uploadType) { this.uploadType = uploadType; }
    public boolean isShowCamera() { return showCamera; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
}
