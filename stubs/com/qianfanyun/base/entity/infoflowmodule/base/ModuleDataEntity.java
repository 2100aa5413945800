// Stand-in for the maker's com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity (a data class the server answers with).
package com.qianfanyun.base.entity.infoflowmodule.base;

public class ModuleDataEntity {
    public static class DataEntity {
        /** The page's list modules. */
        private java.util.List<ModuleItemEntity> feed;

        public java.util.List<ModuleItemEntity> getFeed() { return feed; }
        public void setFeed(java.util.List<ModuleItemEntity> feed) { this.feed = feed; }
        /** Whether any of top, head and feed holds a module. */
        public boolean hasModuleData() {
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }
        /** The page's head modules (above the list). */
        private java.util.List<ModuleItemEntity> head;
        /** The page's extras (share record, hot replies). */
        private ExtEntity ext;
        /** The cursor to send for the next page. */
        private String cursors;

        /** The page's top modules (ad slots). */
        private java.util.List<ModuleItemEntity> top;

        public java.util.List<ModuleItemEntity> getTop() { return top; }
        public void setTop(java.util.List<ModuleItemEntity> top) { this.top = top; }
        public java.util.List<ModuleItemEntity> getHead() { return head; }
        public void setHead(java.util.List<ModuleItemEntity> head) { this.head = head; }
        public ExtEntity getExt() { return ext; }
        public void setExt(ExtEntity ext) { this.ext = ext; }
        public String getCursors() { return cursors; }
        public void setCursors(String cursors) { this.cursors = cursors; }

        public static class ExtEntity {
            private com.qianfanyun.base.entity.forum.ForumPlateShareEntity share;
            private java.util.List<ModuleItemEntity> hot_reply;
            /** What a share of the page sends, and the page's float button. */
            private String share_url;
            private String share_title;
            private com.qianfanyun.base.entity.forum.ForumPlateShareEntity share_model;
            private com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity float_btn;
            /** A content SDK column: which content (target_id, content_type), and the page it opens. */
            private int target_id;
            private int content_type;
            private String link;
            private String title;

            public int getTarget_id() { return target_id; }
            public void setTarget_id(int target_id) { this.target_id = target_id; }
            public int getContent_type() { return content_type; }
            public void setContent_type(int content_type) { this.content_type = content_type; }
            public String getLink() { return link; }
            public void setLink(String link) { this.link = link; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }

            public String getShare_url() { return share_url; }
            public void setShare_url(String share_url) { this.share_url = share_url; }
            public String getShare_title() { return share_title; }
            public void setShare_title(String share_title) { this.share_title = share_title; }
            public com.qianfanyun.base.entity.forum.ForumPlateShareEntity getShare_model() { return share_model; }
            public void setShare_model(com.qianfanyun.base.entity.forum.ForumPlateShareEntity share_model) { this.share_model = share_model; }
            public com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity getFloat_btn() { return float_btn; }
            public void setFloat_btn(com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity float_btn) { this.float_btn = float_btn; }

            /** A board page's tabs, the tab to open and the board record. */
            private java.util.List<Tabs> tabs;
            private int tabid;
            private com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity forum;

            public java.util.List<Tabs> getTabs() { return tabs; }
            public void setTabs(java.util.List<Tabs> tabs) { this.tabs = tabs; }
            public int getTabid() { return tabid; }
            public void setTabid(int tabid) { this.tabid = tabid; }
            public com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity getForum() { return forum; }
            public void setForum(com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity forum) { this.forum = forum; }
            public com.qianfanyun.base.entity.forum.ForumPlateShareEntity getShare() { return share; }
            public void setShare(com.qianfanyun.base.entity.forum.ForumPlateShareEntity share) { this.share = share; }
            public java.util.List<ModuleItemEntity> getHot_reply() { return hot_reply; }
            public void setHot_reply(java.util.List<ModuleItemEntity> hot_reply) { this.hot_reply = hot_reply; }

            public static class Tabs {
                private int tab_id;
                private String tab_name;

                public int getTab_id() { return tab_id; }
                public void setTab_id(int tab_id) { this.tab_id = tab_id; }
                public String getTab_name() { return tab_name; }
                public void setTab_name(String tab_name) { this.tab_name = tab_name; }
            }
            /** A topic column's topic: the header over its list. */
            private TopicEntity topic;
            public TopicEntity getTopic() { return topic; }
            public void setTopic(TopicEntity topic) { this.topic = topic; }

            public static class TopicEntity {
                private int id;
                private String name;
                private String icon;
                private String join_img_numStr;
                private int show_entrance;
                public int getId() { return id; }
                public void setId(int id) { this.id = id; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getIcon() { return icon; }
                public void setIcon(String icon) { this.icon = icon; }
                public String getJoin_img_numStr() { return join_img_numStr; }
                public void setJoin_img_numStr(String join_img_numStr) { this.join_img_numStr = join_img_numStr; }
                public int getShow_entrance() { return show_entrance; }
                public void setShow_entrance(int show_entrance) { this.show_entrance = show_entrance; }
            }
        }
    }
}
