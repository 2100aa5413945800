package com.pelmevex.app146337.entity.baiduflow;

/**
 * All values are Strings. is_like must be compared with "1", not the int 1.
 */
public class BaiduInfoDetail {
    public String reply_num;     //评论量
    public String like_num;     //点赞量
    public String reply_url;     //详情页url地址
    public String feed_id;     //文章id
    public String is_like;     //当前用户是否点赞（0：否 1：是）
}
