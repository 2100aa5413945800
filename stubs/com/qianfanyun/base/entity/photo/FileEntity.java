// Stand-in for the maker's com.qianfanyun.base.entity.photo.FileEntity (a picked photo or video file: its type and path).
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

public class FileEntity implements Serializable {
    public int type;
    public String path;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int width;
    public int height;
    public String coverImage;
    public String fileName;
    public String fileUri;
    public String origin_url;
    public boolean fromAttach;
    public long size;
    /** 0 waiting, 1 uploading, 2 uploaded. */
    public int uploadState;
    /** The id of the upload task this file belongs to. */
    public String taskId = "";
    /** The address the server gave the uploaded file. */
    public String url;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getCoverImage() { return coverImage; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFileUri() { return fileUri; }
    public void setFileUri(String fileUri) { this.fileUri = fileUri; }
    public String getOrigin_url() { return origin_url; }
    public void setOrigin_url(String origin_url) { this.origin_url = origin_url; }
    public boolean isFromAttach() { return fromAttach; }
    public void setFromAttach(boolean fromAttach) { this.fromAttach = fromAttach; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getUploadState() { return uploadState; }
    public void setUploadState(int uploadState) { this.uploadState = uploadState; }
    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
}
