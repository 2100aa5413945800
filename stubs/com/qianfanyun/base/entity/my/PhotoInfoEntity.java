// Stand-in for the maker's com.qianfanyun.base.entity.my.PhotoInfoEntity (one dating photo, with how much of it the viewer may see).
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class PhotoInfoEntity implements Serializable {
    public String url;
    public String big_url;
    public int width;
    public int height;
    public String video_url;
    /** 3: shown in full; 1 and 2: masked. */
    public int maskStatus;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getBig_url() { return big_url; }
    public void setBig_url(String big_url) { this.big_url = big_url; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getVideo_url() { return video_url; }
    public void setVideo_url(String video_url) { this.video_url = video_url; }
    public int getMaskStatus() { return maskStatus; }
    public void setMaskStatus(int maskStatus) { this.maskStatus = maskStatus; }
}
