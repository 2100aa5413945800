// Stand-in for the maker's com.qianfanyun.base.entity.my.FaceAuthResultEntity (a data class the server answers with).
package com.qianfanyun.base.entity.my;

public class FaceAuthResultEntity {
    /** The real-name check: -1 not submitted, 1 passed, others pending or failed. */
    private Integer status;

    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
}
