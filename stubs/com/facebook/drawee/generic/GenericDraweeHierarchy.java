// Stand-in for Fresco's com.facebook.drawee.generic.GenericDraweeHierarchy (Fresco's pipeline is native; see SimpleDraweeView): what a drawee view shows while it loads, on failure, and how it scales.
package com.facebook.drawee.generic;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {
    public final int fadeDuration;
    public final int placeholderImageId;
    public final int failureImageId;
    public final ScalingUtils.ScaleType actualImageScaleType;

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
        fadeDuration = builder.fadeDuration;
        placeholderImageId = builder.placeholderImageId;
        failureImageId = builder.failureImageId;
        actualImageScaleType = builder.actualImageScaleType;
    }
}
