/*
 * Wraps the old pai feed's item type two levels deep: only ListEntity holds data, and
 * Pai_NewForumSquareEntity uses a list of it as its page data. Each item mixes the server's fields
 * (author, content, media, share links, like and reply counts) with two client-side fields, state
 * and uploadItemDBId, for items still being published on this device. All fields are private and
 * reached only through plain getters and setters that copy nothing and check nothing.
 */
package com.pelmevex.app146337.entity.pai;

import com.qianfanyun.base.entity.AttachesEntity;

import java.util.List;

/**
 * The old pai feed's items. An item waiting to be published locally carries the row id of its
 * upload (uploadItemDBId) and its state (0 published, 1 sending, 2 failed) besides the server's fields.
 */
public class PaiRecommendEntity {

    /**
     * Declares no fields of its own; it only groups ListEntity.
     */
    public static class DataEntity {

        public static class ListEntity {
            private int id;
            private int user_id;
            private String nickname;
            private String avatar;
            /**
             * lv, vip and gender are plain ints with no meaning fixed here; unset ones read 0.
             */
            private int lv;
            private int vip;
            private int gender;
            private String content;
            private String reason;
            private String address;
            /**
             * video stays null for an item that has none; attaches holds AttachesEntity objects
             * from the base library.
             */
            private VideoEntity video;
            private List<AttachesEntity> attaches;
            private String share_url;
            private String share_img;
            private int is_liked;
            private String created_at;
            private int like_num;
            private int reply_num;
            /**
             * Typed as lists of Object, so their elements have no fixed type, and reading one as a
             * specific type needs a cast.
             */
            private List<Object> likes;
            private List<Object> replies;
            /**
             * A boolean rather than an int, so it reads false until set.
             */
            private boolean module_from;
            /**
             * A primitive int, so a server item that never had it set reads 0, which falls under
             * published.
             */
            private int state;
            /**
             * A boxed Long so it can be null for items with no local upload row; unboxing a null
             * one into long throws NullPointerException.
             */
            private Long uploadItemDBId;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public int getUser_id() { return user_id; }
            public void setUser_id(int user_id) { this.user_id = user_id; }
            public String getNickname() { return nickname; }
            public void setNickname(String nickname) { this.nickname = nickname; }
            public String getAvatar() { return avatar; }
            public void setAvatar(String avatar) { this.avatar = avatar; }
            public int getLv() { return lv; }
            public void setLv(int lv) { this.lv = lv; }
            public int getVip() { return vip; }
            public void setVip(int vip) { this.vip = vip; }
            public int getGender() { return gender; }
            public void setGender(int gender) { this.gender = gender; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getReason() { return reason; }
            public void setReason(String reason) { this.reason = reason; }
            public String getAddress() { return address; }
            public void setAddress(String address) { this.address = address; }
            public VideoEntity getVideo() { return video; }
            public void setVideo(VideoEntity video) { this.video = video; }
            public List<AttachesEntity> getAttaches() { return attaches; }
            public void setAttaches(List<AttachesEntity> attaches) { this.attaches = attaches; }
            public String getShare_url() { return share_url; }
            public void setShare_url(String share_url) { this.share_url = share_url; }
            public String getShare_img() { return share_img; }
            public void setShare_img(String share_img) { this.share_img = share_img; }
            public int getIs_liked() { return is_liked; }
            public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
            public String getCreated_at() { return created_at; }
            public void setCreated_at(String created_at) { this.created_at = created_at; }
            public int getLike_num() { return like_num; }
            public void setLike_num(int like_num) { this.like_num = like_num; }
            public int getReply_num() { return reply_num; }
            public void setReply_num(int reply_num) { this.reply_num = reply_num; }
            public List<Object> getLikes() { return likes; }
            public void setLikes(List<Object> likes) { this.likes = likes; }
            public List<Object> getReplies() { return replies; }
            public void setReplies(List<Object> replies) { this.replies = replies; }
            public boolean isModule_from() { return module_from; }
            public void setModule_from(boolean module_from) { this.module_from = module_from; }
            public int getState() { return state; }
            public void setState(int state) { this.state = state; }
            /**
             * Returns the boxed value as is, so a caller comparing it with a long must check for
             * null first.
             */
            public Long getUploadItemDBId() { return uploadItemDBId; }
            public void setUploadItemDBId(Long uploadItemDBId) { this.uploadItemDBId = uploadItemDBId; }
        }
    }
}
