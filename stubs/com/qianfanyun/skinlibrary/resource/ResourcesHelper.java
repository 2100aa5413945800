// Stand-in for the maker's skin library com.qianfanyun.skinlibrary.resource.ResourcesHelper: (re)loads the skin; the skin package here carries the site config.
package com.qianfanyun.skinlibrary.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.qianfanyun.skinlibrary.ConfigProvider;

public class ResourcesHelper {
    public static void loadResource(Context context) {
        ConfigProvider.getInstance(context).reload();
    }

    /** The skin's drawable for an app drawable; the skin carries no images, so the app's own. */
    public static Drawable getSkinDrawableByAppResId(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
