package com.pelmevex.app146337.entity.forum;

/**
 * A moment in time; getData is when it was made, in milliseconds (publish task ids are built from it).
 */
public class Data {
    private final long data = System.currentTimeMillis();

    public long getData() {
        return data;
    }
}
