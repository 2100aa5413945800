package com.pelmevex.app146337.entity.pai;

/**
 * A video recorded on this device and kept until it is published or deleted.
 */
public class TempVideoEntity {
    public String path;

    public TempVideoEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
