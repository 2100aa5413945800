package com.pelmevex.app146337.event.upload;

/** Publishing a local pai (its position among the pending ones) failed. */
public class UploadPaiFailedEvent {
    private int position;

    public int getPosition() { return position; }
}
