// Stand-in for the maker's com.qianfanyun.base.entity.forum.newforum.ForumItemEntity (one item of a new-style post: type 7 the rich-text body, type 3 a vote).
package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForumItemEntity implements Serializable {
    public int type;
    /** The body's HTML (type 7). */
    public String content = "";
    /** The body's plain text, without tags. */
    public String contentWithOutHtml = "";
    /** The pictures and videos of the item. */
    public List<com.qianfanyun.base.entity.common.CommonAttachEntity> attaches = new ArrayList<>();
    /** A vote's question (type 3). */
    public String vote_title = "";
    /** A vote's options (type 3). */
    public List<String> vote_options = new ArrayList<>();
    /** A goods item (type 4): the goods list's id, moved to target_id when it is picked; its name. */
    public String id = "";
    public String target_id = "";
    public String title = "";

    public int getType() { return type; }
    public int getItemType() { return type; }
    public void setType(int type) { this.type = type; }
}
