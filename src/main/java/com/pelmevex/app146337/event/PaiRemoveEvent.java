package com.pelmevex.app146337.event;

/** Removes the pai item at a position of the square's list. */
public class PaiRemoveEvent {
    private int position;

    public int getPosition() { return position; }
}
