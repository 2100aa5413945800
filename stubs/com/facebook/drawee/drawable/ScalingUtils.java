// Stand-in for Fresco's com.facebook.drawee.drawable.ScalingUtils (Fresco's pipeline is native; see SimpleDraweeView): the scale types, as the ImageView's.
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {
    public static class ScaleType {
        public static final ScaleType CENTER_CROP = new ScaleType(ImageView.ScaleType.CENTER_CROP);

        public final ImageView.ScaleType imageViewScaleType;

        private ScaleType(ImageView.ScaleType imageViewScaleType) {
            this.imageViewScaleType = imageViewScaleType;
        }
    }
}
