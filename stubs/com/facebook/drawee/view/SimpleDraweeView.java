// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView (Fresco's image pipeline needs its native libraries, which do not load on the JVM): an ImageView that loads its uri through the app's image loader.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleDraweeView extends androidx.appcompat.widget.AppCompatImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the hierarchy's placeholder until an image loads, scaled as it says. */
    public void setHierarchy(com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy) {
        setScaleType(hierarchy.actualImageScaleType.imageViewScaleType);
        if (hierarchy.placeholderImageId != 0) setImageResource(hierarchy.placeholderImageId);
    }

    public com.facebook.drawee.generic.GenericDraweeHierarchy getHierarchy() {
        return new com.facebook.drawee.generic.GenericDraweeHierarchy(this);
    }

    @Override
    public void setImageURI(android.net.Uri uri) {
        setImageURI(uri == null ? null : uri.toString());
    }

    public void setImageURI(String uri) {
        image.ImageLoader.INSTANCE.load(this, uri);
    }
}
