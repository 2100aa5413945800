// Stand-in for the maker's com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent (a thread was liked or unliked).
package com.qianfanyun.base.entity.event.pai;

public class PaiPostLikeEvent {
    private int fid;
    private boolean like;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
