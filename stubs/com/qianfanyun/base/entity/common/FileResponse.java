// Stand-in for the maker's com.qianfanyun.base.entity.common.FileResponse (an uploaded file as the rich editor inserts it: size, host, name, video poster).
package com.qianfanyun.base.entity.common;

public class FileResponse {
    public int w;
    public int h;
    public String host;
    public String name;
    public String poster;
}
