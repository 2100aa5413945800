// Stand-in for the maker's com.qianfanyun.base.entity.pai.MarkSetItem (one self-declaration mark sent with a post: its id and, for a repost, the source).
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class MarkSetItem implements Serializable {
    public int mark_id;
    public String content;

    public MarkSetItem() {
    }

    public MarkSetItem(int mark_id, String content) {
        this.mark_id = mark_id;
        this.content = content;
    }
}
