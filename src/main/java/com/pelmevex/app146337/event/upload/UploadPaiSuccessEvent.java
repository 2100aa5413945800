package com.pelmevex.app146337.event.upload;

/** A local pai (its position among the pending ones) was published: its server id (sid) and share data. */
public class UploadPaiSuccessEvent {
    private int position;
    private int id;
    private String shareImg;
    private String shareUrl;

    public int getPosition() { return position; }
    public int getId() { return id; }
    public int getSid() { return id; }
    public String getShareImg() { return shareImg; }
    public String getShareUrl() { return shareUrl; }
}
