// Stand-in for the maker's com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity (a pai post's detail record).
package com.qianfanyun.base.entity.pai.newpai;

import com.pelmevex.app146337.entity.GdtAdEntity;
import com.pelmevex.app146337.entity.common.CommonUserEntity;
import com.pelmevex.app146337.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the short-video feed: type 127 a video (or pai) of target_type 1 (a thread) or 2 (a
 * pai), 501 an ad row (gdtAdEntity). like_enable 0 hides like and reply.
 */
public class PaiNewDetailEntity implements Serializable {
    public int type;
    public int target_id;
    public int target_type;
    public String content;
    public int forum_id;
    public int status;
    public String from;
    public CommonUserEntity author;
    public List<CommonAttachEntity> attaches;
    public List<TopicEntity.DataEntity> tags;
    public LocationEntity location;
    public AiMarkEntity ai_mark;
    public String ip_location;
    public int is_liked;
    public int like_num;
    public int like_enable = 1;
    public int reply_num;
    public String reply_url;
    public int reply_anonymous_type;
    public int reward_mode;
    public String reward_str;
    public List<CommonUserEntity> reward_list;
    public int has_package;
    public String link_url;
    public String link_icon;
    public String link_text;
    public GdtAdEntity gdtAdEntity;
    public boolean expand;
    public boolean fullVideo;

    public static class LocationEntity implements Serializable {
        public String string;
        public double lat;
        public double lng;

        public String getString() { return string; }
        public double getLat() { return lat; }
        public double getLng() { return lng; }
    }

    public static class AiMarkEntity implements Serializable {
        public int mark_id;
        public String mark;

        public int getMark_id() { return mark_id; }
        public String getMark() { return mark; }
    }

    public boolean likeEnable() { return like_enable != 0; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getTarget_id() { return target_id; }
    public void setTarget_id(int target_id) { this.target_id = target_id; }
    public int getTarget_type() { return target_type; }
    public void setTarget_type(int target_type) { this.target_type = target_type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getForum_id() { return forum_id; }
    public int getStatus() { return status; }
    public String getFrom() { return from; }
    public CommonUserEntity getAuthor() { return author; }
    public void setAuthor(CommonUserEntity author) { this.author = author; }
    public List<CommonAttachEntity> getAttaches() { return attaches; }
    public void setAttaches(List<CommonAttachEntity> attaches) { this.attaches = attaches; }
    public List<TopicEntity.DataEntity> getTags() { return tags; }
    public LocationEntity getLocation() { return location; }
    public AiMarkEntity getAi_mark() { return ai_mark; }
    public String getIp_location() { return ip_location; }
    public int getIs_liked() { return is_liked; }
    public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public int getLike_enable() { return like_enable; }
    public void setLike_enable(int like_enable) { this.like_enable = like_enable; }
    public int getReply_num() { return reply_num; }
    public void setReply_num(int reply_num) { this.reply_num = reply_num; }
    public String getReply_url() { return reply_url; }
    public int getReply_anonymous_type() { return reply_anonymous_type; }
    public int getReward_mode() { return reward_mode; }
    public void setReward_mode(int reward_mode) { this.reward_mode = reward_mode; }
    public String getReward_str() { return reward_str; }
    public List<CommonUserEntity> getReward_list() { return reward_list; }
    public int getHas_package() { return has_package; }
    public String getLink_url() { return link_url; }
    public String getLink_icon() { return link_icon; }
    public String getLink_text() { return link_text; }
    public GdtAdEntity getGdtAdEntity() { return gdtAdEntity; }
    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) { this.gdtAdEntity = gdtAdEntity; }
    public boolean isExpand() { return expand; }
    public void setExpand(boolean expand) { this.expand = expand; }
    public boolean isFullVideo() { return fullVideo; }
    public void setFullVideo(boolean fullVideo) { this.fullVideo = fullVideo; }
}
