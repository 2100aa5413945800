/*
 * Immutable event: tid, fid and title are fixed once by the constructor and afterwards only read
 * through the three getters.
 */
package com.pelmevex.app146337.event.upload;

/** A thread was published (tid, board fid, title). */
public class UploadPublishForumSuccessEvent {
    private final int tid;
    private final int fid;
    private final String title;

    public UploadPublishForumSuccessEvent(int tid, int fid, String title) {
        this.tid = tid;
        this.fid = fid;
        this.title = title;
    }

    public int getTid() {
        return tid;
    }

    public int getFid() {
        return fid;
    }

    public String getTitle() {
        return title;
    }
}
