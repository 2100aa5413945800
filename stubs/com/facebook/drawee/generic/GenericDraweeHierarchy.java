// Stand-in for Fresco's com.facebook.drawee.generic.GenericDraweeHierarchy (Fresco's pipeline is native): the placeholder of a SimpleDraweeView stand-in.
package com.facebook.drawee.generic;

import android.widget.ImageView;

public class GenericDraweeHierarchy {
    private final ImageView view;

    public GenericDraweeHierarchy(ImageView view) {
        this.view = view;
    }

    /** Shows resourceId (a colour or a drawable) behind the image until it loads. */
    public void setPlaceholderImage(int resourceId) {
        view.setBackgroundResource(resourceId);
    }
}
