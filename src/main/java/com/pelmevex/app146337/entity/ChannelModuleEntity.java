/*
 * Holds one page of channel content as three lists of module items (top, head and feed), an int
 * cursor, a string cursors and an ExtBean of extra settings. The extra settings cover tabs,
 * sharing, title, layout ints and a float button. Callers read the lists through getters, and
 * hasModuleData tells whether any of the three lists holds at least one item. The outer class is
 * not Serializable while ExtBean is, so only the extras object qualifies where a Serializable is
 * required.
 */
package com.pelmevex.app146337.entity;

import com.pelmevex.app146337.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {
    /**
     * cursor and cursors are stored independently, and nothing in this class keeps the int and the
     * string in step.
     */
    private int cursor;
    private String cursors;
    private ExtBean ext;
    private List<ModuleItemEntity> feed;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;

    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public ExtBean getExt() {
        return ext;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    /**
     * Returns false only when top, head and feed are each either null or empty, so a single item
     * in any one list is enough for true. For example, top null, head empty and feed with 2 items
     * gives true, while all three null gives false. Each null check runs before size(), so a
     * missing list never throws here.
     */
    public boolean hasModuleData() {
        if (top == null || top.size() == 0) {
            if (head == null || head.size() == 0) {
                if (feed == null || feed.size() == 0) {
                    return false;//三个都没有
                }
            }
        }
        return true;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }


    /**
     * Carries the channel's extra settings and, unlike the outer class, implements Serializable.
     * Java serialization of an instance fails if any non-null field holds an object that is not
     * serializable.
     */
    public static class ExtBean implements Serializable {
        /**
         * tabs holds a list of column entries while channel_tabs holds a single columns entity,
         * and the two are kept side by side.
         */
        private List<ColumnEditEntity> tabs;
        private HomeColumnsEntity channel_tabs;

        private ForumPlateShareEntity share;
        private String share_title;
        private String share_url;
	    private ForumPlateShareEntity share_model;
	    private int tab_align;
	    private int tab_align_style;
	    private int tab_position;
	    private String title;
	    /**
	     * content_type starts at 1 and stays 1 unless a setter or deserializer changes it, whereas
	     * the other int fields default to 0.
	     */
	    private int content_type = 1;
	    private FloatBtnEntity float_btn;//悬浮球

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public int getContent_type() {
            return content_type;
        }

	    public FloatBtnEntity getFloat_btn() {
		    return float_btn;
	    }

        public ForumPlateShareEntity getShare() {
            return share;
        }

	    public ForumPlateShareEntity getShare_model() {
		    return share_model;
	    }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

	    public int getTab_align() {
		    return tab_align;
	    }

	    public int getTab_align_style() {
		    return tab_align_style;
	    }

	    public int getTab_position() {
		    return tab_position;
	    }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public String getTitle() {
            return title;
        }

        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

	    public void setFloat_btn(FloatBtnEntity float_btn) {
		    this.float_btn = float_btn;
	    }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

	    public void setShare_model(ForumPlateShareEntity share_model) {
		    this.share_model = share_model;
	    }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

	    public void setTab_align(int tab_align) {
		    this.tab_align = tab_align;
	    }

	    public void setTab_align_style(int tab_align_style) {
		    this.tab_align_style = tab_align_style;
	    }

	    public void setTab_position(int tab_position) {
		    this.tab_position = tab_position;
	    }

        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
