// Stand-in for the maker's com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity (one comment the server answers with, with its first replies).
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaiReplyEntity implements Serializable {
    public int id;
    public int user_id;
    public String username;
    public String avatar;
    public String content;
    public String time;
    /** A count as text, e.g. "4". */
    public String reply_num = "0";
    public List<CommonAttachEntity> attaches;
    public List<PaiReplyEntity> items = new ArrayList<>();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }
    public List<CommonAttachEntity> getAttaches() { return attaches; }
    public void setAttaches(List<CommonAttachEntity> attaches) { this.attaches = attaches; }
    public List<PaiReplyEntity> getItems() { return items; }
    public void setItems(List<PaiReplyEntity> items) { this.items = items; }
}
