// Stand-in for the maker's com.qianfanyun.base.entity.forum.newforum.PublishForumPageData (a data class the server answers with).
package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.pai.MarkSetItem;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishForumPageData implements Serializable {
    public String title = "";
    /** 0 a new thread; else the thread being edited. */
    public int target_id;
    public int target_type;
    public int target_fid;
    public int target_sid;
    public String forum_name = "";
    public String ext = "";
    public int sid;
    public int publish_id;
    /** "3" anonymous, "0" everyone. */
    public String show_range = "0";
    public int allow_reply = 1;
    public int allow_like = 1;
    public String error;
    /** items_data[0] the body, items_data[1] a vote. */
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public List<CommonAttachEntity> attach_files = new ArrayList<>();
    public List<MarkSetItem> mark_set = new ArrayList<>();
    public ThemeTypeEntity themeTypeEntity;
    /** Images and videos put into the body. */
    public List<FileEntity> uploadFiles = new ArrayList<>();
    /** Attached files. */
    public List<FileEntity> fujianFiles = new ArrayList<>();
    /** The older editor's extras: a summary, background music, a place, the cover (show_type -1: none, else the cover style; attaches its pictures). */
    public String summary = "";
    public Music music = new Music();
    public String address = "";
    public String latitude = "";
    public String longitude = "";
    public int show_type = -1;
    public List<CommonAttachEntity> attaches = new ArrayList<>();

    public static class Music implements Serializable {
        public String url = "";
        public String name = "";
    }

    /** The name of show_range among the board's ranges (PublishInitConfig.show_range); "公开" when none matches. */
    public String getShow_range_Name() {
        com.pelmevex.app146337.newforum.utils.ForumPublishDataManager manager = com.pelmevex.app146337.newforum.utils.ForumPublishDataManager.getInstance();
        if (manager.publishInitConfig != null && manager.publishInitConfig.show_range != null) {
            for (ShowRangeBean range : manager.publishInitConfig.show_range) {
                if (range.type.equals(show_range)) return range.name;
            }
        }
        return "公开";
    }

    /** Whether the post may be sent: a title where the site requires one, a body, all files uploaded (type: the screen asking). */
    public boolean judgeIsPublishEnable(int type) {
        return unablePublishTip(type) == null;
    }

    /** Why the post may not be sent yet, or null. */
    public String unablePublishTip(int type) {
        if (BaseSettingUtils.getInstance().getTitleRequired() == 1 && (title == null || title.trim().isEmpty())) {
            return "请输入标题";
        }
        String text = items_data.isEmpty() ? null : items_data.get(0).contentWithOutHtml;
        if ((text == null || text.trim().isEmpty()) && uploadFiles.isEmpty() && items_data.size() < 2) {
            return "请输入内容";
        }
        for (FileEntity file : fujianFiles) {
            if (file.getUploadState() != 2) return "附件正在上传，请稍后";
        }
        return null;
    }
}
