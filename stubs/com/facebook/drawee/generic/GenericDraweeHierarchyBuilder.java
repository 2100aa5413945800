// Stand-in for Fresco's com.facebook.drawee.generic.GenericDraweeHierarchyBuilder (Fresco's pipeline is native; see SimpleDraweeView): the members the app calls.
package com.facebook.drawee.generic;

import android.content.res.Resources;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchyBuilder {
    /**
     * This starts at 0 here, while Fresco's builder defaults the fade to 300 ms.
     */
    int fadeDuration;
    int placeholderImageId;
    int failureImageId;
    ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;

    public GenericDraweeHierarchyBuilder(Resources resources) {
    }

    public GenericDraweeHierarchyBuilder setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(int resourceId) {
        placeholderImageId = resourceId;
        return this;
    }

    public GenericDraweeHierarchyBuilder setFailureImage(int resourceId) {
        failureImageId = resourceId;
        return this;
    }

    public GenericDraweeHierarchyBuilder setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        actualImageScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(this);
    }
}
