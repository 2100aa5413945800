// Stand-in for the maker's com.qianfanyun.base.entity.my.PublishFailDraftResponse (a data class the server answers with).
package com.qianfanyun.base.entity.my;

public class PublishFailDraftResponse {
    public java.util.List<PublishFailDraftEntity> list;
}
