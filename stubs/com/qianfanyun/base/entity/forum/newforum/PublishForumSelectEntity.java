// Stand-in for the maker's board entry of the publish board picker (a board the user may post to, with its thread types).
package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

public class PublishForumSelectEntity {
    public int fid;
    public String name;
    public ThemeTypeEntity forum_type;
}
