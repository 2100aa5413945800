// Stand-in for the maker's com.qianfanyun.base.util.AvatarLoader: loads a user's avatar into an image view.
package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AvatarLoader {
    public static final AvatarLoader INSTANCE = new AvatarLoader();

    /** Loads the avatar at url (null: none) into view. */
    public static void load(ImageView view, String url) {
        INSTANCE.loadImage(view, url == null ? null : Uri.parse(url));
    }

    /** Shows the placeholder, then the avatar at uri. */
    public static void loadAvatar(ImageView view, Uri uri, int placeholder) {
        Glide.with(view).load(uri).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(view);
    }

    public void loadAvatar(ImageView view, String url) {
        load(view, url);
    }

    public void load(ImageView view, Uri uri) {
        loadImage(view, uri);
    }

    public void loadImage(ImageView view, Uri uri) {
        Glide.with(view).load(uri).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
