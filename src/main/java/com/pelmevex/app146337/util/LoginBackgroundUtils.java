/*
 * Loads the login screen background image into the given view through Glide, with a static image
 * shown until the load finishes.
 */
package com.pelmevex.app146337.util;

import android.widget.ImageView;

import com.pelmevex.app146337.R;
import com.bumptech.glide.Glide;
import com.wangjing.utilslibrary.ActivityStackUtils;

public class LoginBackgroundUtils {

    /**
     * 加载登录页背景
     */
    public static void loadLoginBackground(ImageView imageView) {
        // A null view is ignored.
        if (imageView != null) {
            Glide.with(ActivityStackUtils.getTopActivity()).load(R.mipmap.qf_skin_login_bg).placeholder(R.mipmap.qf_skin_login_bg_png).into(imageView);
        }
    }
}
