/*
 * One collage layout of a picture list: a type string, two drawable ids for its normal and chosen
 * icon, the total collage size and each picture's place. Everything except isSelect is fixed at
 * construction. isSelect is a public flag the caller flips to mark the chosen layout.
 */
package com.pelmevex.app146337.newforum.entity;

import java.util.List;

/**
 * One collage layout of the pictures: its type (the post's attach_type), its icons (normal and
 * chosen), its size and where each picture goes.
 */
public class PingTuModel {
    public boolean isSelect;
    private final String type;
    private final int resourceNormalId;
    private final int resourceSelectId;
    private final int width;
    private final int height;
    /**
     * Places use the same units as width and height, so a view can scale them all by a single
     * factor.
     */
    private final List<SingleImageInfo> imageInfos;

    public PingTuModel(String type, int resourceNormalId, int resourceSelectId, int width, int height, List<SingleImageInfo> imageInfos) {
        this.type = type;
        this.resourceNormalId = resourceNormalId;
        this.resourceSelectId = resourceSelectId;
        this.width = width;
        this.height = height;
        this.imageInfos = imageInfos;
    }

    public String getType() {
        return type;
    }

    public int getResourceNormalId() {
        return resourceNormalId;
    }

    public int getResourceSelectId() {
        return resourceSelectId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<SingleImageInfo> getImageInfos() {
        return imageInfos;
    }
}
