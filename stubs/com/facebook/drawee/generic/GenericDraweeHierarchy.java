// Stand-in for Fresco's com.facebook.drawee.generic.GenericDraweeHierarchy (Fresco's pipeline is native; see SimpleDraweeView): what a drawee view shows while it loads, on failure, and how it scales.
package com.facebook.drawee.generic;

import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {
    public int fadeDuration;
    public int placeholderImageId;
    public int failureImageId;
    public ScalingUtils.ScaleType actualImageScaleType;
    private ImageView view;

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
        fadeDuration = builder.fadeDuration;
        placeholderImageId = builder.placeholderImageId;
        failureImageId = builder.failureImageId;
        actualImageScaleType = builder.actualImageScaleType;
    }

    public GenericDraweeHierarchy(ImageView view) {
        this.view = view;
    }

    /** Shows resourceId (a colour or a drawable) behind the image until it loads. */
    public void setPlaceholderImage(int resourceId) {
        placeholderImageId = resourceId;
        view.setBackgroundResource(resourceId);
    }
}
