// Stand-in for the maker's com.qianfanyun.base.entity.forum.newforum.PublishInitConfig (the server's publish settings for a board).
package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

public class PublishInitConfig {
    /** 0 when this user may not publish here; allow_publish_err says why. */
    public int allow_publish;
    public String allow_publish_err;
    public String forum_name;
    public ThemeTypeEntity forum_type;
    /** 1 shows the reply/like settings row. */
    public int allow_reply_like_ban;
    /** The rich editor's page. */
    public String edit_url;
    /** Where uploaded files are served from: an uploaded file's name is put after it. */
    public String qiniu_prefix = "";
    /** Who may see a thread (the older editor's choice). */
    public java.util.List<ShowRangeBean> show_range = new java.util.ArrayList<>();
    public Tips tips = new Tips();

    /** What publishing (or publishing anonymously) costs, and whether the user can. */
    public static class Tips {
        public String publish;
        public int publish_can;
        public int publish_need_pay;
        public String anonymity;
        public int anonymity_can;
        public int anonymity_need_pay;
        public int anonymity_free_can;
        public String anonymity_free_text;
    }
}
