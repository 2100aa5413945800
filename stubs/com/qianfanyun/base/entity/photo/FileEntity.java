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
}
