package com.pelmevex.app146337.newforum.entity;

/** One picture of a collage: its address and its place in the collage (in the collage's own units). */
public class SingleImageInfo {
    private final String picPath;
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public SingleImageInfo(String picPath, int left, int top, int width, int height) {
        this.picPath = picPath;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public String getPicPath() {
        return picPath;
    }
}
