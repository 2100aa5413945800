package com.pelmevex.app146337.util;

import android.widget.ImageView;

import com.qianfanyun.skinlibrary.helper.ConfigHelper;

/**
 * Images the login and registration screens draw from the site's skin.
 */
public class ImageHelper {
    /** Fills the screen's background view with the site's main colour. */
    public static void loadBackground(ImageView view) {
        view.setImageDrawable(null);
        view.setBackgroundColor(ConfigHelper.getColorMainInt(view.getContext()));
    }
}
