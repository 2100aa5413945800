// Stand-in for the maker's com.qianfanyun.base.wedgit.custom.ReplyConfig (how the reply box looks and what it allows).
package com.qianfanyun.base.wedgit.custom;

import com.qianfanyun.base.entity.forum.CheckAnonymous;

/**
 * The reply box: its title (page_title_pre + page_title_after), placeholder, whether login and
 * content are required, emoji/@/attachments, the page callback, and hideUser (0 never anonymous,
 * 1 always, 2 the user chooses).
 */
public class ReplyConfig {
    public String page_title_pre;
    public String page_title_after;
    public String contentPlaceholder;
    public int login;
    public int content;
    public int style;
    public int emoticon;
    public int at;
    public int attach;
    public int filter_type;
    public String callBackName;
    public String attach_options;
    public int position;
    public int hideUser;
    public CheckAnonymous checkAnonymous;

    public void setCheckAnonymous(CheckAnonymous checkAnonymous) {
        this.checkAnonymous = checkAnonymous;
    }
}
