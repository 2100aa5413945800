package com.pelmevex.app146337.event.upload;

/** A pai was published (sid). */
public class UploadPaiSuccessEvent {
    private final int sid;

    public UploadPaiSuccessEvent(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }
}
