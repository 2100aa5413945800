// Stand-in for the maker's com.qianfanyun.base.entity.PraiseResult (a data class the server answers with).
package com.qianfanyun.base.entity;

public class PraiseResult {
    /** The new like count, as text. */
    private String like_num;

    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
}
