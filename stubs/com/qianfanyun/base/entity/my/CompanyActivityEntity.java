// Stand-in for the maker's com.qianfanyun.base.entity.my.CompanyActivityEntity (a data class the server answers with).
package com.qianfanyun.base.entity.my;

import com.pelmevex.app146337.entity.PrivacyEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/** user/userinfo's answer: header modules (top, head), the page's ext data and, when blacklisted, the short user fields. */
public class CompanyActivityEntity {
    public DataEntity data;

    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }

    public static class DataEntity {
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        public ExtItemEntity ext;
        public int is_follow;
        public int is_be_followed;
        public int in_blacklist;
        public int user_id;
        public String username;

        public List<ModuleItemEntity> getTop() { return top; }
        public void setTop(List<ModuleItemEntity> top) { this.top = top; }
        public List<ModuleItemEntity> getHead() { return head; }
        public void setHead(List<ModuleItemEntity> head) { this.head = head; }
        public ExtItemEntity getExt() { return ext; }
        public void setExt(ExtItemEntity ext) { this.ext = ext; }
        public int getIs_follow() { return is_follow; }
        public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
        public int getIs_be_followed() { return is_be_followed; }
        public void setIs_be_followed(int is_be_followed) { this.is_be_followed = is_be_followed; }
        public int getIn_blacklist() { return in_blacklist; }
        public void setIn_blacklist(int in_blacklist) { this.in_blacklist = in_blacklist; }
        public int getUser_id() { return user_id; }
        public void setUser_id(int user_id) { this.user_id = user_id; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
    }

    public static class ExtItemEntity {
        public int is_user;
        public int is_follow;
        public int is_be_followed;
        public int is_service_account;
        public int in_blacklist;
        public int in_her_blacklist;
        public int is_join_meet;
        public int is_logoff;
        public String remark_name;
        public UserInfo user;
        public List<TabsBean> tabs;
        public ShareBean share;
        public PrivacyEntity home_page_privacy = new PrivacyEntity();

        public int getIs_user() { return is_user; }
        public void setIs_user(int is_user) { this.is_user = is_user; }
        public int getIs_follow() { return is_follow; }
        public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
        public int getIs_be_followed() { return is_be_followed; }
        public void setIs_be_followed(int is_be_followed) { this.is_be_followed = is_be_followed; }
        public int getIs_service_account() { return is_service_account; }
        public void setIs_service_account(int is_service_account) { this.is_service_account = is_service_account; }
        public int getIn_blacklist() { return in_blacklist; }
        public void setIn_blacklist(int in_blacklist) { this.in_blacklist = in_blacklist; }
        public int getIn_her_blacklist() { return in_her_blacklist; }
        public void setIn_her_blacklist(int in_her_blacklist) { this.in_her_blacklist = in_her_blacklist; }
        public int getIs_join_meet() { return is_join_meet; }
        public void setIs_join_meet(int is_join_meet) { this.is_join_meet = is_join_meet; }
        public int getIs_logoff() { return is_logoff; }
        public void setIs_logoff(int is_logoff) { this.is_logoff = is_logoff; }
        public String getRemark_name() { return remark_name; }
        public void setRemark_name(String remark_name) { this.remark_name = remark_name; }
        public UserInfo getUser() { return user; }
        public void setUser(UserInfo user) { this.user = user; }
        public List<TabsBean> getTabs() { return tabs; }
        public void setTabs(List<TabsBean> tabs) { this.tabs = tabs; }
        public ShareBean getShare() { return share; }
        public void setShare(ShareBean share) { this.share = share; }
        public PrivacyEntity getHome_page_privacy() { return home_page_privacy; }
        public void setHome_page_privacy(PrivacyEntity home_page_privacy) { this.home_page_privacy = home_page_privacy; }

        public static class ShareBean {
            public String title;
            public String content;
            public String url;
            public String pic;
            public String direct;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            public String getPic() { return pic; }
            public void setPic(String pic) { this.pic = pic; }
            public String getDirect() { return direct; }
            public void setDirect(String direct) { this.direct = direct; }
        }

        public static class TabsBean {
            public int type;
            public String text;
            public String url;

            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public String getText() { return text; }
            public void setText(String text) { this.text = text; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
        }

        public static class UserInfo {
            public int user_id;
            public String username;
            public String avatar;
            public String hx_id;

            public int getUser_id() { return user_id; }
            public void setUser_id(int user_id) { this.user_id = user_id; }
            public String getUsername() { return username; }
            public void setUsername(String username) { this.username = username; }
            public String getAvatar() { return avatar; }
            public void setAvatar(String avatar) { this.avatar = avatar; }
            public String getHx_id() { return hx_id; }
            public void setHx_id(String hx_id) { this.hx_id = hx_id; }
        }
    }
}
