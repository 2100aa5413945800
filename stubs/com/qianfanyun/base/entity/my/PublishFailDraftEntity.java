// Stand-in for the maker's com.qianfanyun.base.entity.my.PublishFailDraftEntity (a post the server failed to publish, as the fail list answers it).
package com.qianfanyun.base.entity.my;

public class PublishFailDraftEntity {
    public int id;
    public String title;
}
