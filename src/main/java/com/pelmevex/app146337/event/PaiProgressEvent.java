package com.pelmevex.app146337.event;

/** The upload progress (percent) of the pai item at a position of the square's list. */
public class PaiProgressEvent {
    private int position;
    private int progress;

    public int getPosition() { return position; }
    public int getProgress() { return progress; }
}
