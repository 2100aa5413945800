// Stand-in for the maker's com.qianfanyun.base.entity.follow.InfoFollowEntity (the follow module's data, as the server answers it).
package com.qianfanyun.base.entity.follow;

/** One followed user's latest post: who, what, and its likes (like_num is text, is_like 1 when liked). */
public class InfoFollowEntity {
    private String user_name;
    private String content;
    private String like_num;
    private int is_like;

    public String getUser_name() { return user_name; }
    public void setUser_name(String user_name) { this.user_name = user_name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
    public int getIs_like() { return is_like; }
    public void setIs_like(int is_like) { this.is_like = is_like; }

    public void set_like(int isLike) { this.is_like = isLike; }
}
