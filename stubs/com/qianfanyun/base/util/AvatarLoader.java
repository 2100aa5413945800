// Stand-in for the maker's com.qianfanyun.base.util.AvatarLoader: loads a user's avatar into an image view.
package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AvatarLoader {
    public static final AvatarLoader INSTANCE = new AvatarLoader();

    /** Shows the placeholder, then the avatar at uri. */
    public static void loadAvatar(ImageView view, Uri uri, int placeholder) {
        Glide.with(view).load(uri).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(view);
    }

    public void loadImage(ImageView view, Uri uri) {
        Glide.with(view).load(uri).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
