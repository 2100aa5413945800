// Stand-in for the maker's com.qianfanyun.base.entity.forum.ForumPlateShareEntity (a board's share record).
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ForumPlateShareEntity implements Serializable {
    public String title;
    public String desc;
    public String content;
    public String image;
    public String url;
    public String direct;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
